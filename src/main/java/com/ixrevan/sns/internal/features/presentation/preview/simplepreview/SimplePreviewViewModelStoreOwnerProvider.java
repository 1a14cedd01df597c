/*
 * Calls SimplePreviewOwnerProvider and returns its fragment cast to ViewModelStoreOwner. A fragment that is not a
 * ViewModelStoreOwner makes invoke throw ClassCastException instead of returning null.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class SimplePreviewViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final SimplePreviewOwnerProvider fragmentProvider;

    public SimplePreviewViewModelStoreOwnerProvider(SimplePreviewOwnerProvider simplePreviewOwnerProvider) {
        super(0);
        this.fragmentProvider = simplePreviewOwnerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
