/*
 * Suspension frame for the static trackLocationStarted call, keeping its array, event, string and
 * int locals alive across suspensions.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.core.analytics.AnalyticsEvent;

import unnamed.cq2;
import unnamed.fa0;

public final class AnalyticsRetryContinuation extends fa0 {
    public cq2[] L$0;
    public AnalyticsEvent L$1;
    public cq2[] L$2;
    public String L$3;
    public int I$0;
    public int label;
    public Object result;

    public AnalyticsRetryContinuation(fa0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the top bit of label and re-enters trackLocationStarted
        // with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProofOfAddressLocationViewModel.trackLocationStarted(null, this);
    }
}
