package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that calls OwnerProvider and returns its result typed as ViewModelStoreOwner.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final OwnerProvider ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the provided fragment is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
