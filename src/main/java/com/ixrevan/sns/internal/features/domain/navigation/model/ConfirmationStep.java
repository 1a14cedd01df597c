package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Confirmation screen as a step; it carries no document type of its own.
 */
public final class ConfirmationStep implements StepType {

    public static final ConfirmationStep INSTANCE = new ConfirmationStep();

    private ConfirmationStep() {
    }

    public String toString() {
        return "Confirmation";
    }
}
