/*
 * Immutable row model for one support entry. It pairs an SNSSupportItem with its SNSStepState, an
 * optional icon, and the styled title and subtitle. Equality and hashing cover all five fields, so
 * two rows built from the same data are interchangeable in lists and sets.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import android.graphics.drawable.Drawable;
import android.text.Spanned;

import com.ixrevan.sns.core.data.model.SNSSupportItem;
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState;

import kotlin.jvm.internal.Intrinsics;

public final class SupportItem {
    public final SNSSupportItem item;

    public final SNSStepState stepState;

    public final Drawable icon;

    public final CharSequence title;

    public final CharSequence subtitle;

    /**
     * Title and subtitle arrive as Spanned but are stored as CharSequence, so their styling spans
     * stay attached to the text.
     */
    public SupportItem(SNSSupportItem sNSSupportItem, SNSStepState sNSStepState, Drawable drawable, Spanned spanned, Spanned spanned2) {
        this.item = sNSSupportItem;
        this.stepState = sNSStepState;
        this.icon = drawable;
        this.title = spanned;
        this.subtitle = spanned2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportItem)) {
            return false;
        }
        SupportItem supportItem = (SupportItem) other;
        // stepState is compared by reference with !=; the other four fields go through
        // EqualityUtils.areEqual. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.item, supportItem.item) || this.stepState != supportItem.stepState || !Intrinsics.areEqual(this.icon, supportItem.icon) || !Intrinsics.areEqual(this.title, supportItem.title) || !Intrinsics.areEqual(this.subtitle, supportItem.subtitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. item and stepState are
        // dereferenced directly, so they must be non-null. A null icon, title or subtitle adds 0.
        // Example: item hash 1, stepState hash 2 and the rest null give (2 + 31) * 31 * 31 * 31 =
        // 983103.
        int iHashCode = (this.stepState.hashCode() + (this.item.hashCode() * 31)) * 31;
        Drawable drawable = this.icon;
        int iHashCode2 = (iHashCode + (drawable == null ? 0 : drawable.hashCode())) * 31;
        CharSequence charSequence = this.title;
        int iHashCode3 = (iHashCode2 + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
        CharSequence charSequence2 = this.subtitle;
        return iHashCode3 + (charSequence2 != null ? charSequence2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        SNSSupportItem sNSSupportItem = this.item;
        SNSStepState sNSStepState = this.stepState;
        Drawable drawable = this.icon;
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        StringBuilder sb = new StringBuilder("SupportItem(item=");
        sb.append(sNSSupportItem);
        sb.append(", stepState=");
        sb.append(sNSStepState);
        sb.append(", icon=");
        sb.append(drawable);
        sb.append(", title=");
        sb.append((Object) charSequence);
        sb.append(", subtitle=");
        // The subtitle and the closing parenthesis end it, giving SupportItem(item=..., subtitle=...).
        return sb.append((Object) charSequence2).append(")").toString();
    }
}
