/*
 * Page state for an address confirmation form. It holds an optional title and subtitle, the list
 * of form items and the panel of buttons. Equality compares all four fields in order, and the hash
 * mixes them in the same order. Because title and subtitle are CharSequence, their equality
 * depends on each object's own equals, so a String and another CharSequence with the same
 * characters need not be equal.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmAddressForm extends PageState {

    public final CharSequence title;

    public final CharSequence subtitle;

    /**
     * Must be non-null, as must buttonsPanel, because hashCode calls into both without a null
     * check.
     */
    public final List formItems;

    public final ButtonsPanel buttonsPanel;

    public ConfirmAddressForm(CharSequence charSequence, CharSequence charSequence2, List list, ButtonsPanel buttonsPanel2) {
        this.title = charSequence;
        this.subtitle = charSequence2;
        this.formItems = list;
        this.buttonsPanel = buttonsPanel2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmAddressForm)) {
            return false;
        }
        ConfirmAddressForm confirmAddressForm = (ConfirmAddressForm) obj;
        if (!Intrinsics.areEqual(this.title, confirmAddressForm.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, confirmAddressForm.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formItems, confirmAddressForm.formItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonsPanel, confirmAddressForm.buttonsPanel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        CharSequence charSequence = this.title;
        int i3 = 0;
        if (charSequence == null) {
            i = 0;
        } else {
            i = charSequence.hashCode();
        }
        int i4 = i * 31;
        CharSequence charSequence2 = this.subtitle;
        if (charSequence2 != null) {
            i3 = charSequence2.hashCode();
        }
        // A null title or subtitle counts as 0. The partial value (title * 31 + subtitle) * 31
        // is added to the list's hash and multiplied by 31, and the panel hash is added last.
        // For example, with both texts null the seed is 0.
        return this.buttonsPanel.hashCode() + ((i4 + i3) * 31 + this.formItems.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        List list = this.formItems;
        ButtonsPanel buttonsPanel2 = this.buttonsPanel;
        // The first part is built from five pieces and the rest is appended,
        // giving ConfirmAddressForm(title=..., subtitle=..., formItems=..., buttonsPanel=...);
        // null fields appear as null.
        StringBuilder c = new StringBuilder("ConfirmAddressForm(title=").append(charSequence).append(", subtitle=").append(charSequence2).append(", formItems=");
        c.append(list);
        c.append(", buttonsPanel=");
        c.append(buttonsPanel2);
        c.append(")");
        return c.toString();
    }
}
