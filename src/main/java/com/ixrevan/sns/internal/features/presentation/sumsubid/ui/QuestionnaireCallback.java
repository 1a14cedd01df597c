/*
 * Adapts the renderer's questionnaire callbacks to one Kotlin Function1. The kind is chosen at
 * construction, and the same state and renderer are captured for every call.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import com.ixrevan.sns.databinding.SnsSumsubidStateEmailBinding;
import com.ixrevan.sns.internal.features.presentation.sumsubid.QuestionnaireState;

import kotlin.jvm.functions.Function1;

public final class QuestionnaireCallback implements Function1 {

    public final int kind;
    public final QuestionnaireState state;
    public final SumsubIdRenderer renderer;

    public QuestionnaireCallback(SumsubIdRenderer sumsubIdRenderer, QuestionnaireState questionnaireState) {
        // The two-argument constructor fixes kind 0, which the renderer attaches to links in the
        // subtitle.
        this.kind = 0;
        this.renderer = sumsubIdRenderer;
        this.state = questionnaireState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 takes a clicked link string, kind 1 does the full bind, and any other kind
        // refreshes the fields; kinds 1 and above take a SnsSumsubidStateEmailBinding.
        switch (this.kind) {
            case 0:
                // The clicked link string is passed on but never read, because the target sends
                // the questionnaire's linkAction whatever was clicked.
                return SumsubIdRenderer.bindQuestionnaire$lambda$13$lambda$12(this.renderer, this.state, (String) obj);
            case 1:
                return SumsubIdRenderer.bindQuestionnaire$lambda$13(this.state, this.renderer, (SnsSumsubidStateEmailBinding) obj);
            default:
                return SumsubIdRenderer.bindQuestionnaireFields$lambda$17(this.state, this.renderer, (SnsSumsubidStateEmailBinding) obj);
        }
    }

    /**
     * The argument order differs from the two-argument constructor. The renderer passes 1 for the
     * full bind and 2 for the field refresh.
     */
    public QuestionnaireCallback(int i, QuestionnaireState questionnaireState, SumsubIdRenderer sumsubIdRenderer) {
        this.kind = i;
        this.state = questionnaireState;
        this.renderer = sumsubIdRenderer;
    }
}
