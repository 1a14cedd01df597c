package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own Agreement screen as a step; it carries no document type of its own.
 */
public final class AgreementStep implements StepType {

    public static final AgreementStep INSTANCE = new AgreementStep();

    private AgreementStep() {
    }

    public String toString() {
        return "Agreement";
    }
}
