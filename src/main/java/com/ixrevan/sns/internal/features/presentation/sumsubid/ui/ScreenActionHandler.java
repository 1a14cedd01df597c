/*
 * Wraps a questionnaire button action as a no-argument Kotlin function for a click listener. Kind
 * 0 sends the state's primaryAction and any other kind sends its secondaryAction, both through the
 * renderer's handleResult.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import com.ixrevan.sns.internal.features.presentation.sumsubid.QuestionnaireState;

import kotlin.jvm.functions.Function0;

public final class ScreenActionHandler implements Function0 {

    public final int kind;
    public final SumsubIdRenderer renderer;
    public final QuestionnaireState state;

    /**
     * The renderer uses kind 0 for the primary button and kind 1 for the secondary button.
     */
    public ScreenActionHandler(int i, QuestionnaireState questionnaireState, SumsubIdRenderer sumsubIdRenderer) {
        this.kind = i;
        this.renderer = sumsubIdRenderer;
        this.state = questionnaireState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SumsubIdRenderer.onQuestionnaireNext$lambda$2(this.renderer, this.state);
            default:
                return SumsubIdRenderer.onQuestionnaireSubmit$lambda$0(this.renderer, this.state);
        }
    }
}
