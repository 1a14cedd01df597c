/*
 * Reloads the backend's configuration and gives back its feature flags. load is a suspend
 * function written out as its state machine; FeatureLoadContinuation resumes it.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FeatureFlagsLoader {

   /**
    * Loads the configuration into [repository] (a DynamicRepository) and returns its FeatureFlags.
    * After the suspension the flags are read from the loaded configuration itself, so nothing of
    * the first call needs keeping.
    */
   public final Object load(Object repository, Continuation continuation) {
      FeatureLoadContinuation cont;
      if (continuation instanceof FeatureLoadContinuation && (((FeatureLoadContinuation)continuation).label & Integer.MIN_VALUE) != 0) {
         cont = (FeatureLoadContinuation)continuation;
         cont.label -= Integer.MIN_VALUE;
      } else {
         cont = new FeatureLoadContinuation(this, continuation);
      }
      Object result = cont.result;
      switch (cont.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            cont.label = 1;
            result = DynamicRepositoryLoadingKt.fetchConfig((DynamicRepository)repository, cont);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return result;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return DynamicRepository.featureFlagsOf((SdkConfigResponse)result);
   }
}
