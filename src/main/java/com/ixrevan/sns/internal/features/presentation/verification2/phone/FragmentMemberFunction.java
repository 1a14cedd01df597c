/*
 * Zero-argument callback that dispatches to one of four static PhoneVerificationFragment methods,
 * chosen by the kind number fixed at construction.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.jvm.functions.Function0;

public final class FragmentMemberFunction implements Function0 {
    public final int kind;
    public final PhoneVerificationFragment fragment;

    public FragmentMemberFunction(PhoneVerificationFragment phoneVerificationFragment, int i) {
        this.kind = i;
        this.fragment = phoneVerificationFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PhoneVerificationFragment phoneVerificationFragment = this.fragment;
        // Kinds 0, 1 and 2 map to the factory, the phone number view model and the continue
        // handler; every other value, negative ones included, falls through to getParentViewModel.
        switch (i) {
            case 0:
                return PhoneVerificationFragment.createViewModelFactory(phoneVerificationFragment);
            case 1:
                return PhoneVerificationFragment.getPhoneNumberViewModel(phoneVerificationFragment);
            case 2:
                return PhoneVerificationFragment.onContinueClicked(phoneVerificationFragment);
            default:
                return PhoneVerificationFragment.getParentViewModel(phoneVerificationFragment);
        }
    }
}
