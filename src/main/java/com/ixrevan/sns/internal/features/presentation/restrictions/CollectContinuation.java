/*
 * Suspension state for RestrictionsStateMapper.emit. It keeps the resumed result and a label, and
 * on resume it re-enters emit with itself.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RestrictionsStateMapper mapper;

   public CollectContinuation(RestrictionsStateMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entry and leaves the lower bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit(null, this);
   }
}
