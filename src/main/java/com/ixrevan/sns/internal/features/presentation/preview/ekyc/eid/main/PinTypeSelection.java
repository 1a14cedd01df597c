/*
 * Screen state for choosing between six-digit and five-digit PINs, holding a title, a subtitle,
 * prompt text, the two option labels and an analytics wrapper. The three button actions are not
 * fields: they are fixed singletons, with UploadDocumentContinuation filling the five-digit slot.
 * Because they never vary, they reach the hash only as constants and reach toString as the
 * singletons themselves. Equality therefore depends only on the five texts and the wrapper.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import kotlin.jvm.internal.Intrinsics;

public final class PinTypeSelection extends EidMainScreen {
    /**
     * Stored as CharSequence although the constructor only accepts Strings.
     */
    public final CharSequence fiveDigitPin;
    public final CharSequence pinTypeText;
    public final CharSequence sixDigitPin;
    public final CharSequence subtitle;
    public final CharSequence title;
    public final AnalyticsWrapper analyticsWrapper;

    public PinTypeSelection(String title, String subtitle, String pinTypeText, String sixDigitPin, String fiveDigitPin, AnalyticsWrapper analyticsWrapper) {
        // The wrapper is passed to the superclass and also kept locally for equality and hashing.
        super(analyticsWrapper);
        this.title = title;
        this.subtitle = subtitle;
        this.pinTypeText = pinTypeText;
        this.sixDigitPin = sixDigitPin;
        this.fiveDigitPin = fiveDigitPin;
        this.analyticsWrapper = analyticsWrapper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PinTypeSelection)) return false;
        PinTypeSelection that = (PinTypeSelection) obj;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
        if (!Intrinsics.areEqual(pinTypeText, that.pinTypeText)) return false;
        if (!Intrinsics.areEqual(sixDigitPin, that.sixDigitPin)) return false;
        if (!Intrinsics.areEqual(fiveDigitPin, that.fiveDigitPin)) return false;
        if (!Intrinsics.areEqual(SixDigitAction.INSTANCE, SixDigitAction.INSTANCE)) return false;
        if (!Intrinsics.areEqual(UploadDocumentContinuation.INSTANCE, UploadDocumentContinuation.INSTANCE)) return false;
        if (!Intrinsics.areEqual(PinTypeAction.INSTANCE, PinTypeAction.INSTANCE)) return false;
        if (!Intrinsics.areEqual(analyticsWrapper, that.analyticsWrapper)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Each of the five texts adds 0 when null. For example, with all five null the running
        // value stays 0, then becomes 44384026, then 320731163. The next multiply wraps past the
        // int range to 1352731461, which leaves 1144759700 before the wrapper is added.
        result = title == null ? 0 : title.hashCode();
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        result = result * 31 + (pinTypeText == null ? 0 : pinTypeText.hashCode());
        result = result * 31 + (sixDigitPin == null ? 0 : sixDigitPin.hashCode());
        // This check is written in reverse from the others but gives the same result.
        result = result * 31 + (fiveDigitPin != null ? fiveDigitPin.hashCode() : 0);
        // fixed hashes of the six-digit, five-digit and pin type actions
        result = result * 31 + 44384026;
        result = result * 31 - 1055173643;
        result = result * 31 - 207971761;
        result = result * 31 + analyticsWrapper.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PinTypeSelection(title=").append(title)
                .append(", subtitle=").append(subtitle)
                .append(", pinTypeText=").append(pinTypeText)
                .append(", sixDigitPin=").append(sixDigitPin)
                .append(", fiveDigitPin=").append(fiveDigitPin)
                .append(", sixDigitAction=").append(SixDigitAction.INSTANCE)
                .append(", fiveDigitAction=").append(UploadDocumentContinuation.INSTANCE)
                .append(", pinTypeAction=").append(PinTypeAction.INSTANCE)
                .append(", analyticsWrapper=").append(analyticsWrapper)
                .append(")");
        return sb.toString();
    }
}
