/*
 * Screen state for a legal notice with a title, a subtitle, info-button text, main-button text,
 * the main button's action and an analytics wrapper. The info button's action is not a field: the
 * class always uses the fixed InfoAction.INSTANCE. That fixed action takes part in the hash as a
 * constant and in toString as the singleton. Equality and hashing otherwise follow the field order
 * of the constructor.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import kotlin.jvm.internal.Intrinsics;

public final class LegalInfo extends EidMainScreen {
    public final LegalInfoButtonAction buttonAction;
    /**
     * The text fields are declared as CharSequence but are only ever set from Strings here, so the
     * equality check compares them with String.equals.
     */
    public final CharSequence buttonText;
    public final CharSequence infoButtonText;
    public final CharSequence subtitle;
    public final CharSequence title;
    public final AnalyticsWrapper analyticsWrapper;

    /**
     * There is no parameter for the info action, because every instance uses the same singleton.
     */
    public LegalInfo(String title, String subtitle, String infoButtonText, String buttonText, LegalInfoButtonAction buttonAction, AnalyticsWrapper analyticsWrapper) {
        super(analyticsWrapper);
        this.title = title;
        this.subtitle = subtitle;
        this.infoButtonText = infoButtonText;
        this.buttonText = buttonText;
        this.buttonAction = buttonAction;
        this.analyticsWrapper = analyticsWrapper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LegalInfo)) return false;
        LegalInfo that = (LegalInfo) obj;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
        if (!Intrinsics.areEqual(infoButtonText, that.infoButtonText)) return false;
        if (!Intrinsics.areEqual(InfoAction.INSTANCE, InfoAction.INSTANCE)) return false;
        if (!Intrinsics.areEqual(buttonText, that.buttonText)) return false;
        // buttonAction is compared and hashed like the text fields, but hashCode dereferences it
        // without a null check.
        if (!Intrinsics.areEqual(buttonAction, that.buttonAction)) return false;
        if (!Intrinsics.areEqual(analyticsWrapper, that.analyticsWrapper)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Folding order: title, subtitle, infoButtonText, the fixed action constant, buttonText,
        // buttonAction, then the wrapper. The three leading text fields add 0 when null.
        result = title == null ? 0 : title.hashCode();
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        result = result * 31 + (infoButtonText == null ? 0 : infoButtonText.hashCode());
        // fixed hash of the info button action
        result = result * 31 - 1297974563;
        result = result * 31 + (buttonText == null ? 0 : buttonText.hashCode());
        result = result * 31 + buttonAction.hashCode();
        result = result * 31 + analyticsWrapper.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LegalInfo(title=")
                .append(title)
                .append(", subtitle=").append(subtitle)
                .append(", infoButtonText=").append(infoButtonText)
                .append(", infoButtonAction=").append(InfoAction.INSTANCE)
                .append(", buttonText=").append(buttonText)
                .append(", buttonAction=").append(buttonAction)
                .append(", analyticsWrapper=").append(analyticsWrapper)
                .append(")");
        return sb.toString();
    }
}
