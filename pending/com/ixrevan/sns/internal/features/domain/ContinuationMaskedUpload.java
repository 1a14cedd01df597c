/*
 * Resume point for DocumentDataSubmitter.submitWithValues that keeps only the masks map between
 * steps. invokeSuspend stores the resumed value in result, sets the sign bit of labelBits, and
 * re-enters submitWithValues with a null document, string and map. The casts pick the overload
 * that takes a ContinuationImpl.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Document;

import java.util.Map;


public final class ContinuationMaskedUpload extends ContinuationImpl {
    public Map masks;
    public Object result;
    public int labelBits;
    public final DocumentDataSubmitter owner;

    public ContinuationMaskedUpload(DocumentDataSubmitter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.submitWithValues((Document) null, (String) null, (Map) null, (ContinuationImpl) this);
    }
}
