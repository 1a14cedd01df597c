/*
 * Continuation for BaseDocumentFragment.check. On resumption it stores the result, marks the label
 * and re-enters check.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class PollingCheckContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final BaseDocumentFragment owner;

   public PollingCheckContinuation(BaseDocumentFragment owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // false is passed on every resumption. The state from before the suspension comes from this
      // continuation's fields.
      return this.owner.check(false, this);
   }
}
