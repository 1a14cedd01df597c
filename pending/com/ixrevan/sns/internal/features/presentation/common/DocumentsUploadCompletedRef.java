/*
 * A two-argument function object bound to an ImageDocumentsAwareViewModel that forwards an upload
 * result and a coroutine continuation to its onDocumentsUploadCompleted, returning whatever that
 * suspend call returns, which may be the suspension marker.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


public final class DocumentsUploadCompletedRef extends FunctionReferenceImpl implements Function2 {
    public DocumentsUploadCompletedRef(Object obj) {
        // The receiver passed here is what invoke casts to ImageDocumentsAwareViewModel, so it
        // must be one or each call throws ClassCastException.
        super(2, obj, ImageDocumentsAwareViewModel.class, "onDocumentsUploadCompleted", "onDocumentsUploadCompleted(Lcom/ixrevan/sns/internal/features/domain/documents/DocumentUploadResult;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocumentUploadResult documentUploadResult = (DocumentUploadResult) obj;
        Continuation continuation = (Continuation) obj2;
        return ((ImageDocumentsAwareViewModel) this.receiver).onDocumentsUploadCompleted(documentUploadResult, continuation);
    }
}
