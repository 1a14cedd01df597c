/*
 * Holds one snapshot of the phone confirmation screen: three optional rich-text lines (title,
 * subtitle, footer) and the state of the primary button. PhoneViewStateBuilder creates a new
 * snapshot each time any of its inputs changes. equals and hashCode compare by value, so two
 * snapshots built from the same inputs count as equal even though they are separate objects.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import android.text.Spanned;

import com.ixrevan.sns.core.presentation.base.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneViewState extends UiState {

    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence footer;
    public final ButtonState primaryButton;

    /**
     * The constructor takes Spanned values but stores them as CharSequence, and any argument may
     * be null; the fields never change after construction.
     */
    public PhoneViewState(Spanned spanned, Spanned spanned2, Spanned spanned3, ButtonState phoneButtonState) {
        this.title = spanned;
        this.subtitle = spanned2;
        this.footer = spanned3;
        this.primaryButton = phoneButtonState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneViewState)) {
            return false;
        }
        PhoneViewState phoneViewState = (PhoneViewState) obj;
        // The reference check comes first as a shortcut. After that, all four fields must match
        // pairwise through Intrinsics.areEqual, and a mismatch in any one of them makes the snapshots unequal.
        return Intrinsics.areEqual(this.title, phoneViewState.title) && Intrinsics.areEqual(this.subtitle, phoneViewState.subtitle) && Intrinsics.areEqual(this.footer, phoneViewState.footer) && Intrinsics.areEqual(this.primaryButton, phoneViewState.primaryButton);
    }

    public final int hashCode() {
        CharSequence charSequence = this.title;
        // Folds the fields in order, multiplying by 31 and counting null as 0. For example, with
        // every field null the result is ((0*31+0)*31+0)*31+0 = 0.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subtitle;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.footer;
        int hashCode3 = (hashCode2 + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        ButtonState phoneButtonState = this.primaryButton;
        return hashCode3 + (phoneButtonState != null ? phoneButtonState.hashCode() : 0);
    }

    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        CharSequence charSequence3 = this.footer;
        ButtonState phoneButtonState = this.primaryButton;
        // The text is labelled "ViewState" rather than with the class name. TextBuilder.begin
        // receives the first five pieces, and the footer and button are appended after it.
        StringBuilder builder = new StringBuilder("ViewState(title=").append((Object) charSequence).append(", subtitle=").append((Object) charSequence2).append(", footer=");
        builder.append((Object) charSequence3);
        builder.append(", primaryButton=");
        builder.append(phoneButtonState);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Builds an empty snapshot with every field null, which hashes to 0.
     */
    public PhoneViewState() {
        this(null, null, null, null);
    }
}
