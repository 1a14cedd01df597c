/*
 * Three-argument suspend lambda that combines two ButtonSpec values into a ButtonsPanel. The first
 * argument becomes the primary button, the second the secondary button, and the third is the
 * continuation. Each invoke builds a new instance holding the pair and runs its body at once.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.TriFunction;
import unnamed.UnitValue;

public final class ButtonsPanelLambda extends SuspendLambda implements TriFunction {

    public ButtonSpec primaryButton;
    public ButtonSpec secondaryButton;

    public ButtonsPanelLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments must be ButtonSpec or null; any other type fails the cast, and a
        // null gives a panel with that button missing.
        ButtonsPanelLambda buttonsPanelLambda = new ButtonsPanelLambda((Continuation) obj3);
        buttonsPanelLambda.primaryButton = (ButtonSpec) obj;
        buttonsPanelLambda.secondaryButton = (ButtonSpec) obj2;
        return buttonsPanelLambda.invokeSuspend(UnitValue.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new ButtonsPanel(this.primaryButton, this.secondaryButton);
    }
}
