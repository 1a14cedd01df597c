/*
 * Screen state holding headings, continue and skip labels, loaded resources, the chosen country
 * and source, the form items and an optional footer. Equality and hashing cover all nine fields in
 * declaration order, so two states built from the same inputs are equal.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import java.util.List;

import com.ixrevan.sns.internal.features.domain.appdata.AppDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppData extends EkycScreenState {

    public final CharSequence title;

    public final CharSequence subtitle;

    public final CharSequence buttonContinue;

    public final CharSequence buttonSkip;

    public final AppDataModel resources;

    /**
     * currentCountry and currentSourceId may be null; hashCode counts a null as 0 and equals
     * treats two nulls as a match.
     */
    public final String currentCountry;

    public final String currentSourceId;

    /**
     * Raw List. Equality and hashing use the list's own equals and hashCode, which for List
     * implementations depend on element order.
     */
    public final List formItems;

    /**
     * May be null, in which case hashCode adds 0 for it.
     */
    public final EKycFooterState oauthInstructions;

    public AppData(CharSequence title, CharSequence subtitle, CharSequence buttonContinue, CharSequence buttonSkip, AppDataModel resources, String currentCountry, String currentSourceId, List formItems, EKycFooterState oauthInstructions) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonContinue = buttonContinue;
        this.buttonSkip = buttonSkip;
        this.resources = resources;
        this.currentCountry = currentCountry;
        this.currentSourceId = currentSourceId;
        this.formItems = formItems;
        this.oauthInstructions = oauthInstructions;
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        CharSequence charSequence3 = this.buttonContinue;
        CharSequence charSequence4 = this.buttonSkip;
        AppDataModel appDataModel = this.resources;
        String str = this.currentCountry;
        String str2 = this.currentSourceId;
        List list = this.formItems;
        EKycFooterState eKycFooterState = this.oauthInstructions;
        StringBuilder sb = new StringBuilder();
        // CharSequence values are cast to Object, so StringBuilder appends their toString and a
        // null appends "null".
        sb.append("AppData(title=").append((Object) charSequence).append(", subtitle=").append((Object) charSequence2).append(", buttonContinue=").append((Object) charSequence3);
        sb.append(", buttonSkip=").append((Object) charSequence4).append(", resources=").append(appDataModel).append(", currentCountry=").append(str);
        sb.append(", currentSourceId=").append(str2).append(", formItems=").append(list).append(", oauthInstructions=");
        sb.append(eKycFooterState).append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int result = this.title == null ? 0 : this.title.hashCode();
        // Nine-field 31-multiplier fold with int overflow wrapping. resources and formItems are
        // dereferenced directly, so this needs them non-null, while the other seven count as 0
        // when null. For example, setting only buttonSkip from null to some text shifts the result
        // by that text's hash times 31 to the fifth power, because five more fields follow it.
        return (((((((((((((((result * 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31) + (this.buttonContinue == null ? 0 : this.buttonContinue.hashCode())) * 31) + (this.buttonSkip != null ? this.buttonSkip.hashCode() : 0)) * 31) + this.resources.hashCode()) * 31) + (this.currentCountry == null ? 0 : this.currentCountry.hashCode())) * 31) + (this.currentSourceId == null ? 0 : this.currentSourceId.hashCode())) * 31) + this.formItems.hashCode()) * 31) + (this.oauthInstructions != null ? this.oauthInstructions.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppData)) {
            return false;
        }
        AppData appData = (AppData) other;
        // Compares field by field in the same order as hashCode and stops at the first mismatch.
        return Intrinsics.areEqual(this.title, appData.title) && Intrinsics.areEqual(this.subtitle, appData.subtitle) && Intrinsics.areEqual(this.buttonContinue, appData.buttonContinue) && Intrinsics.areEqual(this.buttonSkip, appData.buttonSkip) && Intrinsics.areEqual(this.resources, appData.resources) && Intrinsics.areEqual(this.currentCountry, appData.currentCountry) && Intrinsics.areEqual(this.currentSourceId, appData.currentSourceId) && Intrinsics.areEqual(this.formItems, appData.formItems) && Intrinsics.areEqual(this.oauthInstructions, appData.oauthInstructions);
    }
}
