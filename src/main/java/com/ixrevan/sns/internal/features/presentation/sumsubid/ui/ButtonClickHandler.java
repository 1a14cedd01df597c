/*
 * Wraps one of two agreement-form button actions as a no-argument Kotlin function, so that a click
 * listener can run it later. Kind 0 sends the form's primaryAction through the renderer, and any
 * other kind sends its secondaryAction.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import com.ixrevan.sns.internal.features.presentation.sumsubid.FormState;

import kotlin.jvm.functions.Function0;

public final class ButtonClickHandler implements Function0 {

    public final int kind;
    public final SumsubIdRenderer renderer;
    public final FormState formState;

    public ButtonClickHandler(SumsubIdRenderer sumsubIdRenderer, FormState formState, int i) {
        this.kind = i;
        this.renderer = sumsubIdRenderer;
        this.formState = formState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SumsubIdRenderer.onFormAction$lambda$31$lambda$30(this.renderer, this.formState);
            default:
                return SumsubIdRenderer.onFormAction$lambda$31$lambda$29(this.renderer, this.formState);
        }
    }
}
