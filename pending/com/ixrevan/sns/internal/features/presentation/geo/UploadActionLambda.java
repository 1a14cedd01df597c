/*
 * Suspend lambda that chooses one button from two integer counts and the view model's
 * skipDocumentStep flag. When the document step is not skipped it always returns the upload
 * button; when it is skipped it returns the cannot-share button only if the counts call for it,
 * and null otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.ke1;
import unnamed.r24;
import unnamed.rd1;

public final class UploadActionLambda extends r24 implements ke1 {
    public int I$0;
    public int I$1;
    public final ProofOfAddressLocationViewModel $viewModel;
    public final DynamicRepository $resources;

    public UploadActionLambda(DynamicRepository resources, ProofOfAddressLocationViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.$viewModel = viewModel;
        this.$resources = resources;
    }

    @Override // unnamed.ke1
    public final Object invoke(Object firstValue, Object secondValue, Object continuationValue) {
        // The two inputs arrive boxed as Number and are stored into I$0 and I$1 on a fresh
        // instance, which then runs immediately.
        int first = ((Number) firstValue).intValue();
        int second = ((Number) secondValue).intValue();
        Continuation continuation = (Continuation) continuationValue;
        UploadActionLambda uploadActionLambda = new UploadActionLambda(this.$resources, this.$viewModel, continuation);
        uploadActionLambda.I$0 = first;
        uploadActionLambda.I$1 = second;
        return uploadActionLambda.invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        int first = this.I$0;
        int second = this.I$1;
        boolean showCannotShare = true;
        // The cannot-share option is hidden only when the first count is below 2 and the second is
        // at most 1; for example (1, 1) hides it, while (2, 0) or (0, 2) shows it.
        if (first < 2 && second <= 1) {
            showCannotShare = false;
        }
        // The flag is read from the view model on every run, so its current value decides the
        // branch; the counts only matter when it is true.
        boolean skipDocumentStep = this.$viewModel.skipDocumentStep;
        String text = "";
        if (!skipDocumentStep) {
            String uploadText = this.$resources.getString("sns_geolocation_action_uploadDocument");
            // A missing upload text leaves the label empty instead of failing.
            if (uploadText != null) {
                text = uploadText;
            }
            UploadAction uploadAction = UploadAction.INSTANCE;
            return new ButtonSpec(text, uploadAction);
        }
        if (showCannotShare) {
            String cannotShareText = this.$resources.getString("sns_geolocation_action_cannotShare");
            // The same empty-text fallback applies to the cannot-share label.
            if (cannotShareText != null) {
                text = cannotShareText;
            }
            ShareAction shareAction = ShareAction.INSTANCE;
            return new ButtonSpec(text, shareAction);
        }
        // Reached only when the document step is skipped and the cannot-share option is hidden.
        return null;
    }
}
