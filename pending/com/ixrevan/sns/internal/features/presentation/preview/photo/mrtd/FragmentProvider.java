/*
 * Wraps one MrtdPreviewFragment. Each invoke() returns that same fragment, and
 * ViewModelStoreOwnerProvider calls it to get the owner object.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import unnamed.qy1;
import unnamed.vd1;

public final class FragmentProvider extends qy1 implements vd1 {
    public final MrtdPreviewFragment fragment;

    public FragmentProvider(MrtdPreviewFragment mrtdPreviewFragment) {
        super(0);
        this.fragment = mrtdPreviewFragment;
    }

    @Override // unnamed.vd1
    public final Object invoke() {
        return this.fragment;
    }
}
