/*
 * A ScreenEvent that asks for an Instructions screen to be shown.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.core.presentation.screen.navigation.Instructions;

import kotlin.jvm.internal.Intrinsics;

public final class Show implements ScreenEvent {

    public final Instructions screen;

    public Show(Instructions screen) {
        this.screen = screen;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Show)) {
            return false;
        }
        Show other = (Show) o;
        if (!Intrinsics.areEqual(screen, other.screen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is just the wrapped screen's hash, so screen must be non-null. Two Show events
        // that wrap equal Instructions are equal.
        return screen.hashCode();
    }

    @Override
    public final String toString() {
        return "Show(screen=" + screen + ")";
    }
}
