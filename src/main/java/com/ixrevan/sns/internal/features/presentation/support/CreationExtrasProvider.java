/*
 * Supplies the creation extras used to build a view model for the owner held in the Lazy. If the
 * owner offers default extras it returns them; otherwise it returns the shared empty extras.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory extrasHolder;
        ViewModelStoreOwner storeHolder = (ViewModelStoreOwner) this.owner.getValue();
        // An owner that is only a ViewModelStoreHolder, with no HasDefaultViewModelProviderFactory side, leaves
        // extrasHolder null and falls through to CreationExtras.Empty.INSTANCE instead of failing.
        if (storeHolder instanceof HasDefaultViewModelProviderFactory) {
            extrasHolder = (HasDefaultViewModelProviderFactory) storeHolder;
        } else {
            extrasHolder = null;
        }
        if (extrasHolder != null) {
            return extrasHolder.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
