/*
 * Continuation state for DocumentCapturePresenter.loadBitmaps, which can suspend partway through a
 * loop. The iterator, the current key, the maps, the size and the flag give that function places
 * to keep its progress. invokeSuspend stores the resumed value and calls loadBitmaps again with
 * this object.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


public final class ListSuspendContinuation extends ContinuationImpl
{
    public int size;
    public Map photoBitmaps;
    public Map properties;
    public Iterator iterator;
    public String key;
    public Map itemProperties;
    public boolean isDecoded;
    public Object result;
    public int label;
    public final DocumentCapturePresenter presenter;

    public ListSuspendContinuation(final DocumentCapturePresenter presenter, final ContinuationImpl completion) {
        this.presenter = presenter;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.presenter.loadBitmaps((List)null, 0, (ContinuationImpl)this);
    }
}
