/*
 * Holds a pair of optional buttons, primary and secondary, as built by the panel lambdas and held
 * by ConfirmAddressForm. Equality and hash follow both buttons, and a null button is allowed in
 * every method.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonsPanel {

    public final ButtonSpec primaryButton;

    /**
     * Either button may be null; equals uses a null-aware comparison and hashCode counts a null
     * button as 0.
     */
    public final ButtonSpec secondaryButton;

    public ButtonsPanel(ButtonSpec buttonSpec, ButtonSpec buttonSpec2) {
        this.primaryButton = buttonSpec;
        this.secondaryButton = buttonSpec2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonsPanel)) {
            return false;
        }
        ButtonsPanel buttonsPanel = (ButtonsPanel) obj;
        if (!Intrinsics.areEqual(this.primaryButton, buttonsPanel.primaryButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryButton, buttonsPanel.secondaryButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        ButtonSpec buttonSpec = this.primaryButton;
        // Example: a primary hash of 5 with no secondary gives 5 * 31 + 0 = 155, while swapping
        // the two gives 0 * 31 + 5 = 5, so button order changes the hash.
        int i3 = 0;
        if (buttonSpec == null) {
            i = 0;
        } else {
            i = buttonSpec.hashCode();
        }
        int i4 = i * 31;
        ButtonSpec buttonSpec2 = this.secondaryButton;
        if (buttonSpec2 != null) {
            i3 = buttonSpec2.hashCode();
        }
        return i4 + i3;
    }

    @Override
    public final String toString() {
        return "ButtonsPanel(primaryButton=" + this.primaryButton + ", secondaryButton=" + this.secondaryButton + ")";
    }
}
