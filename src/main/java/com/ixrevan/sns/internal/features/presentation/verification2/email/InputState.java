/*
 * Describes the email field: its starting text, placeholder, error text and whether editing is
 * disabled. EmailViewStateCombiner fills it from the applicant, the typed input, the dynamic
 * strings and the current message, and ViewState compares it by value.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;


import kotlin.jvm.internal.Intrinsics;

public final class InputState {

    /**
     * The locked email, else the typed input, else the applicant's email; may be null.
     */
    public final CharSequence initialValue;
    /**
     * Placeholder string from the dynamic strings.
     */
    public final CharSequence hint;
    /**
     * Text of the current informational or blocking message, or null when messageFlow holds null.
     */
    public final CharSequence error;
    /**
     * True when the email is locked, and also in the default ViewState.
     */
    public final boolean inputDisabled;

    public InputState(String str, String str2, CharSequence charSequence, boolean z) {
        this.initialValue = str;
        this.hint = str2;
        this.error = charSequence;
        this.inputDisabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputState)) {
            return false;
        }
        InputState other = (InputState) obj;
        if (!Intrinsics.areEqual(this.initialValue, other.initialValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hint, other.hint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return this.inputDisabled == other.inputDisabled;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.initialValue;
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.hint;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.error;
        // Each field is folded in with a factor of 31, with null counting as 0. All three texts
        // null and inputDisabled false give ((0 * 31 + 0) * 31 + 0) * 31 + 1237 = 1237, and 1231
        // when inputDisabled is true.
        return Boolean.hashCode(this.inputDisabled) + ((hashCode2 + (charSequence3 != null ? charSequence3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.initialValue;
        CharSequence charSequence2 = this.hint;
        CharSequence charSequence3 = this.error;
        boolean z = this.inputDisabled;
        StringBuilder builder = new StringBuilder("InputState(initialValue=").append((Object) charSequence).append(", hint=").append((Object) charSequence2).append(", error=");
        builder.append((Object) charSequence3);
        builder.append(", inputDisabled=");
        builder.append(z);
        builder.append(")");
        return builder.toString();
    }
}
