/*
 * Holds the icon and texts shown on an information panel: a title, two subtitles and a divider
 * text between them. Equality checks every field in declaration order, and the hash folds the
 * fields in that same order with the usual multiply-by-31 step, so two equal panels always hash
 * alike.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.core.data.listener.SNSIconHandler;

import kotlin.jvm.internal.Intrinsics;

public final class InfoPanel {
    public final SNSIconHandler.SNSCommonIcons icon;
    public final CharSequence title;
    public final CharSequence subtitle1;
    public final CharSequence dividerText;
    public final CharSequence subtitle2;

    /**
     * The constructor takes Strings but stores them as CharSequence fields; any text may be null,
     * which hashCode and toString both handle.
     */
    public InfoPanel(SNSIconHandler.SNSCommonIcons icon, String title, String subtitle1, String dividerText, String subtitle2) {
        this.icon = icon;
        this.title = title;
        this.subtitle1 = subtitle1;
        this.dividerText = dividerText;
        this.subtitle2 = subtitle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoPanel)) {
            return false;
        }
        InfoPanel infoPanel = (InfoPanel) obj;
        // The icon is compared by reference, not through Intrinsics.areEqual like the text fields.
        if (this.icon != infoPanel.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, infoPanel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle1, infoPanel.subtitle1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dividerText, infoPanel.dividerText)) {
            return false;
        }
        return Intrinsics.areEqual(this.subtitle2, infoPanel.subtitle2);
    }

    @Override
    public final int hashCode() {
        // The icon is dereferenced directly and must not be null; each text field then adds its
        // own hash, or 0 when null, before the next multiply by 31.
        int hashCode = this.icon.hashCode() * 31;
        CharSequence title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        CharSequence subtitle1 = this.subtitle1;
        int hashCode3 = (hashCode2 + (subtitle1 == null ? 0 : subtitle1.hashCode())) * 31;
        CharSequence dividerText = this.dividerText;
        int hashCode4 = (hashCode3 + (dividerText == null ? 0 : dividerText.hashCode())) * 31;
        CharSequence subtitle2 = this.subtitle2;
        return hashCode4 + (subtitle2 != null ? subtitle2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The casts to Object make each text field go through string concatenation as an object,
        // so a null text prints as "null".
        return "InfoPanel(icon=" + this.icon + ", title=" + ((Object) this.title) + ", subtitle1=" + ((Object) this.subtitle1) + ", dividerText=" + ((Object) this.dividerText) + ", subtitle2=" + ((Object) this.subtitle2) + ')';
    }
}
