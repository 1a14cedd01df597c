package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.ScreenEvent;
import com.ixrevan.sns.core.presentation.base.ScreenIntent;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;
import com.ixrevan.sns.internal.features.data.model.common.PickOptions;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadResult;
import com.ixrevan.sns.internal.features.domain.documents.ImageProperties;
import com.ixrevan.sns.internal.features.domain.documents.PickOutcome;
import com.ixrevan.sns.internal.features.domain.documents.PickedDocument;
import com.ixrevan.sns.internal.features.domain.documents.PreviewAddResult;
import com.ixrevan.sns.internal.features.domain.documents.PreviewReplaceResult;
import com.ixrevan.sns.internal.features.domain.documents.PreviewResult;
import com.ixrevan.sns.internal.features.domain.documents.PreviewUploadResult;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.utils.BitmapsWithProperties;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentsPickerListener;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import unnamed.BackgroundDispatchers;
import unnamed.ClosableScope;
import unnamed.CoroutineLaunchers;
import unnamed.DispatcherBase;
import unnamed.DispatcherDefaults;
import unnamed.ListUtils;
import unnamed.MutableStateHolder;
import unnamed.StateHolderImpl;
import unnamed.StateHolders;
import unnamed.ViewModelScopes;

/**
 * Base view model for screens that capture or pick document images. It registers itself as the
 * picker's listener and routes screen intents. Upload outcomes, rotation, picks and retakes are
 * left to subclasses.
 */
public abstract class ImageDocumentsAwareViewModel extends BaseScreenViewModel implements DocumentsPickerListener {
    public static final int CLASS_FLAGS;
    public final DocumentCapturePresenter documentsPicker;
    public final DocumentUseCase logger;
    public final MutableStateHolder warningSheetState;
    public final MutableStateHolder warningSheetFlow;

    static {
        CLASS_FLAGS = 0;
    }

    public ImageDocumentsAwareViewModel(CommonRepository commonRepository, DynamicRepository2 dynamicRepository2, DocumentCapturePresenter documentCapturePresenter, DocumentUseCase documentUseCase) {
        super(commonRepository, dynamicRepository2, new ViewStateFlowConfig(3));
        this.documentsPicker = documentCapturePresenter;
        this.logger = documentUseCase;
        // warningSheetState and warningSheetFlow are the same holder. A null value means no
        // warning sheet is requested.
        MutableStateHolder state = StateHolders.create(null);
        this.warningSheetState = state;
        this.warningSheetFlow = state;
        // The listener is set before the reload coroutine is launched, so any picker callback that
        // the reload triggers finds it.
        documentCapturePresenter.listener = this;
        CoroutineLaunchers.launch(ViewModelScopes.of(this), null, new ReloadDocumentsContinuation(this, null), 3);
    }

