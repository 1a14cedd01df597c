/*
 * Message state carrying one informational text; two states are equal when their texts are equal,
 * and toString renders as Informational(message=...).
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.jvm.internal.Intrinsics;

public final class InformationalState implements MessageState {
    public final CharSequence message;

    public InformationalState(CharSequence charSequence) {
        this.message = charSequence;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InformationalState) && Intrinsics.areEqual(this.message, ((InformationalState) obj).message);
    }

    public final int hashCode() {
        // The hash comes from the text alone, which matches equals, since equals also compares
        // only the text.
        return this.message.hashCode();
    }

    public final String toString() {
        return "Informational(message=" + ((Object) this.message) + ")";
    }
}
