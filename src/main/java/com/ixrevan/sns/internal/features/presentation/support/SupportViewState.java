/*
 * Screen state for the support view. It holds five texts (title, subtitle, info title, copy-action
 * label, applicant id) and the list of support rows. It implements ViewState with value semantics:
 * two states built from equal data compare equal and hash alike.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import com.ixrevan.sns.core.presentation.base.ViewState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SupportViewState extends ViewState {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence infoTitle;
    public final CharSequence copyAction;
    public final CharSequence applicantId;
    /**
     * Untyped List. Hashing uses the list's own hashCode, which under the java.util.List contract
     * depends on element order.
     */
    public final List supportItems;

    public SupportViewState(CharSequence title, CharSequence subtitle, CharSequence infoTitle, CharSequence copyAction, CharSequence applicantId, List supportItems) {
        this.title = title;
        this.subtitle = subtitle;
        this.infoTitle = infoTitle;
        this.copyAction = copyAction;
        this.applicantId = applicantId;
        this.supportItems = supportItems;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportViewState)) {
            return false;
        }
        SupportViewState supportViewState = (SupportViewState) other;
        // Fields are checked in declaration order with EqualityUtils.areEqual, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.title, supportViewState.title) || !Intrinsics.areEqual(this.subtitle, supportViewState.subtitle) || !Intrinsics.areEqual(this.infoTitle, supportViewState.infoTitle) || !Intrinsics.areEqual(this.copyAction, supportViewState.copyAction) || !Intrinsics.areEqual(this.applicantId, supportViewState.applicantId) || !Intrinsics.areEqual(this.supportItems, supportViewState.supportItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // Each text adds 0 when null. supportItems, by contrast, is dereferenced directly, so it
        // must be non-null for hashCode.
        int iHashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subtitle;
        int iHashCode2 = (iHashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.infoTitle;
        int iHashCode3 = (iHashCode2 + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        CharSequence charSequence4 = this.copyAction;
        int iHashCode4 = (iHashCode3 + (charSequence4 == null ? 0 : charSequence4.hashCode())) * 31;
        CharSequence charSequence5 = this.applicantId;
        // Last step: (accumulated value + applicantId hash) * 31 + list hash. Example: all texts
        // null and an empty list (hash 1 under the List contract) give 1 + 0 * 31 = 1.
        return this.supportItems.hashCode() + ((iHashCode4 + (charSequence5 != null ? charSequence5.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        CharSequence charSequence3 = this.infoTitle;
        CharSequence charSequence4 = this.copyAction;
        CharSequence charSequence5 = this.applicantId;
        List list = this.supportItems;
        // Labels and values alternate. The output begins with ViewState( rather than the class name.
        StringBuilder builder = new StringBuilder("ViewState(title=").append((Object) charSequence).append(", subtitle=").append((Object) charSequence2).append(", infoTitle=");
        builder.append((Object) charSequence3).append(", copyAction=").append((Object) charSequence4).append(", applicantId=");
        builder.append((Object) charSequence5);
        builder.append(", supportItems=");
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }
}
