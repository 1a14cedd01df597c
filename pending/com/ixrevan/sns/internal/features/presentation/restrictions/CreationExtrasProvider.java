package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.Lazy;

import unnamed.EmptyCreationExtras;
import unnamed.HasDefaultViewModelProviderFactory;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreOwner;
import unnamed.FaceDetectorInput;

public final class CreationExtrasProvider extends LambdaBase implements FaceDetectorInput {
   public final Lazy ownerDelegate;

   public CreationExtrasProvider(Lazy ownerDelegate) {
      super(0);
      this.ownerDelegate = ownerDelegate;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerDelegate.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      // Owners without a default factory get empty extras instead of failing.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }
      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }

      return EmptyCreationExtras.INSTANCE;
   }
}
