/*
 * Routes a one-argument Kotlin callback to one of 28 static calls on other classes. Each instance
 * fixes a caseIndex and a target when it is built. invoke switches on the index, casts the stored
 * target and the incoming argument to the types that case expects, and hands back the callee's
 * return value unchanged. Indexes 0 through 26 each name a case, and every other index falls to
 * the default branch. Nothing checks that the index and target fit together until invoke runs, so
 * whoever creates an instance must pair them correctly.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.graphics.Bitmap;

import com.ixrevan.sns.core.data.model.SNSTrackEvents;
import com.ixrevan.sns.internal.core.common.NetworkManager;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepositoryData;
import com.ixrevan.sns.internal.features.domain.utils.LogContext;
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreenDelegate;
import com.ixrevan.sns.internal.features.presentation.common.WarningBottomSheetPresenter;
import com.ixrevan.sns.internal.features.presentation.consent.ConsentDialogDelegate;
import com.ixrevan.sns.internal.features.presentation.consent.ConsentFragmentDelegate;
import com.ixrevan.sns.internal.features.presentation.dialogs.bottomsheet.BottomSheetHelper;
import com.ixrevan.sns.internal.features.presentation.error.ErrorController;
import com.ixrevan.sns.internal.features.presentation.esign.ESignFragment;
import com.ixrevan.sns.internal.features.presentation.geo.GeoCallbacks;
import com.ixrevan.sns.internal.features.presentation.main.MainEventCallbacks;
import com.ixrevan.sns.internal.features.presentation.main.MainEventHandlers;
import com.ixrevan.sns.internal.features.presentation.main.MainEventTarget;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppViewModel;
import com.ixrevan.sns.internal.features.presentation.poa.PoaScreenDelegate;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainDelegate;
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewDelegate;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdExitConfirmation;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdInstructionBottomSheet;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdReadViewModel;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdState;
import com.ixrevan.sns.internal.features.presentation.prooface.ProofaceDelegate;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;
import com.ixrevan.sns.internal.features.presentation.simplepicker.SimplePickerDelegate;
import com.ixrevan.sns.internal.features.presentation.simplepicker.SimplePickerItem;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreenDelegate;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdDelegate;
import com.ixrevan.sns.internal.features.presentation.utils.PresentationUtils;
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationDelegate;
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationEvent;
import com.ixrevan.sns.internal.features.presentation.videoident.chat.VideoChatDelegate;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.LanguageSelectionFragment;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.LanguageSelectionViewModel;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentViewModel;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback that forwards to one of several targets, chosen by the case index.
 */
