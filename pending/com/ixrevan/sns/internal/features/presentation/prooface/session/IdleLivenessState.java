/*
 * Do-nothing ImageGatheringListener: its state flow yields no values, results are ignored, and
 * every frame check fails.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository$LivenessRepositoryResult;

import unnamed.EmptyFlows;
import unnamed.Flow;
import unnamed.UnitValue;

public final class IdleLivenessState implements ImageGatheringListener {

    /**
     * An empty flow, so collectors receive no state values from this listener.
     */
    public final Flow state = EmptyFlows.INSTANCE;

    @Override
    public final Object emitLivenessResult(Liveness3dFaceRepository$LivenessRepositoryResult result, LivenessResultLambda livenessResultLambda) {
        return UnitValue.INSTANCE;
    }

    @Override
    public final Flow getState() {
        return this.state;
    }

    @Override
    public final boolean checkFrame(ImageProxy imageProxy, RectF rectF, float f) {
        // Returning false rejects every frame regardless of the image, rectangle or value passed.
        return false;
    }
}
