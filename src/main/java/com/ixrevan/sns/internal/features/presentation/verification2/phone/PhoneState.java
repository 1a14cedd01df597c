/*
 * Immutable view state for the phone field: initial text, error text, whether input is disabled,
 * country data and validity. PhoneNumberViewModel builds it and PhoneVerificationScreen renders
 * it. The screen uses inputDisabled to toggle the field and keyboard, error for the field error,
 * countryResultData and initialValue to set up the phone kit once, and isValid to gate the done
 * action.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import com.ixrevan.sns.internal.core.presentation.common.ViewState;
import com.ixrevan.sns.internal.features.domain.CountryResultData;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneState implements ViewState {
    /**
     * PhoneNumberViewModel.updateState leaves this null when there is neither user input nor a
     * resolved phone.
     */
    public final CharSequence initialValue;
    public final CharSequence error;
    public final boolean inputDisabled;
    public final CountryResultData countryResultData;
    public final boolean isValid;

    public PhoneState(String str, CharSequence charSequence, boolean z, CountryResultData countryResultData, boolean z3) {
        this.initialValue = str;
        this.error = charSequence;
        this.inputDisabled = z;
        this.countryResultData = countryResultData;
        this.isValid = z3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneState)) {
            return false;
        }
        PhoneState phoneState = (PhoneState) obj;
        if (!Intrinsics.areEqual(this.initialValue, phoneState.initialValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, phoneState.error)) {
            return false;
        }
        if (this.inputDisabled != phoneState.inputDisabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryResultData, phoneState.countryResultData)) {
            return false;
        }
        return this.isValid == phoneState.isValid;
    }

    public final int hashCode() {
        CharSequence charSequence = this.initialValue;
        // A 31-multiplier chain over all five fields, with null fields hashing to 0; with every
        // reference null and both flags false it yields (0 * 31 + 1237) * 31 * 31 + 1237 =
        // 1189994.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.error;
        int iA = (Boolean.hashCode(this.inputDisabled) + (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31) * 31;
        CountryResultData countryResultData = this.countryResultData;
        return Boolean.hashCode(this.isValid) + ((iA + (countryResultData != null ? countryResultData.hashCode() : 0)) * 31);
    }

    public final String toString() {
        CharSequence charSequence = this.initialValue;
        CharSequence charSequence2 = this.error;
        boolean z = this.inputDisabled;
        CountryResultData countryResultData = this.countryResultData;
        boolean z3 = this.isValid;
        // Prints as State(...) with every field in declaration order.
        StringBuilder sbC = new StringBuilder("State(initialValue=").append((Object) charSequence).append(", error=").append((Object) charSequence2).append(", inputDisabled=");
        sbC.append(z);
        sbC.append(", countryResultData=");
        sbC.append(countryResultData);
        sbC.append(", isValid=");
        return sbC.append(z3).append(")").toString();
    }
}
