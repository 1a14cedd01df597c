/*
 * A UI event that asks the screen to show an agreement's text; the text is the event's whole
 * identity.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAgreementEvent implements UiEvent {
    public final String text;

    public ShowAgreementEvent(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAgreementEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((ShowAgreementEvent) obj).text);
    }

    @Override
    public int hashCode() {
        // The hash is the text's own hash, so a null text would throw here.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "ShowAgreementEvent(text=" + this.text + ")";
    }
}
