/*
 * Image preview state holding a bitmap and the labels for the continue and retake buttons. equals
 * compares all three fields through Intrinsics.d. hashCode folds them with multiplier 31 and counts each
 * null as 0, so equal states hash alike.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;


public final class NormalPreview extends ImagePreviewState {
    /**
     * May be null; equals and hashCode both accept it.
     */
    public final Bitmap bitmap;
    public final String continueButton;
    public final String retakeButton;

    public NormalPreview(Bitmap bitmap2, String str, String str2) {
        this.bitmap = bitmap2;
        this.continueButton = str;
        this.retakeButton = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalPreview)) {
            return false;
        }
        NormalPreview normalPreview = (NormalPreview) obj;
        if (!Intrinsics.areEqual(this.bitmap, normalPreview.bitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.continueButton, normalPreview.continueButton)) {
            return false;
        }
        return Intrinsics.areEqual(this.retakeButton, normalPreview.retakeButton);
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap2 = this.bitmap;
        int i = 0;
        // Example: with every field null the result is 0. With only retakeButton set to "x", it is
        // ((0*31 + 0)*31) + "x".hashCode(), which is 120.
        int hashCode = (bitmap2 == null ? 0 : bitmap2.hashCode()) * 31;
        String str = this.continueButton;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.retakeButton;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        Bitmap bitmap2 = this.bitmap;
        String str = this.continueButton;
        String str2 = this.retakeButton;
        // The text begins with Normal, not the class name NormalPreview.
        StringBuilder sb = new StringBuilder("Normal(bitmap=");
        sb.append(bitmap2);
        sb.append(", continueButton=");
        sb.append(str);
        sb.append(", retakeButton=");
        return sb.append(str2).append(")").toString();
    }
}
