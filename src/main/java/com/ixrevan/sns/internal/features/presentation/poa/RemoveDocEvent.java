/*
 * Intent that names a position by a plain int. Equality and hash depend on index alone, and
 * toString is built through vf0.e.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import com.ixrevan.sns.core.presentation.base.UiIntent;


public final class RemoveDocEvent implements UiIntent {
    public final int index;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveDocEvent)) {
            return false;
        }
        return this.index == ((RemoveDocEvent) obj).index;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "RemoveDoc(index=" + this.index + ")";
    }

    public RemoveDocEvent(int index) {
        this.index = index;
    }
}
