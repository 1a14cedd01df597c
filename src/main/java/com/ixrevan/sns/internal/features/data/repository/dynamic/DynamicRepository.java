package com.ixrevan.sns.internal.features.data.repository.dynamic;

import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApi;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's localized strings, by key (e.g. "sns_alert_action_cancel"), and the rest of what the
 * backend configures for the applicant: the config, feature flags, polling and the applicant, each
 * held as a Result in one ApplicantData snapshot (see DynamicRepositoryLoading.kt for the loads).
 */
public class DynamicRepository {
    private final Map<String, String> strings;
    private final DynamicApi dynamicApi;
    private final ApplicantApi applicantApi;
    private volatile ApplicantData data = new ApplicantData(Loading.INSTANCE, Loading.INSTANCE, Loading.INSTANCE, Loading.INSTANCE, false);
    private volatile PollingConfig pollingConfig = new PollingConfig();

    public DynamicRepository(Map<String, String> strings) {
        this(strings, null, null);
    }

    public DynamicRepository(DynamicApi dynamicApi, ApplicantApi applicantApi) {
        this(new ConcurrentHashMap<>(), dynamicApi, applicantApi);
    }

    private DynamicRepository(Map<String, String> strings, DynamicApi dynamicApi, ApplicantApi applicantApi) {
        this.strings = strings;
        this.dynamicApi = dynamicApi;
        this.applicantApi = applicantApi;
    }

    /**
     * The string for [key], or null when there is none.
     */
    public String getString(String key) {
        return this.strings.get(key);
    }

    /** The configuration's locale (e.g. "en-GB"); null before the configuration is loaded or when it gave none. */
    public final Locale getLocale() {
        SdkConfigResponse config = getConfig();
        return config == null || config.getLocale() == null ? null : Locale.forLanguageTag(config.getLocale());
    }

    public final DynamicApi getDynamicApi() {
        return this.dynamicApi;
    }

    public final ApplicantApi getApplicantApi() {
        return this.applicantApi;
    }

    /** The latest snapshot of the four loads. */
    public final ApplicantData getData() {
        return this.data;
    }

    /** The applicant as last loaded, or null before the first load. */
    public final Applicant getApplicant() {
        return (Applicant) this.data.applicant.valueOrNull();
    }

    /** The backend's configuration as last loaded, or null before the first load. */
    public final SdkConfigResponse getConfig() {
        return (SdkConfigResponse) this.data.config.valueOrNull();
    }

    /** The documents the applicant agrees to before the first step; null before the configuration is loaded or when it gives none. */
    public final java.util.List<com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument> getDocuments() {
        SdkConfigResponse config = getConfig();
        return config == null ? null : config.getDocuments();
    }

    public final FeatureFlags getFeatureFlags() {
        return (FeatureFlags) this.data.featureFlags.valueOrNull();
    }

    /** Whether the flag [name] is on; an unknown flag is off. */
    public final boolean isFeatureEnabled(String name) {
        FeatureFlags flags = getFeatureFlags();
        if (flags == null) {
            return false;
        }
        for (Object item : flags.list) {
            FeatureFlag flag = (FeatureFlag) item;
            if (flag.name.equals(name)) {
                return flag.isEnabled;
            }
        }
        return false;
    }

    public final PollingConfig getPollingConfig() {
        return this.pollingConfig;
    }

    /** Stores a loaded configuration: its strings, feature flags and polling period. */
    public final synchronized void onConfigLoaded(SdkConfigResponse config) {
        if (config.getStrings() != null) {
            this.strings.putAll(config.getStrings());
        }
        this.pollingConfig = PollingConfig.Companion.fromIntervalMs(config.getPollingIntervalMs());
        ApplicantData current = this.data;
        this.data = new ApplicantData(current.applicant, new Success(config), new Success(new ConcurrentHashMap<>(this.strings)), new Success(featureFlagsOf(config)), current.isActionFlow);
    }

    /** The configuration's feature flags; a flag that is not true is off. */
    static FeatureFlags featureFlagsOf(SdkConfigResponse config) {
        ArrayList<FeatureFlag> flags = new ArrayList<>();
        if (config.getFeatureFlags() != null) {
            for (Map.Entry<String, Boolean> entry : config.getFeatureFlags().entrySet()) {
                flags.add(new FeatureFlag(entry.getKey(), Boolean.TRUE.equals(entry.getValue()), null));
            }
        }
        return new FeatureFlags(flags);
    }

    /** Stores the applicant as the backend last answered it. */
    public final synchronized void onApplicantUpdated(Applicant applicant) {
        ApplicantData current = this.data;
        this.data = new ApplicantData(new Success(applicant), current.config, current.strings, current.featureFlags, current.isActionFlow);
    }

    /** Keeps the last values and records why the latest load failed. */
    public final synchronized void onLoadFailed(Throwable throwable) {
        ApplicantData current = this.data;
        this.data = new ApplicantData(new Failure(throwable, current.applicant.valueOrNull()), current.config.valueOrNull() == null ? new Failure(throwable, null) : current.config, current.strings, current.featureFlags, current.isActionFlow);
    }
}
