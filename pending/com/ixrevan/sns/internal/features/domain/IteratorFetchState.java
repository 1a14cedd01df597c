package com.ixrevan.sns.internal.features.domain;

import java.util.Iterator;

import unnamed.fa0;

/**
 * Keeps the iterator position of uploadEach, so the loop can continue after a suspension.
 */
public final class IteratorFetchState extends fa0 {
    public Iterator iterator;
    public DocumentsUploader cursor;
    public Object result;
    public int labelBits;
    public final DocumentsUploader owner;

    public IteratorFetchState(DocumentsUploader owner, fa0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-enters the static uploadEach with null arguments. The loop state comes back from
        // iterator and cursor.
        this.labelBits |= Integer.MIN_VALUE;
        return DocumentsUploader.uploadEach(this.owner, null, null, this);
    }
}
