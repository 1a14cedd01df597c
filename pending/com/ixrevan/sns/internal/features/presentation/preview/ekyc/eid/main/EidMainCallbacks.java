/*
 * Kotlin function reference bound to EidMainState.onNfcStateChanged and invoked with a Boolean NFC
 * state. A false value makes it check the device's NFC availability. With the skipNfcCheck feature
 * flag on it only logs. If the device reports neither the enabled nor the disabled NFC state, it
 * asks the view model to show a not-supported error. Otherwise it logs and hands a
 * FireEventCoroutine to dg5.b, which fires NfcDisabledEvent on the view model. A true value leads
 * to no action.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.NfcAvailability;
import com.ixrevan.sns.internal.core.common.NfcDisabledState;
import com.ixrevan.sns.internal.core.common.NfcEnabledState;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.SNSEidExceptionReason;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.log.Loggers;

import kotlin.jvm.functions.Function1;

import unnamed.ai4;
import unnamed.bs1;
import unnamed.cb5;
import unnamed.dg5;
import unnamed.ve1;

public final class EidMainCallbacks extends ve1 implements Function1 {

    public EidMainCallbacks(EidMainState eidMainState) {
        // Arity 1 and the JVM signature onNfcStateChanged(Z)V describe the bound method; the
        // receiver is the EidMainState passed in.
        super(1, eidMainState, EidMainState.class, "onNfcStateChanged", "onNfcStateChanged(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        EidMainState eidMainState = (EidMainState) this.receiver;
        if (!booleanValue) {
            // The view model comes from the state's viewModelLazy.
            EidMainViewModel viewModel = (EidMainViewModel) eidMainState.viewModelLazy.getValue();
            NfcAvailability nfcAvailability = KeyboardUtils.getNfcAvailability(eidMainState.requireContext());
            // Either of these states means the device has NFC at all
            boolean nfcSupported = bs1.d(nfcAvailability, NfcEnabledState.INSTANCE) || bs1.d(nfcAvailability, NfcDisabledState.INSTANCE);
            // The feature flag is checked before NFC support, so turning it on also suppresses the
            // not-supported error.
            if (FeatureFlags.skipNfcCheck.isEnabled()) {
                Loggers.DEFAULT.logger.d("SNSEidMain", "Skipping NFC check according to FF", null);
            } else if (!nfcSupported) {
                EidMainViewModel.showError(viewModel, "NFC not supported", SNSEidExceptionReason.NFCNotAvailable, "sns_alert_nfcIsNotSupported", NfcUnavailableAction.INSTANCE, 20);
            } else {
                Loggers.DEFAULT.logger.d("SNSEidMain", "On NFC disabled", null);
                dg5.b(cb5.a(viewModel), null, new FireEventCoroutine(viewModel, null), 3);
            }
        } else {
            EidMainCompanion companion = EidMainState.Companion;
            eidMainState.getClass();
        }
        return ai4.a;
    }
}
