/*
 * Yields the ViewModelStore of a lazily resolved owner: each invoke forces the Lazy, casts its
 * value to ViewModelStoreOwner and returns that owner's store, throwing ClassCastException for any
 * other value.
 */
package com.ixrevan.sns.internal.features.presentation.otp;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $storeProducer$delegate;

    public OtpViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$storeProducer$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$storeProducer$delegate.getValue()).getViewModelStore();
    }
}
