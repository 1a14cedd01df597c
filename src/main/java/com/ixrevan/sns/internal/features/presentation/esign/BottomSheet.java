/*
 * An immutable value describing a bottom sheet: an optional title, error message and button text,
 * plus a progress flag. equals compares all four fields, with null equal only to null. hashCode
 * folds them in the same order so that equal sheets hash alike. toString lists each field by name.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheet {
    
    @Nullable
    public final String title;
    
    @Nullable
    public final String errorMessage;
    public final boolean progress;
    
    @Nullable
    public final String button;

    public BottomSheet(@Nullable String str, @Nullable String str2, boolean z, @Nullable String str3) {
        this.title = str;
        this.errorMessage = str2;
        this.progress = z;
        this.button = str3;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomSheet)) {
            return false;
        }
        BottomSheet bottomSheet = (BottomSheet) obj;
        return Intrinsics.areEqual(this.title, bottomSheet.title) && Intrinsics.areEqual(this.errorMessage, bottomSheet.errorMessage) && this.progress == bottomSheet.progress && Intrinsics.areEqual(this.button, bottomSheet.button);
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // A null string contributes 0. The running total is multiplied by 31 before the next field
        // is added, so field order matters. For example, the title hash ends up scaled by 31 three
        // times. The boolean step is handed to HashHelper.hashBoolean together with the running
        // total and 31.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.errorMessage;
        int iA = (((iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31) + Boolean.hashCode(this.progress)) * 31;
        String str3 = this.button;
        return iA + (str3 != null ? str3.hashCode() : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        String str = this.title;
        String str2 = this.errorMessage;
        boolean z = this.progress;
        String str3 = this.button;
        // Produces BottomSheet(title=..., errorMessage=..., progress=..., button=...). An absent
        // button is appended as the text null.
        StringBuilder sbO = new StringBuilder("BottomSheet(title=").append(str).append(", errorMessage=").append(str2).append(", progress=");
        sbO.append(z);
        sbO.append(", button=");
        sbO.append(str3);
        sbO.append(")");
        return sbO.toString();
    }
}
