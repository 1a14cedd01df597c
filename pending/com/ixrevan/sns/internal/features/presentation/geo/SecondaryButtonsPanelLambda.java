/*
 * Three-argument suspend lambda that builds a ButtonsPanel, with the first argument as the primary
 * button and the second as the secondary button; the third is the continuation. It behaves the
 * same as ButtonsPanelLambda. Each invoke creates a new instance, so no state carries over between
 * calls.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.TriFunction;
import unnamed.UnitValue;

public final class SecondaryButtonsPanelLambda extends SuspendLambda implements TriFunction {

    public ButtonSpec primaryButton;
    public ButtonSpec secondaryButton;

    public SecondaryButtonsPanelLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Non-ButtonSpec arguments fail the casts with ClassCastException; a null argument leaves
        // that button empty in the panel.
        SecondaryButtonsPanelLambda secondaryButtonsPanelLambda = new SecondaryButtonsPanelLambda((Continuation) obj3);
        secondaryButtonsPanelLambda.primaryButton = (ButtonSpec) obj;
        secondaryButtonsPanelLambda.secondaryButton = (ButtonSpec) obj2;
        return secondaryButtonsPanelLambda.invokeSuspend(UnitValue.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new ButtonsPanel(this.primaryButton, this.secondaryButton);
    }
}
