package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Review screen as a step; it carries no document type of its own.
 */
public final class ReviewStep implements StepType {

    public static final ReviewStep INSTANCE = new ReviewStep();

    private ReviewStep() {
    }

    public String toString() {
        return "Review";
    }
}
