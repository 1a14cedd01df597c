/*
 * Suspend lambda with no arguments that builds one ButtonSpec from the view model's
 * skipDocumentStep flag and strings looked up in a DynamicRepository. Each invoke makes a fresh
 * copy through create and runs its body at once. When skipDocumentStep is set, the button takes
 * its text from sns_geolocation_action_cannotShare and its intent is ShareAction. Otherwise it
 * takes its text from sns_geolocation_action_uploadDocument and its intent is UploadAction.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.UnitValue;

public final class ButtonSpecLambda extends SuspendLambda implements Function1 {

    public final ProofOfAddressLocationViewModel viewModel;
    public final DynamicRepository strings;

    public ButtonSpecLambda(DynamicRepository dynamicRepository, ProofOfAddressLocationViewModel proofOfAddressLocationViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = proofOfAddressLocationViewModel;
        this.strings = dynamicRepository;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ButtonSpecLambda(this.strings, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the continuation is passed in; the view model and repository come from the instance
        // that create is called on.
        return ((ButtonSpecLambda) create((Continuation) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ProofOfAddressLocationViewModel proofOfAddressLocationViewModel = this.viewModel;
        DynamicRepository dynamicRepository = this.strings;
        // The flag is read each time the body runs, not when the lambda is built.
        if (proofOfAddressLocationViewModel.skipDocumentStep) {
            String cannotShareText = dynamicRepository.getString("sns_geolocation_action_cannotShare");
            // A missing string becomes an empty label, so ButtonSpec.hashCode, which calls
            // text.hashCode, never meets a null text from this lambda.
            if (cannotShareText == null) {
                cannotShareText = "";
            }
            return new ButtonSpec(cannotShareText, ShareAction.INSTANCE);
        }
        String uploadDocumentText = dynamicRepository.getString("sns_geolocation_action_uploadDocument");
        if (uploadDocumentText == null) {
            uploadDocumentText = "";
        }
        // Both branches always give the button an intent, so hasIntent is true for every
        // ButtonSpec built here.
        return new ButtonSpec(uploadDocumentText, UploadAction.INSTANCE);
    }
}
