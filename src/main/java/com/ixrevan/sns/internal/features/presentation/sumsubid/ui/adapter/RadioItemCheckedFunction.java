/*
 * Does the same forwarding as the checkbox callback, bound to one DocumentsAdapter but typed for
 * RadioViewHolder. invoke unboxes the position and casts the item. It then calls
 * DocumentsAdapter.onItemChecked with the bound adapter and returns the Unit value.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter;

import com.ixrevan.sns.internal.features.presentation.sumsubid.SNSSumsubIdDocumentItem;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RadioItemCheckedFunction extends FunctionReferenceImpl implements Function2 {
    public RadioItemCheckedFunction(DocumentsAdapter documentsAdapter) {
        super(2, documentsAdapter, DocumentsAdapter.class, "onItemChecked", "onItemChecked(ILcom/ixrevan/sns/internal/features/presentation/sumsubid/SNSSumsubIdDocumentItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        DocumentsAdapter.onItemChecked((DocumentsAdapter) receiver, intValue, (SNSSumsubIdDocumentItem) p2);
        return Unit.INSTANCE;
    }
}
