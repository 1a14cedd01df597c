/*
 * Calls SimplePreviewOwnerProvider and returns its fragment cast to no4. A fragment that is not a
 * no4 makes invoke throw ClassCastException instead of returning null.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class SimplePreviewViewModelStoreOwnerProvider extends qy1 implements vd1 {
    public final SimplePreviewOwnerProvider fragmentProvider;

    public SimplePreviewViewModelStoreOwnerProvider(SimplePreviewOwnerProvider simplePreviewOwnerProvider) {
        super(0);
        this.fragmentProvider = simplePreviewOwnerProvider;
    }

    @Override
    public final Object invoke() {
        return (no4) this.fragmentProvider.invoke();
    }
}