public final class MultiCaseFunction implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 to 26 pick a listed case; any other value, including
     * a negative one, takes the default branch.
     */
    public final int caseIndex;
    /**
     * Passed as the first argument of the chosen call. Its runtime type must match the cast of the
     * chosen case, or invoke throws ClassCastException; the constructor does not check this.
     */
    public final Object target;

    /**
     * Stores both values without validation, so a mismatched pair still constructs and only fails
     * on the first invoke.
     */
    public MultiCaseFunction(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both fields are copied to locals before the switch; they are final, so each call on one
        // instance always takes the same branch.
        int i = this.caseIndex;
        Object obj2 = this.target;
        // Example: new MultiCaseFunction(11, activity).invoke(type) casts activity to
        // SNSAppActivity and type to NetworkManager.NetworkType, then returns whatever
        // SNSAppActivity.onNetworkTypeChanged returns.
        switch (i) {
            case 0:
                return BaseDocumentFragment.onViewCreatedResult((BaseDocumentFragment) obj2, (String) obj);
            case 1:
                // Cases 1, 2, 7, 12 and 14 unbox the argument with booleanValue(), so a null
                // argument throws NullPointerException instead of reaching the callee.
                return CameraScreenDelegate.onBooleanChanged((CameraScreenDelegate) obj2, ((Boolean) obj).booleanValue());
            case 2:
                return WarningBottomSheetPresenter.notifyDismissed((WarningBottomSheetPresenter) obj2, ((Boolean) obj).booleanValue());
            case 3:
                return ConsentFragmentDelegate.onStringResult((ConsentFragmentDelegate) obj2, (String) obj);
            case 4:
                return ConsentDialogDelegate.onStringResult((ConsentDialogDelegate) obj2, (String) obj);
            case 5:
                return BottomSheetHelper.onStringResult((BottomSheetHelper) obj2, (String) obj);
            case 6:
                return ErrorController.onStringResult((ErrorController) obj2, (String) obj);
            case 7:
                return ESignFragment.onBottomSheetVisibilityChanged((ESignFragment) obj2, ((Boolean) obj).booleanValue());
            case 8:
                // The target here is a LogContext, not a GeoCallbacks instance. The argument is
                // cast to a raw Set, so the element types are not checked at this point.
                return GeoCallbacks.onSetChanged((LogContext) obj2, (Set) obj);
            case 9:
                // Cases 9 and 10 both take an SNSTrackEvents argument but differ in their target:
                // an SNSAppViewModel goes to MainEventHandlers, and a MainEventTarget goes to
                // MainEventCallbacks.
                return MainEventHandlers.onTrackEvent((SNSAppViewModel) obj2, (SNSTrackEvents) obj);
            case 10:
                return MainEventCallbacks.onTrackEvent((MainEventTarget) obj2, (SNSTrackEvents) obj);
            case 11:
                return SNSAppActivity.onNetworkTypeChanged((SNSAppActivity) obj2, (NetworkManager.NetworkType) obj);
            case 12:
                return PoaScreenDelegate.onBooleanChanged((PoaScreenDelegate) obj2, ((Boolean) obj).booleanValue());
            case 13:
                // Cases 13 and 15 and the default branch take a Throwable argument, so an error
                // callback can reuse this class by choosing the right index.
                return EidMainDelegate.onError((EidMainDelegate) obj2, (Throwable) obj);
            case 14:
                return PhotoPreviewDelegate.onBooleanChanged((PhotoPreviewDelegate) obj2, ((Boolean) obj).booleanValue());
            case 15:
                return MrtdReadViewModel.onError((MrtdReadViewModel) obj2, (Throwable) obj);
            case 16:
                return MrtdExitConfirmation.handleState((MrtdExitConfirmation) obj2, (MrtdState) obj);
            case 17:
                return MrtdInstructionBottomSheet.bindContent((MrtdInstructionBottomSheet) obj2, (DynamicRepositoryData) obj);
            case 18:
                return ProofaceDelegate.onDynamicData((ProofaceDelegate) obj2, (DynamicRepositoryData) obj);
            case 19:
                return SNSQuestionnaireFragment.onPickerResult((SNSQuestionnaireFragment) obj2, (DocumentPickerResult) obj);
            case 20:
                return SimplePickerDelegate.onItemSelected((SimplePickerDelegate) obj2, (SimplePickerItem) obj);
            case 21:
                return StatusScreenDelegate.onStringResult((StatusScreenDelegate) obj2, (String) obj);
            case 22:
                return SumsubIdDelegate.onSelection((SumsubIdDelegate) obj2, (DocumentSourceSelection) obj);
            case 23:
                // Here the target is itself a DocumentPickerResult. It is passed first and the
                // incoming result second, so the argument order of isSameSide matters.
                return PresentationUtils.isSameSide((DocumentPickerResult) obj2, (DocumentPickerResult) obj);
            case 24:
                return PhoneVerificationDelegate.onEvent((PhoneVerificationDelegate) obj2, (PhoneVerificationEvent) obj);
            case 25:
                return VideoChatDelegate.onBitmap((VideoChatDelegate) obj2, (Bitmap) obj);
            case 26:
                // The argument must be the nested LanguageSelectionViewModel.ViewState.Language
                // type, not the view state itself.
                return LanguageSelectionFragment.onLanguageSelected((LanguageSelectionFragment) obj2, (LanguageSelectionViewModel.ViewState.Language) obj);
            default:
                // Reached for 27 and for every index outside 0 to 26, so any unlisted index needs
                // an SNSVideoIdentViewModel target and a Throwable argument.
                return SNSVideoIdentViewModel.onError((SNSVideoIdentViewModel) obj2, (Throwable) obj);
        }
    }
}
