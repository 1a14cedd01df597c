/*
 * Supplies CreationExtras for building the selector's view model from a ViewModelStoreOwner held
 * in a Lazy, so the owner is resolved only when invoke first runs.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class SelectorCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $ownerProducer$delegate;

    public SelectorCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$ownerProducer$delegate = lazy;
    }

    /**
     * Uses the owner's default creation extras when the owner has them. Any other owner falls back
     * to the empty extras.
     */
    @Override
    public final Object invoke() {
        // This line forces the Lazy; a value that is not a ViewModelStoreOwner fails the cast with
        // ClassCastException before the extras check is reached.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) $ownerProducer$delegate.getValue();
        HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (extrasOwner != null) {
            return extrasOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
