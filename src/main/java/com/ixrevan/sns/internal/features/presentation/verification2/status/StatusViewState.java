/*
 * Holds one snapshot of the confirmation result screen: title, icon name, optional button text and
 * whether the result is a failure. Equality and hashing go by value over all four fields.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import com.ixrevan.sns.core.presentation.base.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class StatusViewState extends UiState {

    public final CharSequence title;
    public final String icon;
    public final CharSequence primaryButton;
    public final boolean isFailure;

    /**
     * The arguments come in the order title, icon, failure flag, button text, which differs from
     * the field order, so callers must pass the flag third.
     */
    public StatusViewState(String str, String str2, boolean z, String str3) {
        this.title = str;
        this.icon = str2;
        this.primaryButton = str3;
        this.isFailure = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusViewState)) {
            return false;
        }
        StatusViewState statusViewState = (StatusViewState) obj;
        if (Intrinsics.areEqual(this.title, statusViewState.title) && Intrinsics.areEqual(this.icon, statusViewState.icon) && Intrinsics.areEqual(this.primaryButton, statusViewState.primaryButton) && this.isFailure == statusViewState.isFailure) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        CharSequence charSequence = this.title;
        // The title hash, with null counted as 0, is multiplied by 31 and combined with the icon
        // as (icon hash + acc) * 31. The button and then the failure flag are folded in the
        // same 31-based way.
        int hash = (this.icon.hashCode() + (charSequence == null ? 0 : charSequence.hashCode()) * 31) * 31;
        CharSequence charSequence2 = this.primaryButton;
        return Boolean.hashCode(this.isFailure) + ((hash + (charSequence2 != null ? charSequence2.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // The text is labelled "ViewState" rather than with the class name.
        return "ViewState(title=" + this.title + ", icon=" + this.icon + ", primaryButton=" + this.primaryButton + ", isFailure=" + this.isFailure + ")";
    }
}
