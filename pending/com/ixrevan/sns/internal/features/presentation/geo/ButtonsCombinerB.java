/*
 * Suspend lambda that merges two ButtonSpec values into one ButtonsPanel, keeping them in the
 * order they were received.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.ke1;
import unnamed.r24;
import unnamed.rd1;

public final class ButtonsCombinerB extends r24 implements ke1 {
    public ButtonSpec first;
    public ButtonSpec second;

    public ButtonsCombinerB(Continuation continuation) {
        super(3, continuation);
    }

    @Override // unnamed.ke1
    public final Object invoke(Object firstValue, Object secondValue, Object continuationValue) {
        ButtonSpec buttonSpec = (ButtonSpec) firstValue;
        ButtonSpec buttonSpec2 = (ButtonSpec) secondValue;
        Continuation continuation = (Continuation) continuationValue;
        ButtonsCombinerB buttonsCombinerB = new ButtonsCombinerB(continuation);
        buttonsCombinerB.first = buttonSpec;
        buttonsCombinerB.second = buttonSpec2;
        return buttonsCombinerB.invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        // The specs are passed to ButtonsPanel unchanged, nulls included, with the first input
        // first.
        ButtonSpec buttonSpec = this.first;
        ButtonSpec buttonSpec2 = this.second;
        return new ButtonsPanel(buttonSpec, buttonSpec2);
    }
}
