/*
 * Continuation that keeps the resume state of RetryingFetcher.fetchWhenEmpty and re-enters that
 * method when resumed.
 */
package com.ixrevan.sns.internal.features.data.repository.common;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class CheckContinuation extends ContinuationImpl {
   public RetryingFetcher saved;
   public Object result;
   public int label;
   public final RetryingFetcher owner;

   public CheckContinuation(RetryingFetcher owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label flags this call as a resumption, so fetchWhenEmpty continues
      // from its saved step instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchWhenEmpty(this);
   }
}
