package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Preview screen as a step; it carries no document type of its own.
 */
public final class PreviewStep implements StepType {

    public static final PreviewStep INSTANCE = new PreviewStep();

    private PreviewStep() {
    }

    public String toString() {
        return "Preview";
    }
}
