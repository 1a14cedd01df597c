/*
 * Saves an iterator and a DocumentsUploader cursor for the static DocumentsUploader.uploadEach
 * between suspensions. On resume it stores the value in result, sets the sign bit of labelBits and
 * re-enters uploadEach with the owner, two nulls and this continuation.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;


public final class IteratorFetchState extends ContinuationImpl {
    public Iterator iterator;
    public DocumentsUploader cursor;
    public Object result;
    public int labelBits;
    public final DocumentsUploader owner;

    public IteratorFetchState(DocumentsUploader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return DocumentsUploader.uploadEach(this.owner, null, null, this);
    }
}
