/*
 * Full state of the email screen: title, subtitle, the email field, an optional formatted footer
 * and the primary button. EmailViewStateCombiner builds it from live data, while the no-argument
 * constructor gives the placeholder that EmailViewModel emits when the applicant or the dynamic
 * strings are missing. Equality and hashing go field by field, so two states built from equal
 * values compare equal.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import android.text.Spanned;

import com.ixrevan.sns.core.presentation.base.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState extends UiState {

    public final CharSequence title;
    public final CharSequence subtitle;
    public final InputState inputState;
    public final CharSequence footer;
    public final ButtonState primaryButton;

    /**
     * Placeholder with no texts, an empty and disabled field, and a button that has no text and is
     * disabled.
     */
    public ViewState() {
        this(null, null, new InputState(null, null, null, true), null, new ButtonState());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        // Fields compare through Intrinsics.areEqual, which is null-safe and otherwise uses each
        // value's own equals; for the footer that is the equality of the Spanned implementation.
        if (!Intrinsics.areEqual(this.title, viewState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, viewState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputState, viewState.inputState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footer, viewState.footer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryButton, viewState.primaryButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subtitle;
        // Nested states contribute their own hashCode. For the default state, a null title and
        // subtitle give (1231 + 0) * 31 = 38161, and adding the button gives 1237 + 38161 * 31 =
        // 1184228.
        int hashCode2 = (this.inputState.hashCode() + ((hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31)) * 31;
        CharSequence charSequence3 = this.footer;
        return this.primaryButton.hashCode() + ((hashCode2 + (charSequence3 != null ? charSequence3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        InputState inputState = this.inputState;
        CharSequence charSequence3 = this.footer;
        ButtonState buttonState = this.primaryButton;
        StringBuilder builder = new StringBuilder("ViewState(title=").append((Object) charSequence).append(", subtitle=").append((Object) charSequence2).append(", inputState=");
        builder.append(inputState);
        builder.append(", footer=");
        builder.append((Object) charSequence3);
        builder.append(", primaryButton=");
        builder.append(buttonState);
        builder.append(")");
        return builder.toString();
    }

    /**
     * footer is the Spanned from the locked footer formatting, or null.
     */
    public ViewState(String str, String str2, InputState inputState, Spanned spanned, ButtonState buttonState) {
        this.title = str;
        this.subtitle = str2;
        this.inputState = inputState;
        this.footer = spanned;
        this.primaryButton = buttonState;
    }
}
