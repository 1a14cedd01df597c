/*
 * Flow that wraps an upstream flow. Each collect passes the upstream a RestrictionCodeMapper built
 * around the downstream collector and the view model.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FilteringFlow implements Flow {
   public final Flow upstream;
   public final RestrictionsViewModel viewModel;

   public FilteringFlow(Flow upstream, RestrictionsViewModel viewModel) {
      this.upstream = upstream;
      this.viewModel = viewModel;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object outcome = this.upstream.collect(new RestrictionCodeMapper(collector, this.viewModel), continuation);
      // A suspension marker from upstream is passed on unchanged, and any other result finishes
      // with Unit.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
   }
}
