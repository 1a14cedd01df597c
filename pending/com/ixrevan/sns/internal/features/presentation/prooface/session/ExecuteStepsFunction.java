/*
 * Function reference to LivenessSessionHandler.executeSessionSteps: invoking it with a
 * continuation runs that suspend method on the bound handler through its access$ bridge. It lets
 * the method be passed around as a one-argument function.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionReferenceAdapter;

public final class ExecuteStepsFunction extends FunctionReferenceAdapter implements Function1 {
    public ExecuteStepsFunction(LivenessSessionHandler livenessSessionHandler) {
        super(1, livenessSessionHandler, LivenessSessionHandler.class, "executeSessionSteps", "executeSessionSteps(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return LivenessSessionHandler.access$executeSessionSteps((LivenessSessionHandler) this.receiver, continuation);
    }
}
