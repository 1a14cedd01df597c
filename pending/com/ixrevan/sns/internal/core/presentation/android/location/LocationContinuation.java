/*
 * Carries a suspended LocationViewModel.resume call; on resumption it stores the incoming value in
 * result, sets the top bit of label and calls resume again on its owner with itself.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import unnamed.fa0;

public final class LocationContinuation extends fa0 {
    public Object result;
    public int label;
    public final LocationViewModel owner;

    public LocationContinuation(
            LocationViewModel locationViewModel, fa0 continuation) {
        super(continuation);
        this.owner = locationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
