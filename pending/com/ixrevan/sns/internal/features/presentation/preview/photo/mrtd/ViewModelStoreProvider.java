/*
 * On each invoke(), reads the Lazy owner, casts it to no4 and returns its getViewModelStore()
 * result. The Lazy computes its value on the first read only.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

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

    @Override // unnamed.vd1
    public final Object invoke() {
        return ((no4) this.owner.getValue()).getViewModelStore();
    }
}
