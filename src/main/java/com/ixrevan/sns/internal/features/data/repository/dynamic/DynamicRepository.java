package com.ixrevan.sns.internal.features.data.repository.dynamic;

import java.util.Map;

/**
 * The SDK's localized strings, by key (e.g. "sns_alert_action_cancel").
 */
public class DynamicRepository {
    private final Map<String, String> strings;

    public DynamicRepository(Map<String, String> strings) {
        this.strings = strings;
    }

    /**
     * The string for [key], or null when there is none.
     */
    public String getString(String key) {
        return this.strings.get(key);
    }
}
