/*
 * Reads the Lazy on each invoke, casts its value to ViewModelStoreOwner and returns that object's
 * getViewModelStore result; the Lazy initialises on first access.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
