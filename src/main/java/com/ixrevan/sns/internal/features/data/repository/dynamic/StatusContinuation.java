/*
 * Continuation for ApplicantPoller.applicantStatus. On resumption it records the result, flags the
 * label as resumed and calls applicantStatus with this object.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ApplicantPoller owner;

   public StatusContinuation(ApplicantPoller owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.applicantStatus(this);
   }
}
