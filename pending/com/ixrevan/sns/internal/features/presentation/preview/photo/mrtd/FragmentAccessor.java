/*
 * Dispatches on the stored which index to one of seven static provide methods on
 * MrtdPreviewFragment, passing the stored fragment to the chosen method.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import unnamed.vd1;

public final class FragmentAccessor implements vd1 {
    public final int which;
    public final MrtdPreviewFragment fragment;

    public FragmentAccessor(MrtdPreviewFragment mrtdPreviewFragment, int i) {
        this.which = i;
        this.fragment = mrtdPreviewFragment;
    }

    @Override // unnamed.vd1
    public final Object invoke() {
        int i = this.which;
        MrtdPreviewFragment mrtdPreviewFragment = this.fragment;
        // Indexes 0 to 5 map to provideFirst through provideSixth. Index 6 and any other value,
        // including negatives, fall to the default and call provideSeventh. Every branch returns
        // Object, so the index chosen at construction decides what invoke() yields.
        switch (i) {
            case 0:
                return MrtdPreviewFragment.provideFirst(mrtdPreviewFragment);
            case 1:
                return MrtdPreviewFragment.provideSecond(mrtdPreviewFragment);
            case 2:
                return MrtdPreviewFragment.provideThird(mrtdPreviewFragment);
            case 3:
                return MrtdPreviewFragment.provideFourth(mrtdPreviewFragment);
            case 4:
                return MrtdPreviewFragment.provideFifth(mrtdPreviewFragment);
            case 5:
                return MrtdPreviewFragment.provideSixth(mrtdPreviewFragment);
            default:
                return MrtdPreviewFragment.provideSeventh(mrtdPreviewFragment);
        }
    }
}
