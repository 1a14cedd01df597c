/*
 * Suspend block that calls ApplicantPoller.poll once and completes with Unit. invoke builds a new
 * instance bound to the given continuation and runs it at once. The scope argument is not kept.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineScopeBase;
import unnamed.ResultChecks;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class PollingSuspendLambda extends SuspendLambdaBase implements Function2 {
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
      CoroutineScopeBase scope = (CoroutineScopeBase)value;
      Continuation continuation = (Continuation)continuationArg;
      return new PollingSuspendLambda(this.owner, continuation).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown before poll runs.
      ResultChecks.throwOnFailure(result);
      ApplicantPoller poller = this.owner;
      FeatureFlagsLoader loader = ApplicantPoller.featureFlagsLoader;
      // poll is called directly with no suspension, so the block always finishes in one step and
      // returns Unit.
      poller.poll();
      return UnitValue.INSTANCE;
   }
}
