/*
 * Adapts two ToggleProgressContinuation handlers to Function1 by a fixed index: 0 passes the
 * argument as a DynamicRepository to onStringsLoaded, and any other index passes it as a String to
 * onTextLoaded.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.jvm.functions.Function1;

public final class MrtdValueFunction implements Function1 {

    public final int index;
    public final ToggleProgressContinuation owner;

    public MrtdValueFunction(ToggleProgressContinuation toggleProgressContinuation, int i) {
        this.index = i;
        this.owner = toggleProgressContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException when the argument doesn't match the type for that
        // index.
        switch (this.index) {
            case 0:
                return ToggleProgressContinuation.onStringsLoaded(this.owner, (DynamicRepository) obj);
            default:
                return ToggleProgressContinuation.onTextLoaded(this.owner, (String) obj);
        }
    }
}
