/*
 * Continuation for ApplicantPoller.reload. On resumption it stores the result, flags the label and
 * calls reload again with itself.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ApplicantPoller owner;

   public ReloadContinuation(ApplicantPoller owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit set here tells reload that this is a resumption, not a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.reload(this);
   }
}
