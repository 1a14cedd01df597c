/*
 * Suspend lambda that reacts to each view-model state. When the state is a ConfirmAddressForm it
 * builds a single-page FormState from that form's title, subtitle and items and writes it into the
 * view model's stateFlow. Every other state passes through without effect.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.core.presentation.base.ViewModelState;
import com.ixrevan.sns.internal.core.presentation.form.FormOptions;
import com.ixrevan.sns.internal.core.presentation.form.FormPage;
import com.ixrevan.sns.internal.core.presentation.form.FormState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ai4;
import unnamed.cg2;
import unnamed.j40;
import unnamed.r24;
import unnamed.rd1;
import unnamed.wy3;

public final class InfoPanelHandler extends r24 implements Function2 {
    public Object L$0;
    public final ProofOfAddressLocationViewModel $viewModel;

    public InfoPanelHandler(ProofOfAddressLocationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InfoPanelHandler infoPanelHandler = new InfoPanelHandler(this.$viewModel, continuation);
        infoPanelHandler.L$0 = obj;
        return infoPanelHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuationValue) {
        ViewModelState state = (ViewModelState) obj;
        Continuation continuation = (Continuation) continuationValue;
        InfoPanelHandler infoPanelHandler = new InfoPanelHandler(this.$viewModel, continuation);
        infoPanelHandler.L$0 = state;
        return infoPanelHandler.invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        ViewModelState state = (ViewModelState) this.L$0;
        if (state instanceof ConfirmAddressForm) {
            cg2 stateFlow = this.$viewModel.stateFlow;
            ConfirmAddressForm confirmAddressForm = (ConfirmAddressForm) state;
            CharSequence title = confirmAddressForm.title;
            // Title and subtitle are turned into plain strings, and a null text stays null.
            String titleText = title != null ? title.toString() : null;
            CharSequence subtitle = confirmAddressForm.subtitle;
            // The form holds exactly one FormPage passed through j40.e; the FormPage and the
            // FormState both get 0 as their first argument, and the FormState also gets a null
            // third argument and default FormOptions.
            FormState formState = new FormState(0, j40.e(new FormPage(0, titleText, subtitle != null ? subtitle.toString() : null, confirmAddressForm.formItems)), null, new FormOptions());
            // stateFlow is cast to wy3 so p can be called with a null first argument and the new
            // state; the getClass call throws first if the flow is null.
            wy3 mutableFlow = (wy3) stateFlow;
            mutableFlow.getClass();
            mutableFlow.p(null, formState);
        }
        // States of any other type reach this return without touching stateFlow.
        return ai4.a;
    }
}
