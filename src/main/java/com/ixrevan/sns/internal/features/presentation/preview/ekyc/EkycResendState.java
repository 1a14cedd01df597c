/*
 * Screen state with a title, subtitle, resend button label, optional error, a count of seconds and
 * a submit response. The static copy builds a new state from an existing one and picks each
 * field's source by mask bits. Equality and hashing cover all six fields.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantInfoResponse;

import kotlin.jvm.internal.Intrinsics;

public final class EkycResendState extends EkycScreenState {

    public final CharSequence title;

    public final CharSequence subtitle;

    public final CharSequence buttonResendCode;

    public final CharSequence error;

    /**
     * A primitive long. Equality compares it with ==, and hashing uses Long.hashCode, which folds
     * the high 32 bits into the low ones.
     */
    public final long secondsRemaining;

    public final ApplicantInfoResponse submitResponse;

    public EkycResendState(CharSequence title, CharSequence subtitle, CharSequence buttonResendCode, CharSequence error, long secondsRemaining, ApplicantInfoResponse submitResponse) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonResendCode = buttonResendCode;
        this.error = error;
        this.secondsRemaining = secondsRemaining;
        this.submitResponse = submitResponse;
    }

    // Title and subtitle are always kept; error, secondsRemaining and submitResponse
    // are taken from the source state where their mask bit (8, 16, 32) is set
    public static EkycResendState copy(EkycResendState ekycResendState, CharSequence buttonResendCode, String error, long secondsRemaining, ApplicantInfoResponse submitResponse, int mask) {
        // buttonResendCode always comes from the argument and has no mask bit. For example, mask
        // 40 (8 plus 32) keeps the source's error and submitResponse but takes secondsRemaining
        // from the argument, while mask 0 takes all three from the arguments.
        CharSequence charSequence = ekycResendState.title;
        CharSequence charSequence2 = ekycResendState.subtitle;
        // The error argument is a String stored into a CharSequence field. Passing null with bit 8
        // clear leaves the new state without an error.
        CharSequence charSequence4 = (mask & 8) != 0 ? ekycResendState.error : error;
        long j = (mask & 16) != 0 ? ekycResendState.secondsRemaining : secondsRemaining;
        ApplicantInfoResponse applicantInfoResponse = (mask & 32) != 0 ? ekycResendState.submitResponse : submitResponse;
        // Always returns a new instance and leaves the source state untouched.
        return new EkycResendState(charSequence, charSequence2, buttonResendCode, charSequence4, j, applicantInfoResponse);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        CharSequence charSequence3 = this.buttonResendCode;
        CharSequence charSequence4 = this.error;
        long j = this.secondsRemaining;
        ApplicantInfoResponse applicantInfoResponse = this.submitResponse;
        StringBuilder sb = new StringBuilder();
        sb.append("OtpConfirm(title=").append((Object) charSequence).append(", subtitle=").append((Object) charSequence2).append(", buttonResendCode=").append((Object) charSequence3);
        sb.append(", error=").append((Object) charSequence4).append(", secondsRemaining=").append(j).append(", submitResponse=").append(applicantInfoResponse);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int result = this.title == null ? 0 : this.title.hashCode();
        // Six-field 31-multiplier fold in which every reference field counts as 0 when null. A
        // state with all references null and secondsRemaining 0 therefore hashes to 0.
        return (((((((((result * 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31) + (this.buttonResendCode == null ? 0 : this.buttonResendCode.hashCode())) * 31) + (this.error == null ? 0 : this.error.hashCode())) * 31) + Long.hashCode(this.secondsRemaining)) * 31) + (this.submitResponse != null ? this.submitResponse.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EkycResendState)) {
            return false;
        }
        EkycResendState ekycResendState = (EkycResendState) other;
        // All six fields must match, including the exact secondsRemaining, so states that differ
        // only in that count are unequal.
        return Intrinsics.areEqual(this.title, ekycResendState.title) && Intrinsics.areEqual(this.subtitle, ekycResendState.subtitle) && Intrinsics.areEqual(this.buttonResendCode, ekycResendState.buttonResendCode) && Intrinsics.areEqual(this.error, ekycResendState.error) && this.secondsRemaining == ekycResendState.secondsRemaining && Intrinsics.areEqual(this.submitResponse, ekycResendState.submitResponse);
    }
}
