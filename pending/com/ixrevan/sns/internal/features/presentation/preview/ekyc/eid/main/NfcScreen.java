/*
 * UI event carrying a pin string, compared and hashed by that value.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import unnamed.bs1;
import unnamed.uv3;

public final class NfcScreen implements UiEvent {

    public final String pin;

    public NfcScreen(String str) {
        this.pin = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NfcScreen) && bs1.d(this.pin, ((NfcScreen) obj).pin);
    }

    public int hashCode() {
        // pin is dereferenced, so it must not be null.
        return this.pin.hashCode();
    }

    public String toString() {
        // The printed label is EnterCanEvent rather than the class name, so logs show that name
        // for this event.
        return uv3.j("EnterCanEvent(pin=", this.pin, ")");
    }
}
