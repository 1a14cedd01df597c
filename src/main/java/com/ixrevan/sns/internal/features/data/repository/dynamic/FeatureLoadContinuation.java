/*
 * Continuation for FeatureFlagsLoader.load. On resumption it stores the result, sets the label's
 * top bit and re-enters load with a null first argument and this object.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeatureLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FeatureFlagsLoader owner;

   public FeatureLoadContinuation(FeatureFlagsLoader owner, Continuation continuation) {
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
