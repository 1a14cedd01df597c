/*
 * Returns the ViewModelStore of the owner held in a Lazy, and reads the owner on every call.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        // getValue resolves the Lazy on first use, so the owner is not fetched before the first
        // store request.
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
