/*
 * Kotlin one-argument function that picks a text resolver by a fixed kind code and asks it for a
 * display string from the shared DynamicRepository. Kinds 0 and 3–6 expect a String key. Kinds 1
 * and 2 expect a CaptureResult.
 */
package com.ixrevan.sns.internal.core.presentation.helper;

import com.ixrevan.sns.internal.core.presentation.helper.camera.CameraHelper;
import com.ixrevan.sns.internal.features.data.model.common.CaptureResult;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.PhotoStepStateHelper;

import kotlin.jvm.functions.Function1;

public final class StepMapperFunction implements Function1 {
    /**
     * Selector for the resolver. Values 0–5 map to specific resolvers. Any other value, 6 or
     * negative included, falls through to the details text.
     */
    public final int kind;
    public final DynamicRepository repository;

    public StepMapperFunction(DynamicRepository repository, int i) {
        kind = i;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type that the chosen resolver needs. Passing a CaptureResult
        // with kind 0, for example, throws ClassCastException.
        switch (kind) {
            case 0:
                return StepHelper.resolveStepText(repository, (String) obj);
            case 1:
                return CameraHelper.resolveCaptureTitle(repository, (CaptureResult) obj);
            case 2:
                return CameraHelper.resolveCaptureText(repository, (CaptureResult) obj);
            case 3:
                return PhotoStepStateHelper.resolveText(repository, (String) obj);
            case 4:
                return PhotoStepStateHelper.resolveHintText(repository, (String) obj);
            case 5:
                return PhotoStepStateHelper.resolveBriefText(repository, (String) obj);
            default:
                return PhotoStepStateHelper.resolveDetailsText(repository, (String) obj);
        }
    }
}
