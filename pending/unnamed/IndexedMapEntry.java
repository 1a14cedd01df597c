/*
 * Binds a map entry to one key of a CompactMap, caching the array slot where that key was last
 * found and looking it up again when the map has changed since. When the map has a delegate map,
 * reads and writes go straight to it instead of the arrays.
 */
package unnamed;

import java.util.Map;

public final class IndexedMapEntry extends BaseMapEntry {

    public final CompactMap map;
    public final Object key;
    /**
     * -1 means the key was not found at the last lookup.
     */
    public int lastKnownIndex;

    public IndexedMapEntry(CompactMap compactMap, int i) {
        super(0);
        this.map = compactMap;
        Object notFound = CompactMap.NOT_FOUND;
        this.key = compactMap.keyArray()[i];
        this.lastKnownIndex = i;
    }

    // Looks the key up again when the cached index no longer points at it.
    public final void updateLastKnownIndex() {
        Object obj = this.key;
        CompactMap compactMap = this.map;
        int i = this.lastKnownIndex;
        // The cached slot is stale when it is -1, past the current size, or now holds a different
        // key, for example after a removal has shifted later entries down.
        if (i == -1 || i >= compactMap.size() || !ObjectComparisons.equal(obj, compactMap.keyArray()[this.lastKnownIndex])) {
            Object notFound = CompactMap.NOT_FOUND;
            this.lastKnownIndex = compactMap.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        updateLastKnownIndex();
        int i = this.lastKnownIndex;
        if (i == -1) {
            return null;
        }
        return compactMap.valueArray()[i];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegateOrNull();
        Object entryKey = this.key;
        if (delegate != null) {
            return delegate.put(entryKey, obj);
        }
        updateLastKnownIndex();
        int i = this.lastKnownIndex;
        // If the key is gone, setValue puts it back through the map and returns null as the old
        // value.
        if (i == -1) {
            compactMap.put(entryKey, obj);
            return null;
        }
        Object oldValue = compactMap.valueArray()[this.lastKnownIndex];
        compactMap.valueArray()[this.lastKnownIndex] = obj;
        return oldValue;
    }
}
