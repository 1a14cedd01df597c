/*
 * Base view model for screens that capture or pick document images, pass them through a preview
 * and upload them. Screen intents enter through intent(), which dispatches by type to camera,
 * gallery, preview, rotation, warning and upload handling, mostly by launching coroutines in the
 * view model scope. The DocumentCapturePresenter holds the picked results shared by these paths;
 * the constructor registers this object as its listener, so picker outcomes come back through
 * onDocumentsPicked and onNothingPicked. Warning sheet data is published through a state flow, and
 * subclasses supply the reactions to uploads, rotations, picks and retakes.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.PickerResultsListener;
import com.ixrevan.sns.core.presentation.base.ScreenEvent;
import com.ixrevan.sns.core.presentation.base.ScreenIntent;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.internal.features.data.model.common.CompositeDocumentPickerResult;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.documents.DocumentProperties;
import com.ixrevan.sns.internal.features.domain.documents.DocumentResult;
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadState;
import com.ixrevan.sns.internal.features.domain.documents.PhotoResult;
import com.ixrevan.sns.internal.features.domain.documents.PhotoRetake;
import com.ixrevan.sns.internal.features.domain.documents.PhotoRotation;
import com.ixrevan.sns.internal.features.domain.documents.PreviewAddResult;
import com.ixrevan.sns.internal.features.domain.documents.PreviewReplaceResult;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.utils.BitmapsWithProperties;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ImageDocumentsAwareViewModel extends BaseScreenViewModel implements PickerResultsListener, DocumentsUploadListener {
    public static final int CLASS_FLAGS;
    public final DocumentCapturePresenter documentsPicker;
    public final DocumentUseCase logger;
    /**
     * Same flow object as warningSheetFlow; null means no warning sheet is pending, and a non-null
     * value is the sheet to show.
     */
    public final MutableStateFlow<WarningSheetData> warningSheetState;
    public final MutableStateFlow<WarningSheetData> warningSheetFlow;

    static {
        CLASS_FLAGS = 0;
    }

    public ImageDocumentsAwareViewModel(CommonRepository commonRepository, DynamicRepository dynamicRepository, DocumentCapturePresenter documentCapturePresenter, DocumentUseCase documentUseCase) {
        super(commonRepository, dynamicRepository, new ViewStateFlowConfig(3));
        this.documentsPicker = documentCapturePresenter;
        this.logger = documentUseCase;
        // Starts at null so the first showWarningBottomSheet's compareAndSet can succeed.
        MutableStateFlow<WarningSheetData> state = StateFlowKt.MutableStateFlow(null);
        this.warningSheetState = state;
        this.warningSheetFlow = state;
        // Registered before any work is launched, so picker callbacks such as onDocumentsPicked
        // reach this view model.
        documentCapturePresenter.setListener(this);
        // Reloading documents begins as soon as the view model is built, in the view model scope,
        // so it is cancelled with the view model.
        launch((scope, continuation) -> ReloadDocumentsContinuationKt.reloadDocuments(this, continuation));
    }

    /**
     * Applies the preview outcome: an added page goes into the picker; a replacement list
     * overwrites the picker results and then either proceeds or reopens the camera in retake mode;
     * a rotation re-uploads behind a progress indicator; a retake removes the file. Any other
     * PhotoResult subtype throws NoWhenBranchMatchedException.
     */
    public final void handlePreviewResult(PhotoResult k) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "onPreviewShowed, result=" + k);
        if (k instanceof PreviewAddResult) {
            this.documentsPicker.addDocument(((PreviewAddResult) k).document);
        } else if (k instanceof PreviewReplaceResult) {
            this.documentsPicker.setPickerResults(((PreviewReplaceResult) k).results);
            if (((PreviewReplaceResult) k).done) {
                fireEvent(ProceedEvent.INSTANCE);
            } else {
                showCamera(true);
            }
        } else if (k instanceof PhotoRotation) {
            showProgress(true);
            // Unlike the private launch helpers, this passes Dispatchers.getIO() as the context;
            // progress is turned on just before the upload starts.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> UploadDocumentContinuationKt.uploadDocument(this, k, continuation));
        } else if (k instanceof PhotoRetake) {
            // The previewed page is dropped; the user picks another.
            this.documentsPicker.removeDoc(((PhotoRetake) k).file);
            showProgress(false);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void showCamera(boolean z) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "showCamera, retake=" + z);
        // Passes the retake flag on to toggleProgress in a view-model-scope coroutine, so this
        // call returns before that work runs.
        launch((scope, continuation) -> ToggleProgressContinuationKt.toggleProgress(this, z, continuation));
    }

    public final void showWarningBottomSheet(CharSequence charSequence, CharSequence charSequence2) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "showWarningBottomSheet, " + ((Object) charSequence));
        // compareAndSet from null keeps the first warning: while a sheet is pending, later
        // warnings are dropped rather than replacing it, until dismissal sets the value back to
        // null.
        this.warningSheetState.compareAndSet(null, new WarningSheetData(charSequence, charSequence2));
    }

    @Override
    public void intent(ScreenIntent q) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "Intent: " + q);
        if (q instanceof ShowWarningIntent) {
            ShowWarningIntent showWarningIntent = (ShowWarningIntent) q;
            showWarningBottomSheet(showWarningIntent.message, showWarningIntent.buttonText);
        } else if (q instanceof OpenCameraIntent) {
            showCamera(false);
        } else if (q instanceof OnImagePicked) {
            OnImagePicked onImagePicked = (OnImagePicked) q;
            onPhotoPickResult(onImagePicked.result, onImagePicked.compositeResult, onImagePicked.resultCode);
        } else if (q instanceof RetakeIntent) {
            onRetakeRequested();
        } else if (q instanceof ShowImageSourcePicker) {
            launch(new ShowImageSourcePickerAction(this, ((ShowImageSourcePicker) q).viewId, null));
        } else if (q instanceof DismissBottomSheetIntent) {
            DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "dismissBottomSheet");
            // Clearing to null lets the next showWarningBottomSheet succeed.
            this.warningSheetState.setValue(null);
        } else if (q instanceof ImageRotationChangedEvent) {
            ImageRotationChangedEvent imageRotationChangedEvent = (ImageRotationChangedEvent) q;
            launch(new RotateImageAction(this, imageRotationChangedEvent.file, imageRotationChangedEvent.rotation, null));
        } else if (q instanceof PreviewResultIntent) {
            PreviewResultIntent previewResultIntent = (PreviewResultIntent) q;
            handlePreviewResult(previewResultIntent.result);
        } else if (q instanceof OnGalleryImagePicked) {
            OnGalleryImagePicked onGalleryImagePicked = (OnGalleryImagePicked) q;
            Context context = onGalleryImagePicked.appContext;
            String key = onGalleryImagePicked.mimeType;
            Uri uri = onGalleryImagePicked.uri;
            // The intent's fields are copied to locals first, so the coroutine captures only these
            // three values.
            launch((scope, continuation) -> OnGalleryImagePicked2Kt.onGalleryImagePicked2(this, context, key, uri, continuation));
        } else if (q instanceof StartIntent) {
            uploadDocuments();
        }
    }

    public final void onInstructionsShowed(boolean z, Parcelable parcelable) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "On instructions showed, success=" + z + ", payload=" + parcelable);
        // Only a successful instructions screen whose payload is itself a ScreenEvent forwards
        // anything, re-firing that payload as the next event; otherwise the call only logs.
        if (z && (parcelable instanceof ScreenEvent)) {
            fireEvent((ScreenEvent) parcelable);
        }
    }

    @Override
    public final void onNothingPicked(boolean z) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "onNothingPicked, currentResultsEmpty=" + z);
        // Turns the progress indicator off whether or not earlier results exist; the flag is only
        // logged.
        showProgress(false);
    }

    public abstract Object onDocumentsUploadCompleted(DocumentResult documentUploadResult, Continuation continuation);

    public abstract void onDocumentsUploadError(String str, Throwable th);

    public abstract void onImageRotationChanged(int i, File file);

    public abstract void onPhotoPicked(DocumentPickerResult documentPickerResult, DocumentUploadState pickOutcome, int i);

    public abstract void onRetakeRequested();

    /**
     * Reacts to the picker's result code: -1 (Activity.RESULT_OK) shows progress and hands the
     * selection to handleDocumentSelection; 100 refreshes the photo picker; any other code, e.g.
     * 0, only logs.
     */
    public final void onPhotoPickResult(DocumentPickerResult documentPickerResult, CompositeDocumentPickerResult pickOptions, int i) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "On photo pick result: " + documentPickerResult);
        if (i != -1) {
            if (i == 100) {
                launch((scope, continuation) -> RefreshPhotoPickerContinuationKt.refreshPhotoPicker(this, continuation));
            }
            return;
        }
        showProgress(true);
        launch((scope, continuation) -> HandleDocumentSelectionContinuationKt.handleDocumentSelection(this, pickOptions, documentPickerResult, continuation));
    }

    @Override
    public final Object onDocumentsPicked(BitmapsWithProperties bitmapsWithProperties, List list, Continuation continuation) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "onDocumentsPicked, " + list);
        showProgress(false);
        DocumentPickerResult documentPickerResult = (DocumentPickerResult) CollectionsKt.first(list);
        File file = documentPickerResult.file;
        boolean completed = documentPickerResult.isConfirmed;
        Map properties = bitmapsWithProperties.properties;
        File file2 = documentPickerResult.file;
        Integer num = null;
        // Looks up by absolute path; a null file makes the key null, and a missing entry leaves
        // the rotation null. E.g. file /a/p.jpg whose properties hold rotation 90 gives
        // PickedDocument(file, confirmed, 90).
        DocumentProperties imageProperties = (DocumentProperties) properties.get(file2 != null ? file2.getAbsolutePath() : null);
        if (imageProperties != null) {
            num = new Integer(imageProperties.rotation);
        }
        PickedDocument pickedDocument = new PickedDocument(file, completed, num);
        fireEvent(new DocumentPickedEvent(pickedDocument));
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "onDocumentsPicked, no issues with images");
        return Unit.INSTANCE;
    }

    public abstract void onPickedDocuments(BitmapsWithProperties bitmapsWithProperties, List<DocumentPickerResult> list);

    /**
     * Uploads the pages: each page's progress reaches onPhotoPicked, then what the backend found
     * reaches onDocumentsUploadCompleted, or the failure onDocumentsUploadError.
     */
    public void uploadDocuments() {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "uploadDocuments");
        launch((scope, continuation) -> DocumentsUploadKt.uploadPickedDocuments(this, continuation));
    }

    @SuppressWarnings("unchecked")
    private void launch(kotlin.coroutines.jvm.internal.SuspendLambda action) {
        launch((kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object>) (Object) action);
    }

    private void launch(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> block) {
        // Uses the view model scope with an empty extra context, so the dispatcher comes from that
        // scope and the work is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
