/*
 * Holds the paused state of the view model's sendAddress call. On resume it stores the incoming
 * result and sets the top bit of stateFlags. It then calls sendAddress again with itself, so that
 * call can pick up from this continuation.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import unnamed.ContinuationImplBase;

public final class GeoSuspendContinuation extends ContinuationImplBase {

    /**
     * Not read or written by any code shown here.
     */
    public ProofOfAddressLocationViewModel cachedViewModel;
    public Object result;
    public int stateFlags;
    public final ProofOfAddressLocationViewModel viewModel;

    public GeoSuspendContinuation(ProofOfAddressLocationViewModel proofOfAddressLocationViewModel, ContinuationImplBase flowCollector) {
        super(flowCollector);
        this.viewModel = proofOfAddressLocationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.sendAddress(this);
    }

}
