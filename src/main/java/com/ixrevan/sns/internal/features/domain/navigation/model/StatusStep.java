package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Status screen as a step; it carries no document type of its own.
 */
public final class StatusStep implements StepType {

    public static final StatusStep INSTANCE = new StatusStep();

    private StatusStep() {
    }

    public String toString() {
        return "Status";
    }
}
