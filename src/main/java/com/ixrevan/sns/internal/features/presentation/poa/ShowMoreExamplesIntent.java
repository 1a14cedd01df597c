/*
 * Intent carrying an optional PoaStatus preset. Equality goes through Intrinsics.d, and a null preset
 * hashes as 0.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.jvm.internal.Intrinsics;
import com.ixrevan.sns.core.presentation.base.UiIntent;
import com.ixrevan.sns.internal.features.data.model.common.PoaStatus;


public final class ShowMoreExamplesIntent implements UiIntent {
    public final PoaStatus preset;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMoreExamplesIntent)) {
            return false;
        }
        return Intrinsics.areEqual(this.preset, ((ShowMoreExamplesIntent) obj).preset);
    }

    @Override
    public int hashCode() {
        PoaStatus poaStatus = this.preset;
        return poaStatus == null ? 0 : poaStatus.hashCode();
    }

    @Override
    public String toString() {
        return "ShowMoreExamplesIntent(preset=" + this.preset + ")";
    }

    /**
     * The preset is stored as given; DocUploadViewState keeps one of these intents as its
     * examples-button action.
     */
    public ShowMoreExamplesIntent(PoaStatus poaStatus) {
        this.preset = poaStatus;
    }
}