    /**
     * Add appends one document. Replace swaps the whole result list, then either proceeds or
     * retakes. Upload shows progress and uploads in the background. Any other result type is
     * treated as unreachable.
     */
    public final void handlePreviewResult(PreviewResult k) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "onPreviewShowed, result=" + k);
        if (k instanceof PreviewAddResult) {
            this.documentsPicker.addDocument(((PreviewAddResult) k).document);
        } else if (k instanceof PreviewReplaceResult) {
            this.documentsPicker.setPickerResults(((PreviewReplaceResult) k).results);
            if (((PreviewReplaceResult) k).done) {
                fireEvent(ProceedEvent.INSTANCE);
            } else {
                // true marks this capture as a retake.
                showCamera(true);
            }
        } else if (k instanceof PreviewUploadResult) {
            // Progress is shown on the calling thread before the upload job is launched.
            showProgress(true);
            ClosableScope scope = ViewModelScopes.of(this);
            DispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
            // The upload runs on the background pool, not on the scope's default dispatcher.
            CoroutineLaunchers.launch(scope, BackgroundDispatchers.POOL, new UploadDocumentContinuation(this, null, k, this), 2);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void showCamera(boolean z) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "showCamera, retake=" + z);
        // Opening happens in a launched coroutine, so this method returns before the camera is
        // shown.
        CoroutineLaunchers.launch(ViewModelScopes.of(this), null, new ToggleProgressContinuation(this, z, null), 3);
    }

    public final void showWarningBottomSheet(CharSequence charSequence, CharSequence charSequence2) {
        // compareAndPut from null sets the sheet only when none is pending. A second warning is
        // dropped while one is up.
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "showWarningBottomSheet, " + ((Object) charSequence));
        ((StateHolderImpl) this.warningSheetState).compareAndPut(null, new WarningSheetData(charSequence, charSequence2));
    }

    @Override
    public void intent(ScreenIntent q) {
        // Every intent is logged. Intent types not matched below are ignored.
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "Intent: " + q);
        if (q instanceof ShowWarningIntent) {
            ShowWarningIntent showWarningIntent = (ShowWarningIntent) q;
            showWarningBottomSheet(showWarningIntent.message, showWarningIntent.buttonText);
        } else if (q instanceof OpenCameraIntent) {
            showCamera(false);
        } else if (q instanceof PhotoPickResultIntent) {
            PhotoPickResultIntent photoPickResultIntent = (PhotoPickResultIntent) q;
            onPhotoPickResult(photoPickResultIntent.result, photoPickResultIntent.options, photoPickResultIntent.resultCode);
        } else if (q instanceof RetakeIntent) {
            onRetakeRequested();
        } else if (q instanceof ImageSourcePickerIntent) {
            CoroutineLaunchers.launch(ViewModelScopes.of(this), null, new ShowImageSourcePickerAction(this, ((ImageSourcePickerIntent) q).viewId, null), 3);
        } else if (q instanceof DismissBottomSheetIntent) {
            // Clearing the state to null lets the next showWarningBottomSheet take effect.
            DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "dismissBottomSheet");
            ((StateHolderImpl) this.warningSheetState).putValue(null);
        } else if (q instanceof ImageRotationChangedEvent) {
            ImageRotationChangedEvent imageRotationChangedEvent = (ImageRotationChangedEvent) q;
            CoroutineLaunchers.launch(ViewModelScopes.of(this), null, new RotateImageAction(this, imageRotationChangedEvent.file, imageRotationChangedEvent.rotation, null), 3);
        } else if (q instanceof PreviewResultIntent) {
            PreviewResultIntent previewResultIntent = (PreviewResultIntent) q;
            handlePreviewResult(previewResultIntent.result);
        } else if (q instanceof UriPickedIntent) {
            UriPickedIntent uriPickedIntent = (UriPickedIntent) q;
            Context context = uriPickedIntent.context;
            String key = uriPickedIntent.key;
            Uri uri = uriPickedIntent.uri;
            CoroutineLaunchers.launch(ViewModelScopes.of(this), null, new UriPickedAction(this, context, key, uri, null), 3);
        }
    }

    /**
     * The payload is fired as an event only when the instructions succeeded and the payload is a
     * ScreenEvent. Otherwise nothing happens.
     */
    public final void onInstructionsShowed(boolean z, Parcelable parcelable) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "On instructions showed, success=" + z + ", payload=" + parcelable);
        if (z && (parcelable instanceof ScreenEvent)) {
            fireEvent((ScreenEvent) parcelable);
        }
    }

    @Override
    public final void onNothingPicked(boolean z) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "onNothingPicked, currentResultsEmpty=" + z);
        // This only hides progress. The flag is logged but not acted on.
        showProgress(false);
    }

    public abstract Object onDocumentsUploadCompleted(DocumentUploadResult documentUploadResult, Continuation continuation);

    public abstract void onDocumentsUploadError(String str, Throwable th);

    public abstract void onImageRotationChanged(int i, File file);

    public abstract void onPhotoPicked(DocumentPickerResult documentPickerResult, PickOutcome pickOutcome, int i);

    public abstract void onRetakeRequested();

    public final void onPhotoPickResult(DocumentPickerResult documentPickerResult, PickOptions pickOptions, int i) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "On photo pick result: " + documentPickerResult);
        // -1 is Activity.RESULT_OK. Code 100 refreshes the picker, and every other code is dropped
        // without hiding progress.
        if (i != -1) {
            if (i == 100) {
                CoroutineLaunchers.launch(ViewModelScopes.of(this), null, new RefreshPhotoPickerContinuation(this, null), 3);
            }
            return;
        }
        // Progress shown here is hidden by onDocumentsPicked or onNothingPicked.
        showProgress(true);
        CoroutineLaunchers.launch(ViewModelScopes.of(this), null, new HandleDocumentSelectionContinuation(pickOptions, this, documentPickerResult, null), 3);
    }

    @Override
    public final Object onDocumentsPicked(BitmapsWithProperties bitmapsWithProperties, List list, ContinuationImpl continuation) {
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "onDocumentsPicked, " + list);
        showProgress(false);
        DocumentPickerResult documentPickerResult = (DocumentPickerResult) ListUtils.first(list);
        File file = documentPickerResult.file;
        boolean completed = documentPickerResult.completed;
        Map properties = bitmapsWithProperties.properties;
        File file2 = documentPickerResult.file;
        Integer num = null;
        // Properties are keyed by absolute path. A result without a file looks up null, and a
        // missing entry leaves the rotation null.
        ImageProperties imageProperties = (ImageProperties) properties.get(file2 != null ? file2.getAbsolutePath() : null);
        if (imageProperties != null) {
            num = new Integer(imageProperties.rotation);
        }
        PickedDocument pickedDocument = new PickedDocument(file, completed, num);
        fireEvent(new DocumentPickedEvent(pickedDocument));
        DocumentUseCase.log(this.logger, "SNSImageDocumentsAwareViewModel", "onDocumentsPicked, no issues with images");
        return Unit.INSTANCE;
    }

    public abstract Unit onPickedDocuments(BitmapsWithProperties bitmapsWithProperties, List list);
}
