/*
 * Suspend lambda that builds the Continue button: it reads the text stored under the
 * continue-action key in the dynamic resources and pairs it with the ContinueAction singleton in a
 * new ButtonSpec.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import unnamed.ai4;
import unnamed.nw1;
import unnamed.r24;
import unnamed.rd1;

public final class ContinueActionLambda extends r24 implements Function1 {
    public final ProofOfAddressLocationViewModel $viewModel;
    public final DynamicRepository $resources;

    /**
     * The lambda captures only the resources and the view model; the 1 passed to super matches the
     * single continuation argument of Function1.
     */
    public ContinueActionLambda(DynamicRepository resources, ProofOfAddressLocationViewModel viewModel, Continuation continuation) {
        super(1, continuation);
        this.$viewModel = viewModel;
        this.$resources = resources;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        ProofOfAddressLocationViewModel viewModel = this.$viewModel;
        return new ContinueActionLambda(this.$resources, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        ProofOfAddressLocationViewModel viewModel = this.$viewModel;
        return new ContinueActionLambda(this.$resources, viewModel, continuation).invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        DynamicRepository resources = this.$resources;
        ContinueAction continueAction = ContinueAction.INSTANCE;
        nw1[] cacheProperties = ProofOfAddressLocationViewModel.cacheProperties;
        String text = resources.getString("sns_geolocation_action_continue");
        // A missing key falls back to an empty text, so a Continue ButtonSpec is always returned,
        // possibly with a blank label.
        if (text == null) {
            text = "";
        }
        return new ButtonSpec(text, continueAction);
    }
}
