/*
 * One vd1 implementation stands in for many no-argument lambdas. The constructor fixes an int kind
 * and a target object. invoke switches on kind, casts target to the type that branch needs, and
 * returns what one static method yields. Kinds 0 through 28 each have their own case, and every
 * other value, negative ones included, falls to default. Nothing runs at construction, and each
 * invoke call runs the selected method again.
 */
package com.ixrevan.sns.internal.features.domain;

import android.view.View;

import com.ixrevan.sns.internal.features.domain.utils.LogContext;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCaptureFragment;
import com.ixrevan.sns.internal.features.presentation.esign.ESignFragment;
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.otp.OtpFragment;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.PaymentMethodSelectorViewModel;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdReadViewModel;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;
import com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment;

import unnamed.vd1;

// Dispatches to the lambda body selected by kind; kinds above 28 go to the verification code screen.
public final class LambdaFactoryInvoker implements vd1 {
    /**
     * Fixed for the object's lifetime, so one instance always runs the same branch.
     */
    public final int kind;
    /**
     * Untyped so that one field can serve every branch. Each branch casts it, and a target that
     * does not match the kind fails with ClassCastException only when invoke runs, not when the
     * object is built.
     */
    public final Object target;

    public LambdaFactoryInvoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The cases are listed from high to low with default first. Order has no effect on a
        // switch, so a new kind only needs a case label that is not already used.
        switch (kind) {
            // Reached for every kind outside 0 to 28. For example, kind 29 and kind -1 both land
            // here and cast target to VerificationCodeFragment.
            default:
                return com.ixrevan.sns.internal.features.presentation.verification2.code.VerificationCodeFragment.provideValue((com.ixrevan.sns.internal.features.presentation.verification2.code.VerificationCodeFragment) target);
            case 28:
                return com.ixrevan.sns.internal.features.presentation.verification.VerificationScreen.provideValue((com.ixrevan.sns.internal.features.presentation.verification.VerificationScreen) target);
            case 27:
                return com.ixrevan.sns.internal.features.presentation.support.SupportScreen.provideValue((com.ixrevan.sns.internal.features.presentation.support.SupportScreen) target);
            case 26:
                return com.ixrevan.sns.internal.features.presentation.status.StatusScreen.provideValue((com.ixrevan.sns.internal.features.presentation.status.StatusScreen) target);
            case 25:
                return com.ixrevan.sns.internal.features.presentation.result.ResultScreen.provideValue((com.ixrevan.sns.internal.features.presentation.result.ResultScreen) target);
            case 24:
                return RestrictionsFragment.createPresenterFactory((RestrictionsFragment) target);
            case 23:
                return SNSQuestionnaireFragment.provideValue((SNSQuestionnaireFragment) target);
            case 22:
                return com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewScreen.provideValue((com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewScreen) target);
            case 21:
                return MrtdReadViewModel.startDocumentLoad((MrtdReadViewModel) target);
            case 20:
                return com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPreviewScreen.provideValue((com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPreviewScreen) target);
            case 19:
                return com.ixrevan.sns.internal.features.presentation.preview.photo.common.PhotoPreviewScreen.provideValue((com.ixrevan.sns.internal.features.presentation.preview.photo.common.PhotoPreviewScreen) target);
            case 18:
                return com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.pin.EidPinScreen.provideValue((com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.pin.EidPinScreen) target);
            case 17:
                return com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataScreen.provideValue((com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataScreen) target);
            case 16:
                return com.ixrevan.sns.internal.features.presentation.poa.ProofOfAddressScreen.provideValue((com.ixrevan.sns.internal.features.presentation.poa.ProofOfAddressScreen) target);
            case 15:
                return PaymentMethodSelectorViewModel.finishFlow((PaymentMethodSelectorViewModel) target);
            case 14:
                return OtpFragment.createViewModelFactory((OtpFragment) target);
            case 13:
                return SNSAppActivity.provideValue((SNSAppActivity) target);
            case 12:
                return com.ixrevan.sns.internal.features.presentation.intro.IntroScreen.provideValue((com.ixrevan.sns.internal.features.presentation.intro.IntroScreen) target);
            case 11:
                // Unlike most branches, the target is not the class that owns the method; it must
                // be a LogContext.
                return com.ixrevan.sns.internal.features.presentation.geo.GeoActions.provideValue((LogContext) target);
            case 10:
                return ExitSurveyFragment.createViewModelFactory((ExitSurveyFragment) target);
            case 9:
                return ESignFragment.createViewModelFactory((ESignFragment) target);
            case 8:
                return com.ixrevan.sns.internal.features.presentation.error.ErrorController.provideValue((com.ixrevan.sns.internal.features.presentation.error.ErrorController) target);
            case 7:
                return com.ixrevan.sns.internal.features.presentation.common.WarningBottomSheetPresenter.hideSheet((com.ixrevan.sns.internal.features.presentation.common.WarningBottomSheetPresenter) target);
            case 6:
                return com.ixrevan.sns.internal.features.presentation.camera.CameraPreview.provideValue((com.ixrevan.sns.internal.features.presentation.camera.CameraPreview) target);
            case 5:
                return com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.SelfieCameraScreen.provideValue((com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.SelfieCameraScreen) target);
            case 4:
                return com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraScreen.provideValue((com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraScreen) target);
            case 3:
                // The target here must be an Android View, not a screen object. Kind 2 below
                // likewise expects a DocumentCaptureFragment even though the method lives on
                // DocumentCaptureActions.
                return com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentViewActions.provideValue((View) target);
            case 2:
                return com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCaptureActions.provideValue((DocumentCaptureFragment) target);
            case 1:
                return com.ixrevan.sns.internal.features.presentation.camera.CameraScreen.provideValue((com.ixrevan.sns.internal.features.presentation.camera.CameraScreen) target);
            case 0:
                // The one branch that calls into the domain package; the target must be the
                // DomainDataLoader itself.
                return DomainDataLoader.provideValue((DomainDataLoader) target);
        }
    }
}
