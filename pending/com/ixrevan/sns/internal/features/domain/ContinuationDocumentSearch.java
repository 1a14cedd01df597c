package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;

import java.util.ArrayList;
import java.util.Iterator;


/**
 * Keeps upload mode, country, collected documents and the loop iterator alive across suspension of
 * uploadDocuments.
 */
public final class ContinuationDocumentSearch extends ContinuationImpl {
    public UploadMode type;
    public String countryKey;
    public ArrayList documents;
    public Iterator iterator;
    public DocumentPickerResult document;
    public Object result;
    public int labelBits;
    public final DocumentUploadTracker owner;

    public ContinuationDocumentSearch(DocumentUploadTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-enters uploadDocuments with null mode and country. The casts select the overload
        // taking ContinuationImpl, and the values come back from the fields.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.uploadDocuments((UploadMode) null, (String) null, (ContinuationImpl) this);
    }
}
