/*
 * Immutable value holder for the title, body and button text that EkycInstructionsBottomSheet puts
 * on its views. Equality and hashing cover all three nullable texts.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.jvm.internal.Intrinsics;

public final class EKycFooterState {
    public final CharSequence title;
    public final CharSequence body;
    public final CharSequence buttonText;

    public EKycFooterState(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        this.title = charSequence;
        this.body = charSequence2;
        this.buttonText = charSequence3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EKycFooterState)) {
            return false;
        }
        EKycFooterState eKycFooterState = (EKycFooterState) obj;
        // Intrinsics.areEqual accepts nulls, so two instances with null in the same fields are
        // equal. CharSequence equality depends on the concrete type, so a String and a
        // StringBuilder with the same text are not equal.
        return Intrinsics.areEqual(this.title, eKycFooterState.title) && Intrinsics.areEqual(this.body, eKycFooterState.body) && Intrinsics.areEqual(this.buttonText, eKycFooterState.buttonText);
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        int i = 0;
        // The fields are folded as (h(title)*31 + h(body))*31 + h(buttonText), with null counting
        // as 0. For example, three null texts give 0.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.body;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.buttonText;
        if (charSequence3 != null) {
            i = charSequence3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.body;
        return "EkycOauthInstructions(title=" + charSequence + ", body=" + charSequence2 + ", buttonText=" + this.buttonText + ")";
    }
}
