/*
 * Non-blocking email input message. EmailValueSuspend wraps each host-derived text in it for
 * messageFlow, and EmailViewStateCombiner shows its text as the input error without disabling the
 * send button. Equality compares the wrapped CharSequence, so setting an equal message into
 * messageFlow leaves that StateFlow unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.jvm.internal.Intrinsics;

public final class InformationalMessageState implements EmailInputMessage {

    public final CharSequence message;

    public InformationalMessageState(CharSequence charSequence) {
        this.message = charSequence;
    }

    @Override
    public final CharSequence getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InformationalMessageState)) {
            return false;
        }
        InformationalMessageState other = (InformationalMessageState) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Informational(message=" + this.message + ")";
    }
}
