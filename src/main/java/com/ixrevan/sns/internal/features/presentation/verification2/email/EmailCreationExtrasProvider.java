/*
 * Supplies the CreationExtras used when a view model is created for a lazily resolved store owner.
 * It reads the owner only when invoked, and falls back to empty extras when that owner has no
 * default factory.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailCreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy owner;

    public EmailCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        // getValue resolves the Lazy on first use, so the owner is obtained only when extras are
        // requested. The cast throws ClassCastException if the value is not a ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory extrasOwner = null;

        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            extrasOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        }

        // Owners that are not HasDefaultViewModelProviderFactory get CreationExtras.Empty.INSTANCE instead of their own default creation extras.
        return extrasOwner != null ?
                extrasOwner.getDefaultViewModelCreationExtras() :
                CreationExtras.Empty.INSTANCE;
    }
}
