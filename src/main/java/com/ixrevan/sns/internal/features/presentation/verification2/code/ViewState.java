/*
 * Immutable UI state for the code entry screen: title, subtitle, expected code length, countdown
 * text, resend button text, resend flag and an optional error. ViewStateBuilder fills it from
 * dynamic strings and the host state. equals, hashCode and toString cover all seven fields, so
 * separately built states with the same values are equal.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import com.ixrevan.sns.core.presentation.base.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState extends UiState {

    /**
     * Error text to show, or null when there is none. It is the only constructor parameter typed
     * as a plain CharSequence.
     */
    public final CharSequence error;

    public final CharSequence resendButtonText;
    public final boolean resendEnabled;

    public final CharSequence subtitle;

    /**
     * Countdown text while resending is blocked; ViewStateBuilder leaves it null once no countdown
     * value is present.
     */
    public final CharSequence timerText;

    public final CharSequence title;
    /**
     * Number of code characters expected; ViewStateBuilder uses the requested code length, or 6
     * when no code has been requested.
     */
    public final int verificationCodeLength;

    /**
     * Parameters follow field order: title, subtitle, length, timer, resend text, resend flag,
     * error. Any of them except the length and the flag may be null.
     */
    public ViewState(String charSequence, String charSequence2, int i, String charSequence3, String charSequence4, boolean z, CharSequence charSequence5) {
        this.title = charSequence;
        this.subtitle = charSequence2;
        this.verificationCodeLength = i;
        this.timerText = charSequence3;
        this.resendButtonText = charSequence4;
        this.resendEnabled = z;
        this.error = charSequence5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        return Intrinsics.areEqual(this.title, viewState.title) && Intrinsics.areEqual(this.subtitle, viewState.subtitle) && this.verificationCodeLength == viewState.verificationCodeLength && Intrinsics.areEqual(this.timerText, viewState.timerText) && Intrinsics.areEqual(this.resendButtonText, viewState.resendButtonText) && this.resendEnabled == viewState.resendEnabled && Intrinsics.areEqual(this.error, viewState.error);
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        int iHashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subtitle;
        // Null texts count as 0 and each step multiplies by 31. For example, with a null title and
        // subtitle and a length of 6, the running value is (6 + 0 * 31) * 31 = 186 before the
        // timer text is added.
        int iA = (Integer.hashCode(this.verificationCodeLength) + (iHashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31) * 31;
        CharSequence charSequence3 = this.timerText;
        int iHashCode2 = (iA + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        CharSequence charSequence4 = this.resendButtonText;
        int iA2 = (Boolean.hashCode(this.resendEnabled) + (iHashCode2 + (charSequence4 == null ? 0 : charSequence4.hashCode())) * 31) * 31;
        CharSequence charSequence5 = this.error;
        return iA2 + (charSequence5 != null ? charSequence5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        int i = this.verificationCodeLength;
        CharSequence charSequence3 = this.timerText;
        CharSequence charSequence4 = this.resendButtonText;
        boolean z = this.resendEnabled;
        CharSequence charSequence5 = this.error;
        StringBuilder sbC = new StringBuilder("ViewState(title=").append((Object) charSequence).append(", subtitle=").append((Object) charSequence2).append(", verificationCodeLength=");
        sbC.append(i);
        sbC.append(", timerText=");
        sbC.append((Object) charSequence3);
        sbC.append(", resendButtonText=");
        sbC.append((Object) charSequence4);
        sbC.append(", resendEnabled=");
        sbC.append(z);
        sbC.append(", error=");
        return sbC.append(charSequence5).append(")").toString();
    }
}
