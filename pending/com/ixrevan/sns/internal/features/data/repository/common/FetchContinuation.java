/*
 * Continuation that resumes RetryingFetcher.fetchWrapped with the delivered result.
 */
package com.ixrevan.sns.internal.features.data.repository.common;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import unnamed.CoroutineMarkers;
import unnamed.ResultBox;

public final class FetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RetryingFetcher owner;

   public FetchContinuation(RetryingFetcher owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.fetchWrapped(this);
      // The suspension marker is passed through unchanged. Any real value is wrapped in a
      // ResultBox, so callers of this path always receive the boxed form.
      return value == CoroutineMarkers.COROUTINE_SUSPENDED ? value : new ResultBox(value);
   }
}
