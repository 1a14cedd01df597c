/*
 * Supplies CreationExtras for view model creation from a ViewModelStoreOwner held in a Lazy, so
 * the owner is resolved on the first invoke rather than at construction.
 */
package com.ixrevan.sns.internal.features.presentation.otp;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $ownerProducer$delegate;

    public OtpCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$ownerProducer$delegate = lazy;
    }

    /**
     * Uses the owner's default creation extras when it is a HasDefaultViewModelProviderFactory. Any other owner falls back to
     * CreationExtras.Empty.INSTANCE.
     */
    @Override
    public final Object invoke() {
        // getValue forces the Lazy, and the cast fails with ClassCastException if the delegate
        // yields something that is not a ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) $ownerProducer$delegate.getValue();
        HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (extrasOwner != null) {
            return extrasOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
