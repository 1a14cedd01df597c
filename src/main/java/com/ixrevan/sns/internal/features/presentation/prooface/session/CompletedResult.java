/*
 * Session result for a finished run, carrying an optional blurred image and whether the connection
 * was slow. Equality and hashing use both fields.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedResult implements SessionResult {
    /**
     * May be null; equals and hashCode both handle that case.
     */
    public final Bitmap blurredImage;
    public final boolean slowConnection;

    public CompletedResult(Bitmap blurredImage, boolean slowConnection) {
        this.blurredImage = blurredImage;
        this.slowConnection = slowConnection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedResult)) {
            return false;
        }
        CompletedResult completedResult = (CompletedResult) obj;
        if (!Intrinsics.areEqual(this.blurredImage, completedResult.blurredImage)) {
            return false;
        }
        return this.slowConnection == completedResult.slowConnection;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.blurredImage;
        // A null bitmap hashes as 0; the bitmap part is multiplied by 31 before the flag's hash is
        // added, e.g. a null image with true gives 0 + 1231 = 1231.
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        return Boolean.hashCode(this.slowConnection) + hashCode;
    }

    @Override
    public final String toString() {
        Bitmap bitmap = this.blurredImage;
        boolean slowConnection = this.slowConnection;
        StringBuilder sb = new StringBuilder();
        // The text names the type Completed, not CompletedResult.
        sb.append("Completed(blurredImage=");
        sb.append(bitmap);
        sb.append(", slowConnection=");
        sb.append(slowConnection);
        sb.append(")");
        return sb.toString();
    }
}
