/*
 * Returns the ViewModelStore of the lazily resolved owner, reading the Lazy only when invoked. It
 * throws ClassCastException if the value is not a ViewModelStoreOwner.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailStoreOwnerProvider extends Lambda implements Function0 {

    public final Lazy storeOwner;

    public EmailStoreOwnerProvider(Lazy lazy) {
        super(0);
        this.storeOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.storeOwner.getValue()).getViewModelStore();
    }
}
