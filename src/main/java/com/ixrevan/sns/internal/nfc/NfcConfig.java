package com.ixrevan.sns.internal.nfc;

import java.util.List;

/** What the basic reader reads from the chip: the files by name, the defaults when none are given. */
public final class NfcConfig {
    public final List<String> files;

    public NfcConfig(List<String> files) {
        this.files = files;
    }

    public NfcConfig() {
        this(NfcDefaults.files);
    }
}
