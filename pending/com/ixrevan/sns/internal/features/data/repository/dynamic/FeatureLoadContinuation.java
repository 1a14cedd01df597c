/*
 * Continuation for FeatureFlagsLoader.load. On resumption it stores the result, sets the label's
 * top bit and re-enters load with a null first argument and this object.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import unnamed.ContinuationImplBase;

public final class FeatureLoadContinuation extends ContinuationImplBase {
   public Object result;
   public int label;
   public final FeatureFlagsLoader owner;

   public FeatureLoadContinuation(FeatureFlagsLoader owner, ContinuationImplBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
