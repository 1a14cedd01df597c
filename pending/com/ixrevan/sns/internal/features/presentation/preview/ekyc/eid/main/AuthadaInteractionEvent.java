/*
 * UI event wrapping a single AuthadaInteraction. It is equal to another such event when the two
 * interactions compare equal through bs1.d.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.UiEvent;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.AuthadaInteraction;

import unnamed.bs1;

public final class AuthadaInteractionEvent implements UiEvent {

    public final AuthadaInteraction interaction;

    public AuthadaInteractionEvent(AuthadaInteraction authadaInteraction) {
        this.interaction = authadaInteraction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AuthadaInteractionEvent) && bs1.d(this.interaction, ((AuthadaInteractionEvent) obj).interaction);
    }

    public int hashCode() {
        // The hash is the interaction's own hash, so interaction must be non-null.
        return this.interaction.hashCode();
    }

    public String toString() {
        return "AuthadaInteractionEvent(interaction=" + this.interaction + ")";
    }
}
