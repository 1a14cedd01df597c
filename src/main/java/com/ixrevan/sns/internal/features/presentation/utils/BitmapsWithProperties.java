/*
 * Immutable pair of two maps with value equality: two instances are equal when both maps are
 * equal, and the hash combines both map hashes.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;


public final class BitmapsWithProperties {
    public final Map photoBitmaps;
    public final Map properties;

    public BitmapsWithProperties(final Map photoBitmaps, final Map properties) {
        this.photoBitmaps = photoBitmaps;
        this.properties = properties;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BitmapsWithProperties)) {
            return false;
        }
        final BitmapsWithProperties bitmapsWithProperties = (BitmapsWithProperties)o;
        // Intrinsics.areEqual tolerates null maps here, but hashCode below calls hashCode on both
        // maps, so both must be non-null for hashing.
        return Intrinsics.areEqual(this.photoBitmaps, bitmapsWithProperties.photoBitmaps) && Intrinsics.areEqual(this.properties, bitmapsWithProperties.properties);
    }

    @Override
    public final int hashCode() {
        // This gives the same result as 31 * photoBitmaps.hashCode() + properties.hashCode(); for
        // example, hashes 2 and 5 give 67.
        return this.properties.hashCode() + this.photoBitmaps.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final Map photoBitmaps = this.photoBitmaps;
        final Map properties = this.properties;
        final StringBuilder sb = new StringBuilder();
        sb.append("BitmapsWithProperties(photoBitmaps=");
        sb.append(photoBitmaps);
        sb.append(", properties=");
        sb.append(properties);
        sb.append(")");
        return sb.toString();
    }
}
