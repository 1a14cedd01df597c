package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Instructions screen as a step; it carries no document type of its own.
 */
public final class InstructionsStep implements StepType {

    public static final InstructionsStep INSTANCE = new InstructionsStep();

    private InstructionsStep() {
    }

    public String toString() {
        return "Instructions";
    }
}
