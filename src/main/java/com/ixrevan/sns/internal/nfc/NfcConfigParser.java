package com.ixrevan.sns.internal.nfc;

import java.util.ArrayList;
import java.util.List;

/** Parses the server's NFC config: the names of the chip's files to read, separated by commas. */
public final class NfcConfigParser {
    private NfcConfigParser() {
    }

    /** The names in order; a name the reader doesn't know is an error. */
    public static List<String> parse(String config) {
        List<String> files = new ArrayList<>();
        for (String part : config.split(",")) {
            String name = part.trim().toUpperCase();
            if (name.isEmpty()) {
                continue;
            }
            if (!NfcDefaults.defaults.containsKey(name)) {
                throw new IllegalArgumentException("Unknown chip file: " + name);
            }
            files.add(name);
        }
        return files;
    }
}
