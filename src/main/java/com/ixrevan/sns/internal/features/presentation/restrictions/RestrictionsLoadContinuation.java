/*
 * Suspension state for RestrictionsLoader.loadRestrictions. On resume it stores the result, sets
 * the sign bit of label and re-enters loadRestrictions with itself.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestrictionsLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RestrictionsLoader loader;

   public RestrictionsLoadContinuation(RestrictionsLoader loader, ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.loader.loadRestrictions(this);
   }
}
