/*
 * Value holding a title plus optional validity-month and text captions, with field-wise equals,
 * hashCode and toString.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.jvm.internal.Intrinsics;


public final class ListItem {
    public final CharSequence text;
    public final CharSequence title;
    public final CharSequence validMonth;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItem)) {
            return false;
        }
        ListItem listItem = (ListItem) obj;
        return Intrinsics.areEqual(this.title, listItem.title) && Intrinsics.areEqual(this.validMonth, listItem.validMonth) && Intrinsics.areEqual(this.text, listItem.text);
    }

    @Override
    public int hashCode() {
        CharSequence title = this.title;
        int textHash = 0;
        int titleHash = (title == null ? 0 : title.hashCode()) * 31;
        CharSequence validMonth = this.validMonth;
        int validMonthHash = (titleHash + (validMonth == null ? 0 : validMonth.hashCode())) * 31;
        CharSequence text = this.text;
        if (text != null) {
            textHash = text.hashCode();
        }
        return validMonthHash + textHash;
    }

    @Override
    public String toString() {
        CharSequence title = this.title;
        CharSequence validMonth = this.validMonth;
        CharSequence text = this.text;
        return "Item(title=" + title + ", validMonth=" + validMonth + ", text=" + text + ")";
    }

    /**
     * Title-only form: validMonth and text stay null, and hashCode counts each of them as 0.
     */
    public ListItem(String title) {
        this.title = title;
        this.validMonth = null;
        this.text = null;
    }

    public ListItem(String title, String validMonth, String text) {
        this.title = title;
        this.validMonth = validMonth;
        this.text = text;
    }
}
