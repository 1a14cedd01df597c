/*
 * A no-argument function object that asks OwnerProvider for the fragment and returns it as an ViewModelStoreOwner.
 * If the fragment is not an ViewModelStoreOwner, the cast throws.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final OwnerProvider ownerProvider;

    public ViewModelStoreProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
