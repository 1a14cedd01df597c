/*
 * Immutable state for the payment method selector screen: title, section header, continue button
 * text and its enabled flag, plus the list of SelectableItem rows. It gives value-based equals,
 * hashCode and toString over all five fields.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import com.ixrevan.sns.core.presentation.base.UiState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SelectorViewState extends UiState {

    public final String title;

    public final String sectionHeader;

    public final String continueButtonText;

    public final boolean continueEnabled;

    /**
     * Compared with ArrayList equality, so two states match only if their items are equal and in
     * the same order.
     */
    public final ArrayList<SelectableItem> methods;

    public SelectorViewState(String title, String sectionHeader, String continueButtonText, boolean continueEnabled, ArrayList<SelectableItem> items) {
        this.title = title;
        this.sectionHeader = sectionHeader;
        this.continueButtonText = continueButtonText;
        this.continueEnabled = continueEnabled;
        this.methods = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectorViewState)) {
            return false;
        }
        SelectorViewState selectorViewState = (SelectorViewState) other;
        if (!Intrinsics.areEqual(this.title, selectorViewState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionHeader, selectorViewState.sectionHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.continueButtonText, selectorViewState.continueButtonText)) {
            return false;
        }
        if (this.continueEnabled != selectorViewState.continueEnabled) {
            return false;
        }
        return Intrinsics.areEqual(this.methods, selectorViewState.methods);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with 31 as the multiplier. All three strings and the
        // list must be non-null, since their hashCode is called directly. Example: title "a",
        // header "b", button "c", enabled and an empty list give 2986974, then 92634355 + 1 =
        // 92634356.
        int partialHash = (this.continueButtonText.hashCode() + ((this.sectionHeader.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31;
        return this.methods.hashCode() + (partialHash + Boolean.hashCode(this.continueEnabled)) * 31;
    }

    @Override
    public final String toString() {
        String title = this.title;
        String sectionHeader = this.sectionHeader;
        String continueButtonText = this.continueButtonText;
        boolean continueEnabled = this.continueEnabled;
        ArrayList items = this.methods;
        // The text is labelled ViewState, and the list is shown under the name items, not methods.
        return "ViewState(title=" + title + ", sectionHeader=" + sectionHeader + ", continueButtonText=" + continueButtonText
                + ", continueEnabled=" + continueEnabled + ", items=" + items + ")";
    }
}
