/*
 * Suspend lambda that stops a liveness session: it cancels the handler's session job, then closes
 * and drops the repository's WebSocket. It runs to completion without suspending and returns Unit.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.DebugLogger;

import unnamed.ResultUtils;
import unnamed.SuspendLambda;
import unnamed.UnitValue;
import unnamed.WebSocket;
import unnamed.WebSocketImpl;

public final class DisconnectAction extends SuspendLambda implements Function2 {
    public final LivenessSessionHandler sessionHandler;

    public DisconnectAction(LivenessSessionHandler sessionHandler, Continuation continuation) {
        super(2, continuation);
        this.sessionHandler = sessionHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Captures only the handler; the incoming value is ignored.
        return new DisconnectAction(this.sessionHandler, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Builds a fresh instance per call and runs it at once, so no state is shared between
        // invocations.
        return new DisconnectAction(this.sessionHandler, continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any shutdown work.
        ResultUtils.throwOnFailure(obj);
        LivenessSessionHandler sessionHandler = this.sessionHandler;
        DebugLogger.log("LivenessSessionHandler: stopped");
        // Cancelling the job first asks session coroutines to stop before the connection goes
        // away.
        sessionHandler.sessionJob.cancel();
        Liveness3dFaceRepository repository = sessionHandler.repository;
        DebugLogger.log("Liveness3dFaceRepository.disconnect");
        WebSocket webSocket = repository.webSocket;
        if (webSocket != null) {
            // 1000 is the normal closure code
            ((WebSocketImpl) webSocket).close(1000, "disconnect");
        }
        // Cleared even when already null, so a second disconnect finds no socket and closes
        // nothing.
        repository.webSocket = null;
        return UnitValue.INSTANCE;
    }
}
