/*
 * Immutable state of the applicant data screen: errors, form items, title, subtitle, continue
 * button text and a showContent flag. copy$default derives a changed copy from a bit mask, and
 * equals and hashCode compare all six fields.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import java.util.ArrayList;
import java.util.List;

import com.ixrevan.sns.internal.features.presentation.preview.PreviewState;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicantDataViewState extends PreviewState {
    public final List errors;
    public final List formItems;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence buttonContinue;
    public final boolean showContent;

    public ApplicantDataViewState(List list, List list2, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, boolean z) {
        this.errors = list;
        this.formItems = list2;
        this.title = charSequence;
        this.subtitle = charSequence2;
        this.buttonContinue = charSequence3;
        this.showContent = z;
    }

    /**
     * Each set bit of i keeps the existing value instead of the argument: 1 errors, 2 formItems, 4
     * title, 8 subtitle, 16 buttonContinue, 32 showContent. Example: i = 62 sets every bit except
     * 1, so only errors is taken from the argument.
     */
    public static ApplicantDataViewState copy$default(ApplicantDataViewState applicantDataViewState, List list, ArrayList list2, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, boolean z, int i) {
        if ((i & 1) != 0) {
            list = applicantDataViewState.errors;
        }
        List list3 = (i & 2) != 0 ? applicantDataViewState.formItems : list2;
        if ((i & 4) != 0) {
            charSequence = applicantDataViewState.title;
        }
        return new ApplicantDataViewState(list, list3, charSequence, (i & 8) != 0 ? applicantDataViewState.subtitle : charSequence2, (i & 16) != 0 ? applicantDataViewState.buttonContinue : charSequence3, (i & 32) != 0 ? applicantDataViewState.showContent : z);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplicantDataViewState)) {
            return false;
        }
        ApplicantDataViewState applicantDataViewState = (ApplicantDataViewState) other;
        // All six fields take part, and showContent is compared as a primitive.
        if (!Intrinsics.areEqual(this.errors, applicantDataViewState.errors) || !Intrinsics.areEqual(this.formItems, applicantDataViewState.formItems) || !Intrinsics.areEqual((Object) this.title, (Object) applicantDataViewState.title) || !Intrinsics.areEqual((Object) this.subtitle, (Object) applicantDataViewState.subtitle) || !Intrinsics.areEqual((Object) this.buttonContinue, (Object) applicantDataViewState.buttonContinue) || this.showContent != applicantDataViewState.showContent) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // errors must be non-null because its hashCode is called directly. The nullable title,
        // subtitle and button text each contribute 0 when null.
        int c = (this.formItems.hashCode() + this.errors.hashCode() * 31) * 31;
        CharSequence charSequence = this.title;
        int hashCode = (c + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
        CharSequence charSequence2 = this.subtitle;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.buttonContinue;
        return Boolean.hashCode(this.showContent) + ((hashCode2 + (charSequence3 != null ? charSequence3.hashCode() : 0)) * 31);
    }

    public String toString() {
        // The printed label is ViewState, not the class name.
        return "ViewState(errors=" + this.errors + ", formItems=" + this.formItems + ", title=" + ((Object) this.title) + ", subtitle=" + ((Object) this.subtitle) + ", buttonContinue=" + ((Object) this.buttonContinue) + ", showContent=" + this.showContent + ')';
    }
}
