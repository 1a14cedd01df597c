package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Welcome screen as a step; it carries no document type of its own.
 */
public final class WelcomeStep implements StepType {

    public static final WelcomeStep INSTANCE = new WelcomeStep();

    private WelcomeStep() {
    }

    public String toString() {
        return "Welcome";
    }
}
