/*
 * Function reference to TerminalStateHolder.awaitTerminalState: given a continuation, it suspends
 * until the first item of the holder's terminal state flow, taken through a FlowTransform, is
 * available and returns it.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import unnamed.FlowAwaiter;
import unnamed.FlowTransform;
import unnamed.FunctionReferenceAdapter;
import unnamed.MutableStateFlow;

public final class AwaitTerminalFunction extends FunctionReferenceAdapter implements Function1 {
    public AwaitTerminalFunction(Object obj) {
        super(1, obj, TerminalStateHolder.class, "awaitTerminalState", "awaitTerminalState(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        MutableStateFlow terminalState = ((TerminalStateHolder) this.receiver).terminalState;
        // The bound receiver must be a TerminalStateHolder; the cast fails for any other object.
        return FlowAwaiter.awaitFirst(new FlowTransform(terminalState, 1), continuation);
    }
}
