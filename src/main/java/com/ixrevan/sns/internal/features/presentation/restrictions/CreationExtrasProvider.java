/*
 * Supplies view-model creation extras from a lazily resolved owner. It returns the owner's default
 * extras when the owner has a default view-model factory, and the empty extras otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Lazy ownerDelegate;

   public CreationExtrasProvider(Lazy ownerDelegate) {
      super(0);
      this.ownerDelegate = ownerDelegate;
   }

   @Override
   public final Object invoke() {
      // Reading the lazy value here resolves the owner on the first call.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerDelegate.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }
      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }

      // Owners without a default factory still get a non-null result.
      return CreationExtras.Empty.INSTANCE;
   }
}
