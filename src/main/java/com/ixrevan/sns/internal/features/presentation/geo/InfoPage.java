/*
 * Immutable page state that pairs an information panel with a buttons panel, with equality,
 * hashing and text output all built from those two parts.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.jvm.internal.Intrinsics;

public final class InfoPage extends PageState {
    public final InfoPanel infoPanel;

    public final ButtonsPanel buttonsPanel;

    public InfoPage(InfoPanel infoPanel, ButtonsPanel buttonsPanel) {
        this.infoPanel = infoPanel;
        this.buttonsPanel = buttonsPanel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoPage)) {
            return false;
        }
        InfoPage infoPage = (InfoPage) obj;
        // Both panels are compared through Intrinsics.areEqual, the info panel first, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.infoPanel, infoPage.infoPanel)) {
            return false;
        }
        return Intrinsics.areEqual(this.buttonsPanel, infoPage.buttonsPanel);
    }

    @Override
    public final int hashCode() {
        // The hash is the info panel's hash times 31 plus the buttons panel's hash; both fields
        // are dereferenced directly, so a null panel throws here.
        return this.buttonsPanel.hashCode() + (this.infoPanel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InfoPage(infoPanel=" + this.infoPanel + ", buttonsPanel=" + this.buttonsPanel + ')';
    }
}
