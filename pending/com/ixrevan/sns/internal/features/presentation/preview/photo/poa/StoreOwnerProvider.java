/*
 * Returns the fragment from the wrapped FragmentProvider cast to ViewModelStoreOwner, fetching it again on every
 * invoke; a fragment that is not an ViewModelStoreOwner raises ClassCastException.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final FragmentProvider fragmentProvider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
