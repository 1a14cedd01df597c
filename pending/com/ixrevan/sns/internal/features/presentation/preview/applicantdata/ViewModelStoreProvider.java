/*
 * Returns the view model store of the owner held in a Lazy. The first call forces the Lazy to
 * produce the owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreProvider extends qy1 implements vd1 {
    public final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((no4) this.lazyOwner.getValue()).getViewModelStore();
    }
}
