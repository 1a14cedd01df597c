/*
 * Gives the default view-model creation extras of the lazily resolved ViewModelStoreOwner owner when that owner
 * also implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty.INSTANCE otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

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
        // An owner without HasDefaultViewModelProviderFactory yields CreationExtras.Empty.INSTANCE rather than null, so callers always receive some
        // extras object.
        HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (extrasOwner == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return extrasOwner.getDefaultViewModelCreationExtras();
    }
}
