/*
 * Wraps an EkycStoreOwnerSupplier and returns its owner cast to ViewModelStoreOwner. The cast
 * throws ClassCastException if the supplied owner does not implement that interface.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final EkycStoreOwnerSupplier $supplier;

    public ViewModelStoreOwnerSupplier(EkycStoreOwnerSupplier ekycStoreOwnerSupplier) {
        super(0);
        this.$supplier = ekycStoreOwnerSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$supplier.invoke();
    }
}
