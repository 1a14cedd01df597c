/*
 * Hands back the ProofOfAddressFragment it was built with, unchanged, on every invoke, so other
 * providers can reach the fragment lazily.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FragmentProvider extends Lambda implements Function0 {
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
