/*
 * Signals that the instructions step finished, with a success flag and an optional Parcelable
 * payload, and is compared and hashed over both.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import android.os.Parcelable;

import com.ixrevan.sns.core.presentation.base.UiAction;

import unnamed.bs1;

public final class OnInstructionsShowed implements UiAction {
    public final boolean success;
    public final Parcelable payload;

    public OnInstructionsShowed(boolean success, Parcelable parcelable) {
        this.success = success;
        this.payload = parcelable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnInstructionsShowed)) {
            return false;
        }
        OnInstructionsShowed onInstructionsShowed = (OnInstructionsShowed) obj;
        return this.success == onInstructionsShowed.success && bs1.d(this.payload, onInstructionsShowed.payload);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With a null payload adding 0,
        // success=true hashes to 1231*31 = 38161.
        int hashCode = Boolean.hashCode(this.success) * 31;
        Parcelable parcelable = this.payload;
        return hashCode + (parcelable == null ? 0 : parcelable.hashCode());
    }

    @Override
    public String toString() {
        return "OnInstructionsShowed(success=" + this.success + ", payload=" + this.payload + ')';
    }
}
