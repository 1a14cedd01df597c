/*
 * Continuation for ApplicantPoller.load. The saved field keeps a value across a suspension, and
 * invokeSuspend re-enters load.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LoadContinuation extends ContinuationImpl {
   public Object saved;
   public Object result;
   public int label;
   public final ApplicantPoller owner;

   public LoadContinuation(ApplicantPoller owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // load is re-entered with null arguments and this continuation, which carries the saved
      // value, the result and the flagged label.
      return this.owner.load((Object)null, (Function1)null, (Continuation)this);
   }
}
