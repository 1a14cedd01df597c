/*
 * Function0 that forces the Lazy owner on each call and returns its ViewModelStore. The cast
 * throws ClassCastException if the lazy value is not a ViewModelStoreOwner.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
