/*
 * Value holding a phone string and whether it was judged valid; equality and hashing use both
 * fields.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class PhoneInput {
    public final String phone;
    public final boolean isValid;

    public PhoneInput(String str, boolean z) {
        this.phone = str;
        this.isValid = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneInput)) {
            return false;
        }
        PhoneInput phoneInput = (PhoneInput) obj;
        if (!Intrinsics.areEqual(this.phone, phoneInput.phone)) {
            return false;
        }
        return this.isValid == phoneInput.isValid;
    }

    public final int hashCode() {
        // Computes 31 * hash(phone) + hash(isValid); setPhoneInput only builds instances with a
        // non-null phone. For example, phone "+1" marked valid gives 1382 * 31 + 1231 = 44073.
        return Boolean.hashCode(this.isValid) + (this.phone.hashCode() * 31);
    }

    public final String toString() {
        return "PhoneInput(phone=" + this.phone + ", isValid=" + this.isValid + ")";
    }
}
