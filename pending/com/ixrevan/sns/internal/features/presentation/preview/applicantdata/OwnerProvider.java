/*
 * A zero-argument function that returns the ApplicantDataFragment it was given, for use as a
 * lazily read owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import unnamed.qy1;
import unnamed.vd1;

public final class OwnerProvider extends qy1 implements vd1 {
    public final ApplicantDataFragment owner;

    public OwnerProvider(ApplicantDataFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
