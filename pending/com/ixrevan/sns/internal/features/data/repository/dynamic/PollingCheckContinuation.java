/*
 * Continuation for BaseDocumentFragment.check. On resumption it stores the result, marks the label
 * and re-enters check.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import unnamed.ContinuationImplBase;

public final class PollingCheckContinuation extends ContinuationImplBase {
   public Object result;
   public int label;
   public final BaseDocumentFragment owner;

   public PollingCheckContinuation(BaseDocumentFragment owner, ContinuationImplBase continuation) {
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
