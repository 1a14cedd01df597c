/*
 * Resume point for DocumentLookupUseCase.execute that saves a key and the document found so far.
 * On resume it records the value in result, sets the sign bit of labelBits, and re-enters execute
 * with two null arguments and this continuation.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Document;


public final class DocumentFetchState extends ContinuationImpl {
    public String key;
    public Document document;
    public Object result;
    public int labelBits;
    public final DocumentLookupUseCase owner;

    public DocumentFetchState(DocumentLookupUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
