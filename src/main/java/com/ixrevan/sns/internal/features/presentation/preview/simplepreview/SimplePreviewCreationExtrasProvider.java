/*
 * Supplies creation extras from the lazily resolved owner. It returns the owner's default extras
 * when the owner is also a HasDefaultViewModelProviderFactory, and falls back to CreationExtras.Empty.INSTANCE otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;


public final class SimplePreviewCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public SimplePreviewCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner ViewModelStoreOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory HasDefaultViewModelProviderFactory = null;
        if (ViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            HasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) ViewModelStoreOwner;
        }
        // A null owner fails the instanceof test too, so it also yields CreationExtras.Empty.INSTANCE.
        return HasDefaultViewModelProviderFactory == null ? CreationExtras.Empty.INSTANCE : HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
    }
}
