/*
 * Supplies the CreationExtras used to build a view model and resolves the owner from a Lazy only
 * when it is invoked. If the owner provides default view model creation extras, those are passed
 * on unchanged, so any saved-state or argument data they carry reaches the factory.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // getValue forces the Lazy, so the owner is not looked up until extras are requested. The
        // cast throws ClassCastException if the lazy value is not a ViewModelStoreOwner.
        ViewModelStoreOwner value = (ViewModelStoreOwner) this.$ownerLazy.getValue();
        // Owners that are not HasDefaultViewModelProviderFactory fall back to CreationExtras.Empty.INSTANCE instead of their own default creation extras.
        if (value instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // Non-null only when the instanceof check above succeeded.
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
