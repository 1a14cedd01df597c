/*
 * Screen state shown while the card is being scanned, holding a title, a subtitle, a status line,
 * an optional progress value, button text and action, two animation identifiers and an analytics
 * wrapper. Every field takes part in equality and hashing in declaration order, and toString
 * prints all of them unmasked. Only the wrapper is required; the rest may be null and then add 0
 * to the hash.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import kotlin.jvm.internal.Intrinsics;

public final class Scanning extends EidMainScreen {
    public final EidMainAction buttonAction;
    public final CharSequence buttonText;
    public final CharSequence animationChip;
    public final CharSequence animationPhone;
    /**
     * Boxed so that "no progress" can be null; a null and a progress of 0 both add 0 to the hash,
     * but equals still tells them apart.
     */
    public final Integer progress;
    public final CharSequence status;
    public final CharSequence subtitle;
    public final CharSequence title;
    public final AnalyticsWrapper analyticsWrapper;

    /**
     * The order is title, subtitle, status, progress, button text, action, chip animation, phone
     * animation, wrapper; the two animation strings sit next to each other and are easy to swap.
     */
    public Scanning(String title, String subtitle, String status, Integer progress, String buttonText, EidMainAction eidMainAction, String animationChip, String animationPhone, AnalyticsWrapper analyticsWrapper) {
        super(analyticsWrapper);
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.progress = progress;
        this.buttonText = buttonText;
        this.buttonAction = eidMainAction;
        this.animationChip = animationChip;
        this.animationPhone = animationPhone;
        this.analyticsWrapper = analyticsWrapper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Scanning)) return false;
        Scanning that = (Scanning) obj;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
        if (!Intrinsics.areEqual(status, that.status)) return false;
        if (!Intrinsics.areEqual(progress, that.progress)) return false;
        if (!Intrinsics.areEqual(buttonText, that.buttonText)) return false;
        if (!Intrinsics.areEqual(buttonAction, that.buttonAction)) return false;
        if (!Intrinsics.areEqual(animationChip, that.animationChip)) return false;
        if (!Intrinsics.areEqual(animationPhone, that.animationPhone)) return false;
        if (!Intrinsics.areEqual(analyticsWrapper, that.analyticsWrapper)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // With only a progress of 5 and the wrapper set, the result is 5 multiplied by 31 five
        // times, plus the wrapper's hash.
        result = title == null ? 0 : title.hashCode();
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        result = result * 31 + (status == null ? 0 : status.hashCode());
        result = result * 31 + (progress == null ? 0 : progress.hashCode());
        result = result * 31 + (buttonText == null ? 0 : buttonText.hashCode());
        result = result * 31 + (buttonAction == null ? 0 : buttonAction.hashCode());
        result = result * 31 + (animationChip == null ? 0 : animationChip.hashCode());
        result = result * 31 + (animationPhone == null ? 0 : animationPhone.hashCode());
        result = result * 31 + analyticsWrapper.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // No value is masked here, because none of these fields holds card data.
        StringBuilder sb = new StringBuilder();
        sb.append("Scanning(title=").append(title)
                .append(", subtitle=").append(subtitle)
                .append(", status=").append(status)
                .append(", progress=").append(progress)
                .append(", buttonText=").append(buttonText)
                .append(", buttonAction=").append(buttonAction)
                .append(", animationChip=").append(animationChip)
                .append(", animationPhone=").append(animationPhone)
                .append(", analyticsWrapper=").append(analyticsWrapper)
                .append(")");
        return sb.toString();
    }
}
