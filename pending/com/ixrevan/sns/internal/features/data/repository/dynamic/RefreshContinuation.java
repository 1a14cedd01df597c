/*
 * Continuation for BaseDocumentFragment.refresh. It records the resumed result and flags the label
 * before re-entering refresh with itself, so refresh continues from its saved step.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import unnamed.ContinuationImplBase;

public final class RefreshContinuation extends ContinuationImplBase {
   public Object result;
   public int label;
   public final BaseDocumentFragment owner;

   public RefreshContinuation(BaseDocumentFragment owner, ContinuationImplBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refresh(this);
   }
}
