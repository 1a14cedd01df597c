package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import com.ixrevan.sns.core.widget.PhoneKit;

/** Passes each number typed into the phone field (digits, and whether it is valid) to the field's view model. */
public final class PhoneChangeListener implements PhoneKit.Listener {
    public final PhoneVerificationScreen screen;

    public PhoneChangeListener(PhoneVerificationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPhoneChanged(String digits, boolean isValid) {
        ((PhoneNumberViewModel) this.screen.viewModelLazy.getValue()).setPhoneInput(digits, isValid);
    }
}
