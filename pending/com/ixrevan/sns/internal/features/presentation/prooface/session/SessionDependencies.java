/*
 * Bundles what a liveness session needs to run: the coroutine scope it launches in, a state flow,
 * the session steps, and the face and frame analyzers. It only stores these references and holds
 * no logic.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.features.presentation.prooface.FaceAnalyzer;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FrameAnalyzer;

import unnamed.CoroutineScope;
import unnamed.Flow;

public final class SessionDependencies {

    public final CoroutineScope scope;

    public final Flow stateFlow;

    public final SessionSteps sessionSteps;

    public final FaceAnalyzer faceAnalyzer;

    /**
     * Typed as FrameAnalyzer; the constructor fills it from its frameAnalyzer argument.
     */
    public final FrameAnalyzer bitmapUtils;

    public SessionDependencies(CoroutineScope coroutineScope, Flow flow, SessionSteps sessionSteps, FaceAnalyzer faceAnalyzer, FrameAnalyzer frameAnalyzer) {
        this.scope = coroutineScope;
        this.stateFlow = flow;
        this.sessionSteps = sessionSteps;
        this.faceAnalyzer = faceAnalyzer;
        this.bitmapUtils = frameAnalyzer;
    }
}
