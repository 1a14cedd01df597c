/*
 * Keeps the resume state of DocumentsPickTask.run, the last result and the state label, and
 * re-enters run with itself when resumed.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import unnamed.ContinuationImplBase;

public final class PickedDocumentsContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocumentsPickTask owner;

    public PickedDocumentsContinuation(DocumentsPickTask documentsPickTask, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = documentsPickTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering run so that run can read the value the suspended call
        // produced.
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
