/*
 * Represents the e-sign screen variant that shows the documents, optionally covered by a
 * BottomSheet. The no-argument constructor gives the plain view with no sheet. Equality, hash and
 * text form depend only on the sheet.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentsView extends ESignView {

    @Nullable
    public final BottomSheet bottomSheet;

    public DocumentsView() {
        this.bottomSheet = null;
    }

    public DocumentsView(@Nullable BottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentsView)) {
            return false;
        }
        return Intrinsics.areEqual(this.bottomSheet, ((DocumentsView) other).bottomSheet);
    }

    @Override
    public final int hashCode() {
        BottomSheet bottomSheet = this.bottomSheet;
        // A missing sheet hashes to 0. All sheet-less instances share that hash and are also equal
        // to one another.
        if (bottomSheet == null) {
            return 0;
        }
        return bottomSheet.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return "DocumentsView(bottomSheet=" + this.bottomSheet + ")";
    }
}
