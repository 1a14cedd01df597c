/*
 * Suspension frame for InfoPanelSource.emit, keeping the collector to call back into when a
 * suspended emission resumes.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class InfoPanelContinuation extends fa0 {
    public final InfoPanelSource collector;
    public int label;
    public Object result;

    public InfoPanelContinuation(InfoPanelSource infoPanelSource, Continuation continuation) {
        super(continuation);
        this.collector = infoPanelSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, flags label with the top bit, then re-enters emit with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
