/*
 * Value object pairing an analytics Screen with a payload map. Equality compares the screen with
 * == and the map with bs1.d, and toString shows both.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.internal.core.analytics.Screen;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsWrapper {

    public final Screen screen;

    public final Map payload;

    public AnalyticsWrapper(Screen screen, Map map) {
        this.screen = screen;
        this.payload = map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsWrapper)) {
            return false;
        }
        AnalyticsWrapper other = (AnalyticsWrapper) obj;
        return this.screen == other.screen && Intrinsics.areEqual(this.payload, other.payload);
    }

    public int hashCode() {
        // Both fields are dereferenced and must be non-null. With screen hash s and payload hash
        // p, the result is s*31 + p.
        return this.payload.hashCode() + (this.screen.hashCode() * 31);
    }

    public String toString() {
        Screen screen = this.screen;
        Map map = this.payload;
        return "AnalyticsWrapper(screen=" + screen + ", payload=" + map + ")";
    }
}
