/*
 * Do-nothing ImageGatheringListener: its state flow yields no values, results are ignored, and
 * every frame check fails.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class IdleLivenessState implements ImageGatheringListener {

    /**
     * An empty flow, so collectors receive no state values from this listener.
     */
    public final Flow state = FlowKt.emptyFlow();

    @Override
    public final Object emitLivenessResult(Liveness3dFaceRepository.LivenessRepositoryResult result, Continuation continuation) {
        return Unit.INSTANCE;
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
