/*
 * Kotlin suspend lambda with three arguments that combines a reading step and a progress value
 * into the matching reading state object. invoke copies its arguments into a fresh instance and
 * runs invokeSuspend at once. That body never suspends, so it returns its state directly. Progress
 * matters only for the READING step.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.ErrorLogger;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ReadingStepMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Per-call copies of the arguments. Because invoke creates a new instance on each call,
     * concurrent calls do not share them.
     */
    public Object step;

    public int progress;
    public ReadingStepMapper(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NfcReadController$ReadingStep step = (NfcReadController$ReadingStep) obj;
        // The second argument must be a Number. Its intValue is used as the progress.
        int intValue = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        ReadingStepMapper mapper = new ReadingStepMapper(continuation);
        mapper.step = step;
        mapper.progress = intValue;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure result, this rethrows it.
        ResultKt.throwOnFailure(obj);
        NfcReadController$ReadingStep step = (NfcReadController$ReadingStep) this.step;
        int progress = this.progress;
        // Examples: (READING, 40) gives new StateReading(40), and (SUCCESS, 100) gives the shared
        // success instance with 100 ignored.
        switch (step) {
            case IDLE:
                return ReadingIdleState.INSTANCE;
            case LISTENING:
                return ReadingListeningState.INSTANCE;
            case READING:
                return new StateReading(progress);
            case SUCCESS:
                return ReadingSuccessState.INSTANCE;
            case ERROR:
                return ReadingErrorState.INSTANCE;
            default:
                // A step outside the five listed ones is logged as an unexpected branch and
                // produces null.
                ErrorLogger.unexpectedBranch();
                return null;
        }
    }
}
