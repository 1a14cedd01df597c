/*
 * Immutable screen state for a PIN entry view: it holds the title, subtitle, PIN length, resend
 * button text, whether resend is enabled, and an error text, and gives value-based equals,
 * hashCode and toString over all six fields.
 */
package com.ixrevan.sns.internal.features.presentation.otp;

import com.ixrevan.sns.core.presentation.base.ScreenState;

import kotlin.jvm.internal.Intrinsics;

public final class OtpInputViewState implements ScreenState {

    public final String title;

    public final String subTitle;

    public final int pinLength;

    public final String resendButton;

    public final boolean isResendEnabled;

    public final String error;

    /**
     * Parameters arrive in a different order from the fields: pinLength comes first and
     * isResendEnabled last, so positional callers must follow this signature.
     */
    public OtpInputViewState(int pinLength, String title, String subTitle, String resendButton, String error, boolean isResendEnabled) {
        this.title = title;
        this.subTitle = subTitle;
        this.pinLength = pinLength;
        this.resendButton = resendButton;
        this.isResendEnabled = isResendEnabled;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtpInputViewState)) {
            return false;
        }
        OtpInputViewState otpInputViewState = (OtpInputViewState) other;
        // Intrinsics.areEqual treats two nulls as equal, so any of the four strings may be null
        // without breaking equality.
        return Intrinsics.areEqual(this.title, otpInputViewState.title) && Intrinsics.areEqual(this.subTitle, otpInputViewState.subTitle) && this.pinLength == otpInputViewState.pinLength && Intrinsics.areEqual(this.resendButton, otpInputViewState.resendButton) && this.isResendEnabled == otpInputViewState.isResendEnabled && Intrinsics.areEqual(this.error, otpInputViewState.error);
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // Fields are folded in the same order as equals compares them, multiplying by 31 between
        // steps and using 0 for a null string. For example, with all strings null, pinLength 6 and
        // resend disabled, the running value goes 186, then 5766, then (1237 + 5766) * 31 =
        // 217093.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.subTitle;
        result = (Integer.hashCode(this.pinLength) + (result + (str2 == null ? 0 : str2.hashCode())) * 31) * 31;
        String str3 = this.resendButton;
        result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
        result = (Boolean.hashCode(this.isResendEnabled) + result) * 31;
        String str4 = this.error;
        return result + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OtpInputViewState(title=" + this.title + ", subTitle=" + this.subTitle + ", pinLength=" + this.pinLength + ", resendButton=" + this.resendButton + ", isResendEnabled=" + this.isResendEnabled + ", error=" + this.error + ")";
    }
}
