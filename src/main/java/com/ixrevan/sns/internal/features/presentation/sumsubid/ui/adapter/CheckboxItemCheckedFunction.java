/*
 * Adapts DocumentsAdapter.onItemChecked to a two-argument Kotlin function bound to one adapter
 * instance, so a checkbox holder can report checks through a plain callback. invoke unboxes the
 * position from any Number and casts the second argument to a document item. It then forwards
 * both, together with the bound receiver, and returns the Unit value.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter;

import com.ixrevan.sns.internal.features.presentation.sumsubid.SNSSumsubIdDocumentItem;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CheckboxItemCheckedFunction extends FunctionReferenceImpl implements Function2 {
    public CheckboxItemCheckedFunction(DocumentsAdapter documentsAdapter) {
        super(2, documentsAdapter, DocumentsAdapter.class, "onItemChecked", "onItemChecked(ILcom/ixrevan/sns/internal/features/presentation/sumsubid/SNSSumsubIdDocumentItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        DocumentsAdapter.onItemChecked((DocumentsAdapter) receiver, intValue, (SNSSumsubIdDocumentItem) p2);
        return Unit.INSTANCE;
    }
}
