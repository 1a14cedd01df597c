/*
 * An email input message that, unlike InformationalMessageState, also blocks sending.
 * EmailViewStateCombiner shows its text as the input error and treats the input as invalid while
 * it is the current message, which keeps the send button disabled unless a code was already
 * requested for that input.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.jvm.internal.Intrinsics;

public final class BlockingMessageState implements EmailInputMessage {

    public final String message;

    public BlockingMessageState(String message) {
        this.message = message;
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
        if (!(obj instanceof BlockingMessageState)) {
            return false;
        }
        BlockingMessageState other = (BlockingMessageState) obj;
        // Intrinsics.areEqual treats two null messages as equal and otherwise defers to
        // String.equals.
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
        return "Blocking(message=" + this.message + ")";
    }
}
