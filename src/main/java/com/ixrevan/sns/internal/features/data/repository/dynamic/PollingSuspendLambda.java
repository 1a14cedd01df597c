/*
 * Suspend block that calls ApplicantPoller.poll once and completes with Unit. invoke builds a new
 * instance bound to the given continuation and runs it at once. The scope argument is not kept.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PollingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ApplicantPoller owner;

   public PollingSuspendLambda(ApplicantPoller owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PollingSuspendLambda(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuationArg) {
      CoroutineScope scope = (CoroutineScope)value;
      Continuation continuation = (Continuation)continuationArg;
      return new PollingSuspendLambda(this.owner, continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown before poll runs.
      ResultKt.throwOnFailure(result);
      ApplicantPoller poller = this.owner;
      FeatureFlagsLoader loader = ApplicantPoller.featureFlagsLoader;
      // poll is called directly with no suspension, so the block always finishes in one step and
      // returns Unit.
      poller.poll();
      return Unit.INSTANCE;
   }
}
