/*
 * Resolves the lazy store owner on each call and returns that owner's view model store. The owner
 * is created by the Lazy only on first access.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreProvider extends qy1 implements vd1 {
    public final Lazy $storeOwnerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$storeOwnerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((no4) this.$storeOwnerLazy.getValue()).getViewModelStore();
    }
}
