/*
 * Continuation for the static ApplicantPoller.start. It keeps the scope and the label across
 * suspension points.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class StartContinuation extends ContinuationImpl {
   public CoroutineScope scope;
   public Object result;
   public int label;
   public final ApplicantPoller owner;

   public StartContinuation(ApplicantPoller owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // start is called with a null scope and this continuation. The scope needed afterwards is
      // held in the scope field, and the top bit of label marks the call as a resumption.
      return ApplicantPoller.start(this.owner, (CoroutineScope)null, (ContinuationImpl)this);
   }
}
