/*
 * Supplies the CreationExtras for view model creation, taken from the store owner in a lazy
 * delegate that is resolved only when invoke runs.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy $lazyOwner$delegate;

    public CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.$lazyOwner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner value = (ViewModelStoreOwner) this.$lazyOwner$delegate.getValue();
        // An owner that does not offer a default factory gets CreationExtras.Empty, so creation
        // proceeds with no extras.
        HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
