/*
 * Delegates to an OwnerProvider and casts what it returns to ViewModelStoreOwner, so invoke throws
 * ClassCastException if the wrapped fragment is not a ViewModelStoreOwner.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final OwnerProvider provider;

    public ViewModelStoreOwnerProvider(OwnerProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
