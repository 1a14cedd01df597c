package com.ixrevan.sns.internal.features.presentation.restrictions;

import unnamed.ViewModelStoreOwner;
import unnamed.LambdaBase;
import unnamed.FaceDetectorInput;

public final class OwnerStoreProvider extends LambdaBase implements FaceDetectorInput {
   public final OwnerFragmentProvider ownerProducer;

   public OwnerStoreProvider(OwnerFragmentProvider ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      // The cast fails if the produced owner is not a ViewModelStoreOwner.
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
