/*
 * Suspend predicate over a ProgressUpdate that returns true only when its progress is exactly
 * 1.0f. It never suspends, so callers get the answer straight away.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambda;
import unnamed.UnitValue;

public final class IsFullProgress extends SuspendLambda implements Function2 {
    public Object value;

    public IsFullProgress(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsFullProgress isFullProgress = new IsFullProgress(continuation);
        isFullProgress.value = obj;
        return isFullProgress;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ProgressUpdate progressUpdate = (ProgressUpdate) obj;
        Continuation continuation = (Continuation) completion;
        IsFullProgress isFullProgress = new IsFullProgress(continuation);
        isFullProgress.value = progressUpdate;
        // Resumes with Unit, which holds no failure, so invokeSuspend goes straight to the check.
        return isFullProgress.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Exact float comparison: 0.99999f gives false and 1.0f gives true, so completion is seen
        // only when progress is exactly 1.0f.
        return ((ProgressUpdate) this.value).progress == 1.0f;
    }
}
