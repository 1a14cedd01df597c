/*
 * UI event asking for the selfie picker with the given VideoParams. Equality and hashing depend on
 * params alone, so two events holding equal params compare equal.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSelfiePicker implements UiEvent {
    /**
     * The event's only state; equals, hashCode and toString all derive from it.
     */
    public final VideoParams params;

    public ShowSelfiePicker(VideoParams videoParams) {
        this.params = videoParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSelfiePicker)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, ((ShowSelfiePicker) obj).params);
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowSelfiePicker(params=" + this.params + ")";
    }
}
