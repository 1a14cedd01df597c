/*
 * Immutable reading event whose equality and hash depend only on the progress value.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;


public final class StateReading implements NfcEvent {
    public final int progress;

    public StateReading(int i) {
        this.progress = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof StateReading) && this.progress == ((StateReading) obj).progress;
    }

    @Override
    public int hashCode() {
        // The hash is the progress value itself, so StateReading(40) hashes to 40.
        return Integer.hashCode(this.progress);
    }

    @Override
    public String toString() {
        return "StateReading(progress=" + this.progress + ")";
    }
}
