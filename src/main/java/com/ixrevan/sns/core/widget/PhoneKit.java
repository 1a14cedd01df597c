package com.ixrevan.sns.core.widget;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a phone field formatted as the applicant types (e.g. "+447700900123" is shown as
 * "+44 7700 900123"), and tells its listener the number's digits and whether the number is valid,
 * read in the field's country.
 */
public final class PhoneKit implements TextWatcher {
    /** Told each number typed: its digits (no "+") and whether it is a valid number. */
    public interface Listener {
        void onPhoneChanged(String digits, boolean isValid);
    }

    public final EditText editText;
    public final String countryIso;
    public final Listener listener;
    private boolean formatting;

    public PhoneKit(EditText editText, String countryIso, Listener listener) {
        this.editText = editText;
        this.countryIso = countryIso;
        this.listener = listener;
    }

    /** The digits of [text], e.g. "+44 (7700) 900-123" gives "447700900123". */
    public static String digitsOf(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        return digits.toString();
    }

    /** The international number "+digits" as it is shown; the digits alone when they form no number yet. */
    public String format(String digits) {
        if (digits.isEmpty()) {
            return "";
        }
        String formatted = PhoneNumberUtils.formatNumber("+" + digits, this.countryIso);
        return formatted != null ? formatted : "+" + digits;
    }

    /** True when "+digits" is a valid phone number. */
    public boolean isValid(String digits) {
        return !digits.isEmpty() && PhoneNumberUtils.formatNumberToE164("+" + digits, this.countryIso) != null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.formatting) {
            return;
        }
        String digits = digitsOf(editable);
        String formatted = format(digits);
        if (!formatted.contentEquals(editable)) {
            this.formatting = true;
            editable.replace(0, editable.length(), formatted);
            this.formatting = false;
        }
        this.listener.onPhoneChanged(digits, isValid(digits));
    }
}
