package com.ixrevan.sentry.android;

/** The step of a value class's hashCode that folds in a boolean field. */
public final class HashCodes {
    private HashCodes() {
    }

    /** (hash + the flag's hash) times multiplier, the next running value of the chain. */
    public static int combine(boolean flag, int hash, int multiplier) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
