/*
 * Function0 that resolves a lazily held ViewModelStoreOwner and returns the CreationExtras a
 * ViewModel should be created with. Each invoke reads the Lazy, which forces it on the first call,
 * so the owner must be obtainable by then.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class DefaultCreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public DefaultCreationExtrasGetter(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        // A ClassCastException is thrown if the Lazy yields something other than a
        // ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        // Owners that are not HasDefaultViewModelProviderFactory get CreationExtras.Empty.INSTANCE rather than their own default creation extras.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
