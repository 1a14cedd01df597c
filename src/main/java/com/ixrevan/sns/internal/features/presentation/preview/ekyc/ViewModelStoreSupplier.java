/*
 * Supplies the ViewModelStore of the owner held in a lazy delegate. The owner is resolved only
 * when invoke runs, so the lazy must yield a ViewModelStoreOwner by then or the cast fails.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy $lazyOwner$delegate;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.$lazyOwner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$lazyOwner$delegate.getValue()).getViewModelStore();
    }
}
