/*
 * Pairs the form field list produced by removing TIN entries with the field value cache that goes
 * with it. Equality and hashing cover both parts, in that order.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TinsRemovalResult {
    public final List formFields;
    public final Map fieldValueCache;

    public TinsRemovalResult(List list, Map map) {
        this.formFields = list;
        this.fieldValueCache = map;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TinsRemovalResult)) {
            return false;
        }
        TinsRemovalResult tinsRemovalResult = (TinsRemovalResult) other;
        if (!Intrinsics.areEqual(this.formFields, tinsRemovalResult.formFields)) {
            return false;
        }
        return Intrinsics.areEqual(this.fieldValueCache, tinsRemovalResult.fieldValueCache);
    }

    public int hashCode() {
        List list = this.formFields;
        // formFields may be null and then counts as 0, but fieldValueCache must be non-null or
        // this throws. Example: a list hash L and a map hash M give M + 31 * L.
        return this.fieldValueCache.hashCode() + ((list == null ? 0 : list.hashCode()) * 31);
    }

    public String toString() {
        return "TinsRemovalResult(formFields=" + this.formFields + ", fieldValueCache=" + this.fieldValueCache + ')';
    }
}
