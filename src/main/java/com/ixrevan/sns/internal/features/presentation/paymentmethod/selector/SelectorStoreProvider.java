/*
 * Returns the ViewModelStore of a lazily produced owner: invoke forces the Lazy, casts the value
 * to ViewModelStoreOwner (throwing ClassCastException otherwise) and returns its store.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SelectorStoreProvider extends Lambda implements Function0 {
    public final Lazy $storeProducer$delegate;

    public SelectorStoreProvider(Lazy lazy) {
        super(0);
        this.$storeProducer$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$storeProducer$delegate.getValue()).getViewModelStore();
    }
}
