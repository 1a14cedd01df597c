package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * The SDK's own VideoIdent screen as a step; it carries no document type of its own.
 */
public final class VideoIdentStep implements StepType {

    public static final VideoIdentStep INSTANCE = new VideoIdentStep();

    private VideoIdentStep() {
    }

    public String toString() {
        return "VideoIdent";
    }
}
