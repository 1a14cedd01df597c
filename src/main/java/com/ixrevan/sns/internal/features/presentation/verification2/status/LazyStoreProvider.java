/*
 * A no-argument function object that resolves the Lazy owner and returns its view model store.
 * Each call reads the same Lazy, so the owner is created on first use and reused after that.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public LazyStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
