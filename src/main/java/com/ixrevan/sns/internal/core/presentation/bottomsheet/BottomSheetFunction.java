/*
 * Zero-argument supplier handed to view delegates and lazy bindings. They fetch the sheet's
 * current fragment view on each call instead of holding the view themselves.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import kotlin.jvm.functions.Function0;

// Supplies the sheet's current view; kind selects which accessor of the sheet is used.
public final class BottomSheetFunction implements Function0 {
    public final int kind;
    public final BaseBottomSheet sheet;

    public BottomSheetFunction(BaseBottomSheet baseBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = baseBottomSheet;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseBottomSheet sheet = this.sheet;
        // addDisposable passes kind 0 and addLazyBinding passes 1; both accessors return null
        // while no fragment or fragment view exists.
        switch (kind) {
            case 0:
                return BaseBottomSheet.sheetViewForLookup(sheet);
            default:
                return BaseBottomSheet.sheetViewForBinding(sheet);
        }
    }
}
