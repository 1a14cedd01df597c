/*
 * Helper state that carries a title, a brief text, a details text and the intro step info they
 * belong to. It is compared and hashed by all four values in that order.
 */
package com.ixrevan.sns.internal.core.presentation.helper.camera;

import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BriefDetails extends HelperState {

    @NotNull
    public final String brief;

    @NotNull
    public final String details;

    @NotNull
    public final IntroStepInfo stepInfo;

    @NotNull
    public final String title;

    /**
     * The arguments come in the order title, brief, details, stepInfo. That differs from the order
     * in which the fields are declared, so positional callers must follow this signature.
     */
    public BriefDetails(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull IntroStepInfo introStepInfo) {
        this.title = str;
        this.brief = str2;
        this.details = str3;
        this.stepInfo = introStepInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BriefDetails)) {
            return false;
        }
        BriefDetails briefDetails = (BriefDetails) obj;
        // Comparison stops at the first difference: title, then brief, then details, then
        // stepInfo.
        if (!Intrinsics.areEqual(this.title, briefDetails.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brief, briefDetails.brief)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, briefDetails.details)) {
            return false;
        }
        return Intrinsics.areEqual(this.stepInfo, briefDetails.stepInfo);
    }

    @Override
    public int hashCode() {
        // The fields fold as ((title*31 + brief)*31 + details)*31 + stepInfo. With hashes 1, 2, 3
        // and 4 this is ((31 + 2)*31 + 3)*31 + 4 = 31810.
        return this.stepInfo.hashCode() + ((this.details.hashCode() + ((this.brief.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        String str = this.title;
        String str2 = this.brief;
        String str3 = this.details;
        IntroStepInfo introStepInfo = this.stepInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("BriefDetails(title=");
        sb.append(str);
        sb.append(", brief=");
        sb.append(str2);
        sb.append(", details=");
        sb.append(str3);
        sb.append(", stepInfo=");
        sb.append(introStepInfo);
        sb.append(")");
        return sb.toString();
    }
}
