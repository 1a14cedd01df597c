/*
 * Adapts the renderer's form callbacks to one Kotlin Function1. The kind is fixed at construction
 * and picks the target. The renderer and form state are captured, so only the invoke argument
 * changes from call to call.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import com.ixrevan.sns.databinding.SnsSumsubidStateAgreementsBinding;
import com.ixrevan.sns.internal.features.presentation.sumsubid.FormState;

import kotlin.jvm.functions.Function1;

/**
 * A single Function1 serves the form callbacks, chosen by kind. Kinds 0 and 1 expect a
 * SnsSumsubidStateAgreementsBinding; every other kind expects a link string.
 */
public final class FormCallback implements Function1 {

    public final int kind;
    public final FormState state;
    public final SumsubIdRenderer renderer;

    public FormCallback(SumsubIdRenderer sumsubIdRenderer, FormState formState) {
        // The two-argument constructor always yields kind 0, which is the full form bind.
        this.kind = 0;
        this.state = formState;
        this.renderer = sumsubIdRenderer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // If the argument does not match the type this kind expects, the cast fails with
                // ClassCastException before the renderer is reached.
                return SumsubIdRenderer.bindFormState$lambda$14(this.state, this.renderer, (SnsSumsubidStateAgreementsBinding) obj);
            case 1:
                return SumsubIdRenderer.bindFormEnabled$lambda$20(this.renderer, this.state, (SnsSumsubidStateAgreementsBinding) obj);
            case 2:
                // Kinds 2 and 3 both pass the clicked link to the state's onLinkClick and send the
                // result to eventSink. The renderer attaches kind 2 to the agreement text and kind
                // 3 to the consent text.
                return SumsubIdRenderer.onFormInput$lambda$11(this.renderer, this.state, (String) obj);
            default:
                return SumsubIdRenderer.bindFormState$lambda$14$lambda$8(this.renderer, this.state, (String) obj);
        }
    }

    public FormCallback(SumsubIdRenderer sumsubIdRenderer, FormState formState, int i) {
        this.kind = i;
        this.state = formState;
        this.renderer = sumsubIdRenderer;
    }
}
