package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Finish screen as a step; it carries no document type of its own.
 */
public final class FinishStep implements StepType {

    public static final FinishStep INSTANCE = new FinishStep();

    private FinishStep() {
    }

    public String toString() {
        return "Finish";
    }
}
