package com.ixrevan.sns.internal.features.presentation.restrictions;

import unnamed.LambdaBase;
import unnamed.FaceDetectorInput;

/**
 * Returns the fragment itself as the owner.
 */
public final class OwnerFragmentProvider extends LambdaBase implements FaceDetectorInput {
   public final RestrictionsFragment owner;

   public OwnerFragmentProvider(RestrictionsFragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return this.owner;
   }
}
