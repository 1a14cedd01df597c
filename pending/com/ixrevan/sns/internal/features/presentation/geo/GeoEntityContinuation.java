/*
 * Suspension frame for the view model's acquireAddress call: L$0 to L$2 keep that call's locals
 * alive across a suspension, and label records where to resume.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.features.domain.geo.GeoLocationResult;

import unnamed.fa0;

public final class GeoEntityContinuation extends fa0 {
    public Object L$0;
    public GeoLocationResult L$1;
    public ProofOfAddressLocationViewModel L$2;
    public int label;
    public Object result;
    public final ProofOfAddressLocationViewModel this$0;

    public GeoEntityContinuation(ProofOfAddressLocationViewModel viewModel, fa0 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the top bit of label, then re-enters acquireAddress
        // with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.acquireAddress(null, this);
    }
}
