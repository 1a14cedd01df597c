/*
 * Function0 that forces the lazily held owner and returns that owner's ViewModelStore, reading the
 * Lazy again on each call.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    }
}
