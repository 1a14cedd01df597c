/*
 * Hands back the ProofOfAddressFragment it was built with, unchanged, on every invoke, so other
 * providers can reach the fragment lazily.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import unnamed.qy1;
import unnamed.vd1;

public final class FragmentProvider extends qy1 implements vd1 {
    public final ProofOfAddressFragment fragment;

    public FragmentProvider(ProofOfAddressFragment proofOfAddressFragment) {
        super(0);
        this.fragment = proofOfAddressFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
