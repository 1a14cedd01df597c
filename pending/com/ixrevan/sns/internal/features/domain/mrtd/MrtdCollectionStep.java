/*
 * Resumes a suspended MrtdStepOwner.processDocuments call. The fields give processDocuments slots
 * for a list, an iterator, a collection, a flag and two untyped values. invokeSuspend stores the
 * resumed value in result and calls processDocuments again with this object. A finished value
 * comes back wrapped in a ResultWrapper; the suspension marker does not.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.ContinuationImplBase;
import unnamed.ResultWrapper;
import unnamed.SuspendState;

/** Continuation state for {@link MrtdStepOwner#processDocuments}; wraps a finished value. */
public final class MrtdCollectionStep extends ContinuationImplBase {
    public Object first;
    public boolean flag;
    public List items;
    public Iterator iterator;
    public final MrtdStepOwner owner;
    public Object result;
    public Object second;
    public Collection collection;
    public int label;

    public MrtdCollectionStep(MrtdStepOwner mrtdStepOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = mrtdStepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object a = this.owner.processDocuments(null, null, null, this);
        return a == SuspendState.COROUTINE_SUSPENDED ? a : new ResultWrapper(a);
    }
}
