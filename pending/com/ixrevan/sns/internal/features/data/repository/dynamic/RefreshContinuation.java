/*
 * Continuation for BaseDocumentFragment.refresh. It records the resumed result and flags the label
 * before re-entering refresh with itself, so refresh continues from its saved step.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class RefreshContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final BaseDocumentFragment owner;

   public RefreshContinuation(BaseDocumentFragment owner, ContinuationImpl continuation) {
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
