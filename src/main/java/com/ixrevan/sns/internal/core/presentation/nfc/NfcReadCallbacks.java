package com.ixrevan.sns.internal.core.presentation.nfc;

import kotlin.jvm.functions.Function1;

/**
 * The chip reader presenter's callbacks, one class for both: [id] 0 takes the NFC dialog's state
 * (NFC switched on or not), any other the reader's state ({@link NfcEvent}).
 */
public final class NfcReadCallbacks implements Function1 {
    public final NfcReadPresenter presenter;
    public final int id;

    public NfcReadCallbacks(NfcReadPresenter presenter, int id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        if (this.id == 0) {
            return NfcReadPresenter.onResumedChanged(this.presenter, (Boolean) value);
        }
        return NfcReadPresenter.onStateChanged(this.presenter, (NfcEvent) value);
    }
}
