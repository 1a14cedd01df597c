/*
 * Bundles two optional string-keyed maps and an optional Boolean flag into a value object. Any
 * field may be null, and equals, hashCode and toString all accept null in every position.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SdkParams {

    public final Map<String, Object> documentsByCountries;

    public final Map<String, Object> tinCountryInfo;

    public final Boolean passiveLiveness;

    public SdkParams(Map<String, Object> map, Map<String, Object> map2, Boolean bool) {
        this.documentsByCountries = map;
        this.tinCountryInfo = map2;
        this.passiveLiveness = bool;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkParams)) {
            return false;
        }
        SdkParams sdkParams = (SdkParams) obj;
        // Map equality is by contents through Map.equals, so two instances built from different
        // map objects with the same entries are equal.
        return Intrinsics.areEqual(this.documentsByCountries, sdkParams.documentsByCountries) && Intrinsics.areEqual(this.tinCountryInfo, sdkParams.tinCountryInfo) && Intrinsics.areEqual(this.passiveLiveness, sdkParams.passiveLiveness);
    }

    public int hashCode() {
        Map<String, Object> map = this.documentsByCountries;
        // Each null field contributes 0 before the running total is multiplied by 31, which keeps
        // hashCode consistent with the null-tolerant equals.
        int hash = (map == null ? 0 : map.hashCode()) * 31;
        Map<String, Object> map2 = this.tinCountryInfo;
        int hash2 = (hash + (map2 == null ? 0 : map2.hashCode())) * 31;
        Boolean bool = this.passiveLiveness;
        return hash2 + (bool != null ? bool.hashCode() : 0);
    }

    public String toString() {
        return "SdkParams(documentsByCountries=" + this.documentsByCountries + ", tinCountryInfo=" + this.tinCountryInfo + ", passiveLiveness=" + this.passiveLiveness + ")";
    }
}
