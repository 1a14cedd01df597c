/*
 * On each invoke, reads the Lazy and treats its value as ViewModelStoreOwner. It returns that owner's
 * getDefaultViewModelCreationExtras when the owner is also a HasDefaultViewModelProviderFactory, and CreationExtras.Empty.INSTANCE otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;


public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        // A failed instanceof check yields null instead of throwing, so owners that are not HasDefaultViewModelProviderFactory
        // are still accepted.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Falls back to the empty extras when the owner provides no default ones
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
