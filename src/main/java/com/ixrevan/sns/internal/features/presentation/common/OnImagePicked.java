/*
 * Reports the outcome of a document pick as a UI action. It holds a single picker result, a
 * document list and an integer result code, and equality, hashing and the text form all cover
 * these three values.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import com.ixrevan.sns.core.presentation.base.UiAction;
import com.ixrevan.sns.internal.features.data.model.common.CompositeDocumentPickerResult;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;

import kotlin.jvm.internal.Intrinsics;

public final class OnImagePicked implements UiAction {
    public final DocumentPickerResult result;
    public final CompositeDocumentPickerResult compositeResult;
    public final int resultCode;

    public OnImagePicked(DocumentPickerResult documentPickerResult, CompositeDocumentPickerResult documentList, int resultCode) {
        this.result = documentPickerResult;
        this.compositeResult = documentList;
        this.resultCode = resultCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnImagePicked)) {
            return false;
        }
        OnImagePicked onImagePicked = (OnImagePicked) obj;
        return Intrinsics.areEqual(this.result, onImagePicked.result) && Intrinsics.areEqual(this.compositeResult, onImagePicked.compositeResult) && this.resultCode == onImagePicked.resultCode;
    }

    @Override
    public int hashCode() {
        DocumentPickerResult documentPickerResult = this.result;
        int i = 0;
        // Both object fields may be null and then add 0, so an action that carries only a result
        // code still hashes. For example, null, null and code 1 give ((0*31)+0)*31 + 1 = 1.
        int hashCode = (documentPickerResult == null ? 0 : documentPickerResult.hashCode()) * 31;
        CompositeDocumentPickerResult documentList = this.compositeResult;
        if (documentList != null) {
            i = documentList.hashCode();
        }
        return Integer.hashCode(this.resultCode) + ((hashCode + i) * 31);
    }

    @Override
    public String toString() {
        DocumentPickerResult documentPickerResult = this.result;
        CompositeDocumentPickerResult documentList = this.compositeResult;
        int i = this.resultCode;
        StringBuilder sb = new StringBuilder("OnImagePicked(result=");
        sb.append(documentPickerResult);
        sb.append(", compositeResult=");
        sb.append(documentList);
        sb.append(", resultCode=");
        return sb.append(i).append(")").toString();
    }
}
