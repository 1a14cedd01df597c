/*
 * ImageGatheringListener that ignores results and rejects every frame but, unlike the idle
 * listener, exposes a state flow holding StateDefaults.IDLE, so collectors receive that one value.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository$LivenessRepositoryResult;

import unnamed.Flow;
import unnamed.MutableStateFlow;
import unnamed.StateFlows;
import unnamed.UnitValue;

public final class PendingLivenessState implements ImageGatheringListener {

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
        return false;
    }

    /**
     * Declared after the methods but set during construction, so getState never sees it unset.
     */
    public final MutableStateFlow state = StateFlows.create(StateDefaults.IDLE);
}
