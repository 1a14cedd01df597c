/*
 * Producer that resolves a lazy owner, creating it on first use, and returns that owner's
 * view-model store.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Lazy ownerDelegate;

   public ViewModelStoreProvider(Lazy ownerDelegate) {
      super(0);
      this.ownerDelegate = ownerDelegate;
   }

   @Override
   public final Object invoke() {
      // Throws ClassCastException if the lazy value is not a ViewModelStoreOwner.
      return ((ViewModelStoreOwner)this.ownerDelegate.getValue()).getViewModelStore();
   }
}
