/*
 * Turns a proof-of-address status, a document list and an uploading flag into one
 * DocUploadViewState for the upload screen. invoke takes the three values and a continuation,
 * stores them in the fields of a new instance and runs invokeSuspend on it. invokeSuspend reads
 * those fields together with the repository and domain config from the ViewStateFlowInput and the
 * view model's isInitialized flag. It builds a first file slot, which is always present, and an
 * optional second slot. All texts are looked up by key in the DynamicRepository. Several flags are
 * the negation of the uploading flag, so they all flip together when an upload starts.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.PoaStatus;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument;
import com.ixrevan.sns.internal.features.domain.documents.UploadPending;
import com.ixrevan.sns.internal.features.domain.documents.UploadInProgress;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

public final class UploadStateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * These three fields are filled by invoke on a new instance just before invokeSuspend reads
     * them. An instance made only through the constructor leaves them unset.
     */
    public PoaStatus poaStatus;
    public List documents;
    public boolean isUploading;
    public final PoaViewModel viewModel;
    public final ViewStateFlowInput dependencies;

    public UploadStateCombiner(ViewStateFlowInput dependencies, PoaViewModel viewModel, Continuation continuation) {
        // The 4 matches the four arguments that invoke receives: status, list, uploading flag and
        // completion.
        super(4, continuation);
        this.viewModel = viewModel;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object status, Object list, Object uploading, Object completion) {
        PoaStatus poaStatus = (PoaStatus) status;
        List documents = (List) list;
        boolean z = (Boolean) uploading;
        Continuation continuation = (Continuation) completion;
        // Each call works on its own new instance, so repeated emissions never overwrite one
        // another's inputs.
        UploadStateCombiner uploadStateCombiner = new UploadStateCombiner(this.dependencies, this.viewModel, continuation);
        uploadStateCombiner.poaStatus = poaStatus;
        uploadStateCombiner.documents = documents;
        uploadStateCombiner.isUploading = z;
        return uploadStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PoaStatus poaStatus = this.poaStatus;
        List list = this.documents;
        boolean z = this.isUploading;
        DynamicRepository dynamicRepository = this.dependencies.dynamicRepository;
        DocumentSourceSelection domainConfig = this.dependencies.config;
        // Outside an upload, the second slot appears only when the view model is initialized and
        // at least one document exists. For example, one document with isInitialized true gives
        // true, while a null or empty list gives false.
        boolean showSecondSlot = this.viewModel.isInitialized && list != null && !list.isEmpty();
        // Both values stay null when the list itself is null, which keeps both pending rewrites
        // below from running.
        PhotoDocument first = list != null ? (PhotoDocument) CollectionsKt.firstOrNull(list) : null;
        PhotoDocument second = list != null ? (PhotoDocument) CollectionsKt.getOrNull(list, 1) : null;
        // A document in progress is shown as pending while the other one is not in progress
        PhotoDocument firstDocument = first;
        // Example: if the first document is in UploadProgress and the second is not, the first is
        // replaced by a copy with UploadPending. If both are in progress, neither is changed.
        if (first != null && second != null && (first.uploadState instanceof UploadInProgress) && !(second.uploadState instanceof UploadInProgress)) {
            firstDocument = PhotoDocument.copy(first, 0, null, UploadPending.INSTANCE, 63);
        }
        // The first slot is built even when its document is null. Its last flag is false while
        // uploading.
        FileState firstFileState = new FileState(firstDocument, true, false, !z);
        FileState secondFileState = null;
        // When not uploading and showSecondSlot is false, secondFileState stays null.
        if (z || showSecondSlot) {
            PhotoDocument secondDocument = second;
            // This mirrors the first-slot rule: the second document is shown as pending only when
            // it alone is in UploadProgress.
            if (second != null && first != null && (second.uploadState instanceof UploadInProgress) && !(first.uploadState instanceof UploadInProgress)) {
                secondDocument = PhotoDocument.copy(second, 0, null, UploadPending.INSTANCE, 63);
            }
            // The second flag is false only while uploading with no second document. Example:
            // uploading with one document gives false, and any state that is not uploading gives
            // true.
            secondFileState = new FileState(secondDocument, !z || second != null, true, !z);
        }
        String title = dynamicRepository.getString("sns_poa_upload_title");
        String subtitle = dynamicRepository.getString("sns_poa_upload_subtitle");
        // During an upload the button shows the uploading text instead of the continue text.
        String buttonText = z ? dynamicRepository.getString("sns_general_state_uploading") : dynamicRepository.getString("sns_poa_upload_action_continue");
        String whatElse = dynamicRepository.getString("sns_poa_upload_action_whatElse");
        ShowMoreExamplesIntent showMoreExamplesIntent = new ShowMoreExamplesIntent(poaStatus);
        String examplesTitle = dynamicRepository.getString("sns_poa_upload_examples");
        // Examples depend on both the domain config and the current status, so they are rebuilt on
        // every emission.
        ArrayList examples = this.viewModel.buildDocumentTypesList(domainConfig, poaStatus, dynamicRepository);
        String fileFormats = dynamicRepository.getString("sns_poa_upload_fileFormats");
        String addFile = dynamicRepository.getString("sns_poa_upload_document_action_addFile");
        String addOptionalFile = dynamicRepository.getString("sns_poa_upload_optionalDocument_action_addFile");
        String documentLabel = dynamicRepository.getString("sns_poa_upload_document_label");
        String optionalDocumentLabel = dynamicRepository.getString("sns_poa_upload_optionalDocument_label");
        String uploading = dynamicRepository.getString("sns_general_state_uploading");
        String optionalSuffix = dynamicRepository.getString("sns_poa_upload_optionalDocument_suffix");
        String processing = dynamicRepository.getString("sns_general_state_processing");
        // The two !z arguments tie the button's flag and the what-else flag to the upload state.
        // The uploading text is also passed as its own field in every state.
        return new DocUploadViewState(title, subtitle, firstFileState, secondFileState, buttonText, !z, whatElse, !z, showMoreExamplesIntent, examplesTitle, examples, documentLabel, optionalDocumentLabel, addFile, addOptionalFile, optionalSuffix, fileFormats, uploading, processing);
    }
}
