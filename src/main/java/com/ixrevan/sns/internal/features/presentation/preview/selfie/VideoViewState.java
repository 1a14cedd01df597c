/*
 * Screen state for the video selfie preview: the recorded file, four texts and a showContent flag.
 * Instances are never changed. SetVideoFileLambda and SetShowContentLambda produce updated states
 * through copy$default, which builds a new object with only the chosen fields replaced. equals
 * compares every field, so a rebuilt state with the same values is equal to the old one.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import java.io.File;

import com.ixrevan.sns.internal.features.presentation.preview.PreviewState;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewState extends PreviewState {
    public final CharSequence buttonNegative;
    public final CharSequence buttonPositive;
    public final boolean showContent;
    public final CharSequence subtitle;
    public final CharSequence title;
    /**
     * May be null; equals accepts that, and hashCode counts a null file as 0.
     */
    public final File videoFile;

    public VideoViewState(File file, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, boolean z) {
        this.videoFile = file;
        this.title = charSequence;
        this.subtitle = charSequence2;
        this.buttonPositive = charSequence3;
        this.buttonNegative = charSequence4;
        this.showContent = z;
    }

    // Each bit of the mask keeps the current value of the matching field.
    public static VideoViewState copy$default(VideoViewState videoViewState, File file, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, boolean z, int i) {
        // Bit layout: 1 file, 2 title, 4 subtitle, 8 buttonPositive, 16 buttonNegative, 32
        // showContent. A clear bit takes the argument passed in instead. For example, mask 62
        // takes only the file from the arguments, and mask 31 takes only showContent.
        if ((i & 1) != 0) {
            file = videoViewState.videoFile;
        }
        if ((i & 2) != 0) {
            charSequence = videoViewState.title;
        }
        CharSequence charSequence5 = charSequence;
        if ((i & 4) != 0) {
            charSequence2 = videoViewState.subtitle;
        }
        CharSequence charSequence6 = charSequence2;
        if ((i & 8) != 0) {
            charSequence3 = videoViewState.buttonPositive;
        }
        CharSequence charSequence7 = charSequence3;
        if ((i & 16) != 0) {
            charSequence4 = videoViewState.buttonNegative;
        }
        CharSequence charSequence8 = charSequence4;
        if ((i & 32) != 0) {
            z = videoViewState.showContent;
        }
        // Throws NullPointerException for a null source state even when the mask is 0 and no field
        // was read from it.
        videoViewState.getClass();
        return new VideoViewState(file, charSequence5, charSequence6, charSequence7, charSequence8, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoViewState)) {
            return false;
        }
        VideoViewState videoViewState = (VideoViewState) obj;
        // Fields are compared in declaration order and the first mismatch returns false. The file
        // and the four texts go through bs1.d; showContent is compared last with == as a
        // primitive.
        if (!Intrinsics.areEqual(this.videoFile, videoViewState.videoFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, videoViewState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, videoViewState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonPositive, videoViewState.buttonPositive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonNegative, videoViewState.buttonNegative)) {
            return false;
        }
        return this.showContent == videoViewState.showContent;
    }

    @Override
    public final int hashCode() {
        File file = this.videoFile;
        int i = 0;
        // Folds the fields in declaration order with multiplier 31, counting each null as 0. The
        // result is ((((file*31 + title)*31 + subtitle)*31 + positive)*31 + negative)*31 +
        // Boolean.hashCode(showContent), and int overflow wraps. With every field null and
        // showContent false the result is 1237, the value of Boolean.hashCode(false).
        int hashCode = (file == null ? 0 : file.hashCode()) * 31;
        CharSequence charSequence = this.title;
        int hashCode2 = (hashCode + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
        CharSequence charSequence2 = this.subtitle;
        int hashCode3 = (hashCode2 + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.buttonPositive;
        int hashCode4 = (hashCode3 + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        CharSequence charSequence4 = this.buttonNegative;
        if (charSequence4 != null) {
            i = charSequence4.hashCode();
        }
        return Boolean.hashCode(this.showContent) + ((hashCode4 + i) * 31);
    }

    @Override
    public final String toString() {
        File file = this.videoFile;
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        CharSequence charSequence3 = this.buttonPositive;
        CharSequence charSequence4 = this.buttonNegative;
        boolean z = this.showContent;
        // The text begins with ViewState, not the class name VideoViewState.
        StringBuilder sb = new StringBuilder("ViewState(videoFile=");
        sb.append(file);
        sb.append(", title=");
        // The CharSequence is passed as Object, so append uses its toString, and a null prints as
        // null.
        sb.append((Object) charSequence);
        sb.append(", subtitle=");
        // Appends, in order, the subtitle, the buttonPositive label, its value and the
        // buttonNegative label. The next append then continues with buttonNegative's value.
        sb.append(charSequence2).append(", buttonPositive=").append(charSequence3).append(", buttonNegative=");
        sb.append((Object) charSequence4);
        sb.append(", showContent=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
