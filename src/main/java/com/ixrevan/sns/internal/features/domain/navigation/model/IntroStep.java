package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Intro screen as a step; it carries no document type of its own.
 */
public final class IntroStep implements StepType {

    public static final IntroStep INSTANCE = new IntroStep();

    private IntroStep() {
    }

    public String toString() {
        return "Intro";
    }
}
