/*
 * Flow that wraps an upstream flow. Each collect hands the upstream a new RestrictionsStateMapper
 * built from the downstream collector, the presenter input and the view model, so every collection
 * gets its own mapper.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class MappingFlow implements Flow {
   public final Flow upstream;
   public final ViewStateFlowInput presenter;
   public final RestrictionsViewModel viewModel;

   public MappingFlow(Flow upstream, ViewStateFlowInput presenter, RestrictionsViewModel viewModel) {
      this.upstream = upstream;
      this.presenter = presenter;
      this.viewModel = viewModel;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object outcome = this.upstream.collect(new RestrictionsStateMapper(collector, this.presenter, this.viewModel), continuation);
      // Returns the suspension marker when upstream suspends, and Unit otherwise.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
   }
}
