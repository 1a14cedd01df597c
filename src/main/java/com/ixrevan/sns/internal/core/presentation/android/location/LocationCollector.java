package com.ixrevan.sns.internal.core.presentation.android.location;

import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Hands on whether the screen's view is at least started, for each of its lifecycle states. */
public final class LocationCollector implements FlowCollector<Object> {
    public final FlowCollector downstream;

    public LocationCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return this.downstream.emit(((Lifecycle.State) value).isAtLeast(Lifecycle.State.STARTED), continuation);
    }
}
