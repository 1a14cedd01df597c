package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.Lazy;

import unnamed.ViewModelStoreOwner;
import unnamed.LambdaBase;
import unnamed.FaceDetectorInput;

public final class ViewModelStoreProvider extends LambdaBase implements FaceDetectorInput {
   public final Lazy ownerDelegate;

   public ViewModelStoreProvider(Lazy ownerDelegate) {
      super(0);
      this.ownerDelegate = ownerDelegate;
   }

   @Override
   public final Object invoke() {
      // The first call resolves the lazy owner, so the store comes from whatever it produced.
      return ((ViewModelStoreOwner)this.ownerDelegate.getValue()).getViewModelStore();
   }
}
