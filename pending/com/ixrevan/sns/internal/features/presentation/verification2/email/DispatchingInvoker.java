/*
 * Maps a small integer to one of thirteen static lazyInit calls, so one Function0 class can act as
 * the deferred initializer for many unrelated fragments, providers and detectors. The index picks
 * the class, and target is cast to that class before its lazyInit receives it. invoke returns
 * whatever that call returns.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import com.ixrevan.sns.internal.features.presentation.videoident.presentation.LanguageSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class DispatchingInvoker implements Function0 {
    /**
     * Chooses the branch in invoke. Values 0 through 11 each name one class, and any other value,
     * including a negative one, goes to the default branch.
     */
    public final int index;
    /**
     * Passed unchanged to the chosen lazyInit. It must be an instance of the class that index
     * selects, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public DispatchingInvoker(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return BaseDocumentFragment.lazyInit((BaseDocumentFragment) target);
            case 1: return com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment.lazyInit((com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment) target);
            case 2: return com.ixrevan.sns.internal.features.presentation.verification2.status.StatusFragment.lazyInit((com.ixrevan.sns.internal.features.presentation.verification2.status.StatusFragment) target);
            case 3: return com.ixrevan.sns.internal.features.presentation.videoident.chat.VideoChatFragment.lazyInit((com.ixrevan.sns.internal.features.presentation.videoident.chat.VideoChatFragment) target);
            case 4: return LanguageSelectionFragment.lazyInit((LanguageSelectionFragment) target);
            case 5: return com.ixrevan.sns.internal.fingerprint.Fingerprinter.lazyInit((com.ixrevan.sns.internal.fingerprint.Fingerprinter) target);
            case 6: return com.ixrevan.sns.internal.fingerprint.infoproviders.DeviceInfoProvider.lazyInit((com.ixrevan.sns.internal.fingerprint.infoproviders.DeviceInfoProvider) target);
            case 7: return com.ixrevan.sns.internal.fingerprint.infoproviders.DisplayInfoProvider.lazyInit((com.ixrevan.sns.internal.fingerprint.infoproviders.DisplayInfoProvider) target);
            case 8: return com.ixrevan.sns.internal.fingerprint.infoproviders.HardwareInfoProvider.lazyInit((com.ixrevan.sns.internal.fingerprint.infoproviders.HardwareInfoProvider) target);
            case 9: return com.ixrevan.sns.internal.fingerprint.infoproviders.MemoryInfoProvider.lazyInit((com.ixrevan.sns.internal.fingerprint.infoproviders.MemoryInfoProvider) target);
            case 10: return com.ixrevan.sns.internal.fingerprint.infoproviders.OsInfoProvider.lazyInit((com.ixrevan.sns.internal.fingerprint.infoproviders.OsInfoProvider) target);
            case 11: return com.ixrevan.sns.internal.fingerprint.infoproviders.SensorsInfoProvider.lazyInit((com.ixrevan.sns.internal.fingerprint.infoproviders.SensorsInfoProvider) target);
            // Catches every index not matched above, so an out-of-range index calls
            // DocDetector.lazyInit, and the cast fails if target is not a DocDetector.
            default: return com.ixrevan.sns.internal.ml.docdetector.DocDetector.lazyInit((com.ixrevan.sns.internal.ml.docdetector.DocDetector) target);
        }
    }
}
