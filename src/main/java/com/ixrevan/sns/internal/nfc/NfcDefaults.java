package com.ixrevan.sns.internal.nfc;

import org.jmrtd.PassportService;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The chip's files that a read may name, by name, and the ones read when no config says otherwise. */
public final class NfcDefaults {
    public static final Map<String, Short> defaults = new LinkedHashMap<>();
    public static final List<String> files = Arrays.asList("COM", "DG1", "DG2", "SOD");

    static {
        defaults.put("COM", PassportService.EF_COM);
        defaults.put("DG1", PassportService.EF_DG1);
        defaults.put("DG2", PassportService.EF_DG2);
        defaults.put("DG11", PassportService.EF_DG11);
        defaults.put("DG12", PassportService.EF_DG12);
        defaults.put("DG14", PassportService.EF_DG14);
        defaults.put("DG15", PassportService.EF_DG15);
        defaults.put("SOD", PassportService.EF_SOD);
    }

    private NfcDefaults() {
    }
}
