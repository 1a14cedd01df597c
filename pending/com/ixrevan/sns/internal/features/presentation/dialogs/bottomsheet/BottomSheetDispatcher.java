/*
 * Adapts a BottomSheetHelper to the vd1 interface: invoke() picks one of two static helper
 * factories by the classId fixed at construction and returns that factory's result.
 */
package com.ixrevan.sns.internal.features.presentation.dialogs.bottomsheet;

import unnamed.vd1;

public final class BottomSheetDispatcher implements vd1 {
    // Selects which of the helper's factories this instance delegates to.
    public final int classId;
    public final BottomSheetHelper helper;

    public BottomSheetDispatcher(BottomSheetHelper bottomSheetHelper, int i) {
        this.classId = i;
        this.helper = bottomSheetHelper;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BottomSheetHelper.providePrimary(this.helper);
            // Every classId other than 0, negatives included, falls through to the secondary
            // factory.
            default:
                return BottomSheetHelper.provideSecondary(this.helper);
        }
    }
}
