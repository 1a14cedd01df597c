package com.ixrevan.sns.internal.features.data.repository.dynamic;

import java.util.Locale;
import java.util.Map;

/**
 * The SDK's configuration as the backend sends it (`GET /resources/sdk/config`): its strings, by key.
 */
public class DynamicRepository2 extends DynamicRepository {
    /** The configuration's locale (e.g. "en-GB"); null when it gave none. */
    private final Locale locale;

    public DynamicRepository2(Map<String, String> strings, String locale) {
        super(strings);
        this.locale = locale == null ? null : Locale.forLanguageTag(locale);
    }

    public Locale getLocale() {
        return this.locale;
    }
}
