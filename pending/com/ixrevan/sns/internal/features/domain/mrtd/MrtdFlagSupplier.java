/*
 * Wraps an MrtdCheckHelper flag lookup as a no-argument function that returns a boxed Boolean,
 * recomputed on every invoke rather than cached.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import unnamed.FaceDetectorInput;

/** Lazily computes one of the two boolean flags of {@link MrtdCheckHelper}, selected by kind. */
public final class MrtdFlagSupplier implements FaceDetectorInput {
    public final int kind;
    public final MrtdCheckHelper source;

    public MrtdFlagSupplier(MrtdCheckHelper mrtdCheckHelper, int i) {
        this.kind = i;
        this.source = mrtdCheckHelper;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MrtdCheckHelper mrtdCheckHelper = this.source;
        // Only kind 0 selects primaryFlag; any other value, such as 1 or 7, falls through to
        // secondaryFlag.
        switch (i) {
            case 0:
                return Boolean.valueOf(MrtdCheckHelper.primaryFlag(mrtdCheckHelper));
            default:
                return Boolean.valueOf(MrtdCheckHelper.secondaryFlag(mrtdCheckHelper));
        }
    }
}
