/*
 * Holds everything the agreement selector screen renders: the selected agreement id, the title,
 * subtitle and accept texts, the formatted footer, the country list and an alignment flag. It is a
 * value object, so two states with equal fields compare equal and hash alike. ViewStateBuilder
 * produces each instance from the selected id, the agreement list and the dynamic data.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import android.text.SpannableStringBuilder;

import com.ixrevan.sns.core.presentation.base.UiState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState extends UiState {
    /**
     * This is null when no agreement is selected; ViewStateBuilder passes it through unchanged.
     */
    public final Integer selectedAgreementId;
    public final CharSequence titleText;
    public final CharSequence subtitleText;
    public final CharSequence acceptText;
    /**
     * Unlike the text fields, footerText is hashed without a null check, so it must always be set.
     */
    public final SpannableStringBuilder footerText;
    public final List countries;
    /**
     * ViewStateBuilder sets this to true exactly when agreement footer text was appended to the
     * body.
     */
    public final boolean alignStart;

    public ViewState(Integer selectedAgreementId, String titleText, String subtitleText, String acceptText, SpannableStringBuilder spannableStringBuilder, List list, boolean alignStart) {
        this.selectedAgreementId = selectedAgreementId;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.acceptText = acceptText;
        this.footerText = spannableStringBuilder;
        this.countries = list;
        this.alignStart = alignStart;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        return Intrinsics.areEqual(this.selectedAgreementId, viewState.selectedAgreementId) && Intrinsics.areEqual(this.titleText, viewState.titleText) && Intrinsics.areEqual(this.subtitleText, viewState.subtitleText) && Intrinsics.areEqual(this.acceptText, viewState.acceptText) && Intrinsics.areEqual(this.footerText, viewState.footerText) && Intrinsics.areEqual(this.countries, viewState.countries) && this.alignStart == viewState.alignStart;
    }

    @Override
    public int hashCode() {
        Integer num = this.selectedAgreementId;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        CharSequence charSequence = this.titleText;
        int hashCode2 = (hashCode + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
        CharSequence charSequence2 = this.subtitleText;
        int hashCode3 = (hashCode2 + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.acceptText;
        if (charSequence3 != null) {
            i = charSequence3.hashCode();
        }
        // The first four fields add 0 when null, and each step multiplies by 31. The sum then folds
        // in the countries list, and the alignStart hash (1231 or 1237) is added last.
        return Boolean.hashCode(this.alignStart) + (this.countries.hashCode() + (this.footerText.hashCode() + ((hashCode3 + i) * 31)) * 31) * 31;
    }

    @Override
    public String toString() {
        Integer num = this.selectedAgreementId;
        CharSequence charSequence = this.titleText;
        CharSequence charSequence2 = this.subtitleText;
        CharSequence charSequence3 = this.acceptText;
        SpannableStringBuilder spannableStringBuilder = this.footerText;
        List list = this.countries;
        boolean alignStart = this.alignStart;
        StringBuilder sb = new StringBuilder("ViewState(selectedAgreementId=");
        sb.append(num);
        sb.append(", titleText=");
        sb.append(charSequence);
        sb.append(", subtitleText=");
        sb.append(charSequence2).append(", acceptText=").append(charSequence3).append(", footerText=");
        sb.append(spannableStringBuilder);
        sb.append(", countries=");
        sb.append(list);
        sb.append(", alignStart=");
        return sb.append(alignStart).append(")").toString();
    }
}
