/*
 * Returns the fragment's getDocumentArgument result for index 0 and its buildDocumentHandler
 * result for every other index, computing the value anew on each invoke.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import kotlin.jvm.functions.Function0;


/**
 * Dispatches to one of the fragment's lazy initializers, chosen by index.
 */
public final class IndexedInvoker implements Function0 {
    public final int index;
    public final ProofOfAddressFragment target;

    public IndexedInvoker(ProofOfAddressFragment proofOfAddressFragment, int i) {
        this.index = i;
        this.target = proofOfAddressFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProofOfAddressFragment.getDocumentArgument(this.target);
            // Any index other than 0, negative ones included, lands here, so the switch has only
            // two outcomes.
            default:
                return ProofOfAddressFragment.buildDocumentHandler(this.target);
        }
    }
}
