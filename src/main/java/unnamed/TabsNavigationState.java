/*
 * Immutable pair of a selected screen key and a provenance integer, compared and hashed by value,
 * with a shared EMPTY instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TabsNavigationState {
    /**
     * EMPTY uses Integer.MIN_VALUE as its provenance.
     */
    public static final TabsNavigationState EMPTY = new TabsNavigationState("", Integer.MIN_VALUE);

    public final String selectedScreenKey;

    public final int provenance;

    public TabsNavigationState(String selectedScreenKey, int provenance) {
        this.selectedScreenKey = selectedScreenKey;
        this.provenance = provenance;
    }

    /**
     * Emptiness is checked by identity, so a separately built instance with EMPTY's values equals
     * EMPTY yet isEmpty returns false on it.
     */
    public final boolean isEmpty() {
        return this == EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabsNavigationState)) {
            return false;
        }
        TabsNavigationState tabsNavigationState = (TabsNavigationState) obj;
        return Intrinsics.areEqual(this.selectedScreenKey, tabsNavigationState.selectedScreenKey) && this.provenance == tabsNavigationState.provenance;
    }

    @Override
    public final int hashCode() {
        // The hash is the key's hash times 31 plus the provenance; for example a key hash of 2 and
        // a provenance of 5 give 67.
        return Integer.hashCode(this.provenance) + (this.selectedScreenKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TabsNavigationState(selectedScreenKey=" + this.selectedScreenKey + ", provenance=" + this.provenance + ")";
    }
}
