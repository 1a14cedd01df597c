/*
 * Value type pairing an analytics Screen with a payload map, used as part of ESignViewState.
 * Equality and hashing cover both fields.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import com.ixrevan.sns.internal.core.analytics.Screen;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    
    public final Screen screen;
    
    public final Map payload;

    public AnalyticsEvent(Screen screen, Map payload) {
        this.screen = screen;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof AnalyticsEvent)) {
            return false;
        } else if (this.screen != ((AnalyticsEvent)that).screen) {
            return false;
        } else {
            return Intrinsics.areEqual(this.payload, ((AnalyticsEvent)that).payload);
        }
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if payload or screen is null, even though equals accepts
        // null payloads.
        return this.payload.hashCode() + this.screen.hashCode() * 31;
    }

    @Override
    public String toString() {
        // Prints with the prefix "Analytics", not the class name.
        return "Analytics(screen=" + this.screen + ", payload=" + this.payload + ')';
    }
}
