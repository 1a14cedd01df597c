/*
 * Returns the view model store of the no4 held by the Lazy, which resolves the owner on first use
 * and reads the store afresh on every invoke.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreProvider extends qy1 implements vd1 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((no4) this.owner.getValue()).getViewModelStore();
    }
}
