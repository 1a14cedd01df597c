/*
 * Reads the Lazy on each invoke, casts its value to no4 and returns that object's
 * getViewModelStore result; the Lazy initialises on first access.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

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
