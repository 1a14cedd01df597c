/*
 * Immutable view state for a status screen in the eID flow. It holds a title, text, icon, button
 * label, the EidAction the button carries and an analytics wrapper. The constructor hands the
 * analytics wrapper to AnalyticsBaseState and also stores it here, so both fields hold the same
 * reference. Equality, hashing and the string form cover every field, so the class behaves like a
 * value object.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.widget.autocompletePhone.StringBuilders;

import unnamed.bs1;

public final class StatusState extends AnalyticsBaseState {
    /**
     * Declared as CharSequence, but the constructor accepts only String, so every instance built
     * through it holds plain strings here and in text and buttonText.
     */
    public final CharSequence title;

    public final CharSequence text;

    public final String icon;

    public final CharSequence buttonText;

    public final EidAction buttonAction;

    public final AnalyticsWrapper analyticsWrapper;

    public StatusState(String str, String str2, String str3, String str4, EidAction eidAction, AnalyticsWrapper analyticsWrapper) {
        super(analyticsWrapper);
        this.title = str;
        this.text = str2;
        this.icon = str3;
        this.buttonText = str4;
        this.buttonAction = eidAction;
        this.analyticsWrapper = analyticsWrapper;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusState)) {
            return false;
        }
        StatusState statusState = (StatusState) obj;
        return bs1.d(this.title, statusState.title) && bs1.d(this.text, statusState.text) && bs1.d(this.icon, statusState.icon) && bs1.d(this.buttonText, statusState.buttonText) && bs1.d(this.buttonAction, statusState.buttonAction) && bs1.d(this.analyticsWrapper, statusState.analyticsWrapper);
    }

    public int hashCode() {
        // The hash is seeded with a constant true, matching the literal success=true printed by
        // toString. Title, text, icon and buttonText may be null and then add 0. buttonAction and
        // analyticsWrapper are dereferenced directly and must be non-null.
        int hashCode = Boolean.hashCode(true) * 31;
        CharSequence charSequence = this.title;
        int hashCode2 = (hashCode + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
        CharSequence charSequence2 = this.text;
        int hashCode3 = (hashCode2 + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        String str = this.icon;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        CharSequence charSequence3 = this.buttonText;
        int hashCode5 = (hashCode4 + (charSequence3 != null ? charSequence3.hashCode() : 0)) * 31;
        int hashCode6 = (this.buttonAction.hashCode() + hashCode5) * 31;
        return this.analyticsWrapper.hashCode() + hashCode6;
    }

    public String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.text;
        String str = this.icon;
        CharSequence charSequence3 = this.buttonText;
        EidAction eidAction = this.buttonAction;
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        // Success is not a field here; it is written as a literal, so every instance prints
        // success=true.
        StringBuilder sb = StringBuilders.start("Status(success=true, title=", charSequence, ", text=", charSequence2, ", icon=");
        sb.append(str);
        sb.append(", buttonText=");
        sb.append((Object) charSequence3);
        sb.append(", buttonAction=");
        sb.append(eidAction);
        sb.append(", analyticsWrapper=");
        sb.append(analyticsWrapper);
        sb.append(")");
        return sb.toString();
    }
}
