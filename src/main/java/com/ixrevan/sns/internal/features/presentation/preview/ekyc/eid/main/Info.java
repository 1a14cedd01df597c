/*
 * Screen state for a plain information screen with a title, a subtitle, button text, an icon, the
 * action the button triggers and an analytics wrapper. The wrapper goes to the superclass and is
 * also kept here, and equality and hashing use this local copy. toString and the hash both keep a
 * slot for a "moreInfo" value that is always null, so the two stay aligned with each other.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.data.listener.SNSIconHandler;

import kotlin.jvm.internal.Intrinsics;

public final class Info extends EidMainScreen {
    public final EidMainAction buttonAction;
    public final String buttonText;
    public final SNSIconHandler.SNSEidIcons icon;
    public final String subtitle;
    public final String title;
    public final AnalyticsWrapper analyticsWrapper;

    public Info(String title, String subtitle, String buttonText, SNSIconHandler.SNSEidIcons icon, EidMainAction eidMainAction, AnalyticsWrapper analyticsWrapper) {
        // The same wrapper is handed to the superclass and stored again below.
        super(analyticsWrapper);
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.icon = icon;
        this.buttonAction = eidMainAction;
        this.analyticsWrapper = analyticsWrapper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Info)) return false;
        Info that = (Info) obj;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
        if (!Intrinsics.areEqual(buttonText, that.buttonText)) return false;
        // The icon is compared by identity rather than through equals.
        if (icon != that.icon) return false;
        if (!Intrinsics.areEqual(buttonAction, that.buttonAction)) return false;
        if (!Intrinsics.areEqual(analyticsWrapper, that.analyticsWrapper)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Every field except analyticsWrapper may be null and then adds 0; with all of them null
        // the result is analyticsWrapper.hashCode() plus a sum of zero terms.
        result = title == null ? 0 : title.hashCode();
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        // moreInfo is always null and adds nothing
        result = result * 31;
        result = result * 31 + (buttonText == null ? 0 : buttonText.hashCode());
        result = result * 31 + (icon == null ? 0 : icon.hashCode());
        result = result * 31 + (buttonAction == null ? 0 : buttonAction.hashCode());
        result = result * 31 + analyticsWrapper.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // moreInfo is written as a literal null to match the empty slot in hashCode.
        return "Info(title=" + title + ", subtitle=" + subtitle + ", moreInfo=null, buttonText=" + buttonText + ", icon=" + icon + ", buttonAction=" + buttonAction + ", analyticsWrapper=" + analyticsWrapper + ")";
    }
}
