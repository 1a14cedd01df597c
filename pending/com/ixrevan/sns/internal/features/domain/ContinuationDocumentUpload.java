/*
 * Resume point for DocumentDataSubmitter.submit that saves nothing beyond the resumed value.
 * invokeSuspend records that value in result, sets the sign bit of labelBits, and re-enters submit
 * with a null document and null strings. The casts choose the submit overload that takes a
 * ContinuationImpl.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Document;


public final class ContinuationDocumentUpload extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final DocumentDataSubmitter owner;

    public ContinuationDocumentUpload(DocumentDataSubmitter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.submit((Document) null, (String) null, (String) null, (ContinuationImpl) this);
    }
}
