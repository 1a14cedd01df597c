package com.ixrevan.sns.internal.core.presentation.common;

import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches a DocumentPickerResult: index 0 goes to handlePrimaryResult and any other index to
 * handleSecondaryResult. The input must be a DocumentPickerResult or the cast fails.
 */
public final class TypedFunction implements Function1 {
    public final int index;
    public final DocumentPickerDelegate owner;

    public TypedFunction(DocumentPickerDelegate documentPickerDelegate, int i) {
        this.index = i;
        this.owner = documentPickerDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return DocumentPickerDelegate.handlePrimaryResult(this.owner, (DocumentPickerResult) obj);
            default:
                return DocumentPickerDelegate.handleSecondaryResult(this.owner, (DocumentPickerResult) obj);
        }
    }
}
