/*
 * A zero-argument function that returns the ApplicantDataFragment it was given, for use as a
 * lazily read owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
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
