/*
 * Describes one button: a label and an optional ButtonIntent. hasIntent is worked out once, at
 * construction.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonSpec {

    public final String text;

    public final ButtonIntent intent;

    /**
     * Set from intent in the constructor, so it always matches intent. equals and hashCode leave
     * it out because it adds nothing beyond intent.
     */
    public final boolean hasIntent;

    public ButtonSpec(String str, ButtonIntent buttonIntent) {
        this.text = str;
        this.intent = buttonIntent;
        this.hasIntent = buttonIntent != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonSpec)) {
            return false;
        }
        ButtonSpec buttonSpec = (ButtonSpec) obj;
        if (!Intrinsics.areEqual(this.text, buttonSpec.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intent, buttonSpec.intent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // text must be non-null here. Example: text "A" (hash 65) with no intent gives 65 * 31 + 0
        // = 2015.
        int hashCode = this.text.hashCode() * 31;
        ButtonIntent buttonIntent = this.intent;
        if (buttonIntent == null) {
            i = 0;
        } else {
            i = buttonIntent.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ButtonSpec(text=" + this.text + ", intent=" + this.intent + ")";
    }
}
