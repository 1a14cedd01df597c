/*
 * A zero-argument lambda that returns the ExitSurveyFragment it was built with.
 * ViewModelStoreOwnerProvider wraps it as its owner source.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;

public final class StoreOwnerProvider extends LambdaBase implements FaceDetectorInput {
    public final ExitSurveyFragment $ownerProducer;

    public StoreOwnerProvider(ExitSurveyFragment exitSurveyFragment) {
        super(0);
        this.$ownerProducer = exitSurveyFragment;
    }

    @Override
    public final Object invoke() {
        return this.$ownerProducer;
    }
}
