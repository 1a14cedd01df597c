/*
 * Returns the view model store of the ViewModelStoreOwner held by the Lazy, which resolves the owner on first use
 * and reads the store afresh on every invoke.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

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
