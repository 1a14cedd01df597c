/*
 * Continuation for BaseDocumentFragment.configFlow. The saved and holder fields keep intermediate
 * values across suspensions.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import unnamed.StateHolder;

public final class ConfigContinuation extends ContinuationImpl {
   public Object saved;
   public StateHolder holder;
   public Object result;
   public int label;
   public final BaseDocumentFragment owner;

   public ConfigContinuation(BaseDocumentFragment owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // configFlow is re-entered with a null first argument. The data it needs after resuming
      // lives in this object's fields.
      return this.owner.configFlow(null, this);
   }
}
