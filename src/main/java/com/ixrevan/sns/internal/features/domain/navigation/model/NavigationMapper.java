/*
 * Maps any step type to a DocumentType. NavigationItem steps supply their own type string, the
 * video-ident singleton maps to a fixed name, and the remaining singleton steps plus UnknownStep
 * map to a fixed unknown-type name. Matching runs in that order, so a step that is a
 * NavigationItem never reaches the later checks.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationMapper {
    public static final DocumentType toCommonType(StepType stepType) {
        if (stepType instanceof NavigationItem) {
            return ((NavigationItem) stepType).toCommonType();
        }
        // Each singleton step is matched by Intrinsics.areEqual against its INSTANCE.
        if (Intrinsics.areEqual(stepType, VideoIdentStep.INSTANCE)) {
            return new DocumentType("VIDEO_IDENT");
        }
        // Steps that carry no document type of their own
        if (Intrinsics.areEqual(stepType, IntroStep.INSTANCE) ? true : Intrinsics.areEqual(stepType, AgreementStep.INSTANCE) ? true : Intrinsics.areEqual(stepType, InstructionsStep.INSTANCE) ? true : Intrinsics.areEqual(stepType, PreviewStep.INSTANCE) ? true : Intrinsics.areEqual(stepType, StatusStep.INSTANCE) ? true : Intrinsics.areEqual(stepType, WelcomeStep.INSTANCE) ? true : Intrinsics.areEqual(stepType, ReviewStep.INSTANCE) ? true : Intrinsics.areEqual(stepType, FinishStep.INSTANCE) ? true : Intrinsics.areEqual(stepType, ConfirmationStep.INSTANCE) ? true : stepType instanceof UnknownStep) {
            return new DocumentType("TYPE_UNKNOWN");
        }
        // Every StepType is matched above; a new step type must be added there.
        throw new NoWhenBranchMatchedException();
    }
}
