/*
 * Supplies the CreationExtras for building a view model from a lazily resolved back stack entry.
 * Reading the Lazy resolves the entry on first use. An entry that offers a default view model
 * factory gives its default extras, and any other entry gets CreationExtras.Empty.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $backStackEntry$delegate;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the resolved entry is not a ViewModelStoreOwner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$backStackEntry$delegate.getValue();
        HasDefaultViewModelProviderFactory withExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (withExtras != null) {
            return withExtras.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
