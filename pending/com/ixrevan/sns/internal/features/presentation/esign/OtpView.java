/*
 * Represents the e-sign screen variant for one-time-code entry. It holds an optional phone,
 * OtpInfo and error text. Any of the three may be null, and equals, hashCode and toString treat
 * null as an ordinary value equal only to null.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import com.ixrevan.sns.internal.features.data.model.esign.OtpInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ArrayFactory;
import unnamed.EqualityChecks;

public final class OtpView extends ESignView {
    
    @Nullable
    public final String phone;
    
    @Nullable
    public final OtpInfo otp;
    
    @Nullable
    public final String error;

    public OtpView(@Nullable String str, @Nullable OtpInfo otpInfo, @Nullable String str2) {
        this.phone = str;
        this.otp = otpInfo;
        this.error = str2;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpView)) {
            return false;
        }
        OtpView otpView = (OtpView) obj;
        return EqualityChecks.areEqual(this.phone, otpView.phone) && EqualityChecks.areEqual(this.otp, otpView.otp) && EqualityChecks.areEqual(this.error, otpView.error);
    }

    @Override
    public final int hashCode() {
        String str = this.phone;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        OtpInfo otpInfo = this.otp;
        // The hash is ((phone * 31) + otp) * 31 + error, with each null counted as 0. For example,
        // when all three are null the result is (0 * 31 + 0) * 31 + 0 = 0.
        int iHashCode2 = (iHashCode + (otpInfo == null ? 0 : otpInfo.hashCode())) * 31;
        String str2 = this.error;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        String str = this.phone;
        OtpInfo otpInfo = this.otp;
        String str2 = this.error;
        // Produces OtpView(phone=..., otp=..., error=...). The error value and the closing
        // parenthesis are added by ArrayFactory.appendAndBuild.
        return ArrayFactory.appendAndBuild(new StringBuilder("OtpView(phone=").append(str).append(", otp=").append(otpInfo).append(", error="), str2, ")");
    }
}
