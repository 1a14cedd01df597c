/*
 * Builds international phone number strings by keeping only digits and prefixing a plus. One path
 * takes the dialling code from the field's selected country and country map. The other takes the
 * number typed into the phone view.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneFormField;
import com.ixrevan.sns.internal.features.data.model.common.remote.CountryPhoneInfo;

import java.util.Map;

import kotlin.text.StringsKt;

public abstract class PhoneFormatUtils {
    /**
     * Returns null when no country is selected, the selection is blank, or lookupPhoneDigits
     * yields nothing; otherwise it puts a plus in front of the digits.
     */
    public static final String buildPhoneNumber(PhoneFormField data) {
        String str = data.selectedCountry;
        if (str == null) {
            return null;
        }
        if (StringsKt.isBlank(str)) {
            str = null;
        }
        if (str == null) {
            return null;
        }
        String str2 = lookupPhoneDigits(str, data.countries);
        if (str2 == null) {
            return null;
        }
        return "+".concat(str2);
    }

    /**
     * The map is keyed by the country string. A null key, a missing entry, a null phoneCode or a
     * code with no digits all give null; for example, a phoneCode of "+1-684" yields "1684".
     */
    public static final String lookupPhoneDigits(String str, Map map) {
        CountryPhoneInfo countryPhoneInfo;
        String str2;
        if (str == null || (countryPhoneInfo = (CountryPhoneInfo) map.get(str)) == null || (str2 = countryPhoneInfo.phoneCode) == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int length = str2.length();
        for (int i = 0; i < length; i++) {
            char charAt = str2.charAt(i);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        if (!StringsKt.isBlank(sb2)) {
            return sb2;
        }
        return null;
    }

    /**
     * Strips everything but digits and prefixes a plus, so "+44 20 7946" becomes "+44207946". With
     * no digits it returns an empty string rather than null, unlike buildPhoneNumber.
     */
    public static final String getViewPhoneNumber(SNSApplicantDataPhoneFieldView sNSApplicantDataPhoneFieldView) {
        char c;
        String value = sNSApplicantDataPhoneFieldView.getValue();
        StringBuilder sb = new StringBuilder();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            c = value.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        String sb2 = sb.toString();
        if (sb2.length() > 0) {
            return "+".concat(sb2);
        }
        return "";
    }
}
