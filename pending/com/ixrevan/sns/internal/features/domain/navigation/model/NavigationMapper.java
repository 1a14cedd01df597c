package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import unnamed.ErrorLogger;
import unnamed.ObjectEquality;

public abstract class NavigationMapper {
    /**
     * Maps a step to a DocumentType. Navigation items supply their own type, video ident gets
     * VIDEO_IDENT, and the listed steps get TYPE_UNKNOWN.
     */
    public static final DocumentType toCommonType(StepType stepType) {
        if (stepType instanceof NavigationItem) {
            return ((NavigationItem) stepType).toCommonType();
        }
        if (ObjectEquality.areEqual(stepType, VideoIdentStep.INSTANCE)) {
            return new DocumentType("VIDEO_IDENT");
        }
        // Steps that carry no document type of their own
        if (ObjectEquality.areEqual(stepType, IntroStep.INSTANCE) ? true : ObjectEquality.areEqual(stepType, AgreementStep.INSTANCE) ? true : ObjectEquality.areEqual(stepType, InstructionsStep.INSTANCE) ? true : ObjectEquality.areEqual(stepType, PreviewStep.INSTANCE) ? true : ObjectEquality.areEqual(stepType, StatusStep.INSTANCE) ? true : ObjectEquality.areEqual(stepType, WelcomeStep.INSTANCE) ? true : ObjectEquality.areEqual(stepType, ReviewStep.INSTANCE) ? true : ObjectEquality.areEqual(stepType, FinishStep.INSTANCE) ? true : ObjectEquality.areEqual(stepType, ConfirmationStep.INSTANCE) ? true : stepType instanceof UnknownStep) {
            return new DocumentType("TYPE_UNKNOWN");
        }
        // Any StepType not matched above is logged and yields null. Callers must handle that, and
        // a new step type must be added above.
        ErrorLogger.log();
        return null;
    }
}
