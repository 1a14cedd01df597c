/*
 * Suspension frame for the static trackLocationFailed call, keeping its array, event, string and
 * int locals alive across suspensions.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.core.analytics.AnalyticsEvent;

import unnamed.cq2;
import unnamed.fa0;

public final class AnalyticsContinuation extends fa0 {
    public cq2[] L$0;
    public AnalyticsEvent L$1;
    public cq2[] L$2;
    public String L$3;
    public int I$0;
    public int label;
    public Object result;

    public AnalyticsContinuation(fa0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the top bit of label and re-enters trackLocationFailed
        // with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProofOfAddressLocationViewModel.trackLocationFailed(null, this);
    }
}
