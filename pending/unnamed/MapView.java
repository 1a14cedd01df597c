package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends AbstractSet {
    public final int mode;
    public final Map map;

    public MapView(MultimapAsMap asMap) {
        this.mode = 0;
        this.map = asMap;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                ((MultimapAsMap) this.map).clear();
                break;
            default: {
                Iterator iterator = iterator();
                while (true) {
                    KeySetIterator keys = (KeySetIterator) iterator;
                    if (!keys.hasNext()) {
                        break;
                    }
                    keys.next();
                    keys.remove();
                }
                break;
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean containsKey;
        switch (this.mode) {
            case 0: {
                Collection entries = ((MultimapAsMap) this.map).submap.entrySet();
                entries.getClass();
                containsKey = false;
                try {
                    containsKey = entries.contains(obj);
                } catch (ClassCastException | NullPointerException ignored) {
                }
                break;
            }
            default:
                containsKey = this.map.containsKey(obj);
                break;
        }
        return containsKey;
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 1:
                return this.map.keySet().containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    public final boolean removeAllImpl(Collection collection) {
        return SetOperations.removeAllImpl(this, collection);
    }

    public final boolean retainAllImpl(Collection collection) {
        collection.getClass();
        return super.retainAll(collection);
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.mode) {
            case 1:
                return this == obj || this.map.keySet().equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.mode) {
            case 1:
                return this.map.keySet().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final boolean isEmpty() {
        boolean isEmpty;
        switch (this.mode) {
            case 0:
                isEmpty = ((MultimapAsMap) this.map).isEmpty();
                break;
            default:
                isEmpty = this.map.isEmpty();
                break;
        }
        return isEmpty;
    }

    @Override
    public final Iterator iterator() {
        Iterator it;
        switch (this.mode) {
            case 0:
                it = new AsMapEntryIterator((MultimapAsMap) this.map);
                break;
            default:
                it = new KeySetIterator(this, this.map.entrySet().iterator());
                break;
        }
        return it;
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed = false;
        switch (this.mode) {
            case 0:
                if (contains(obj)) {
                    Map.Entry entry = (Map.Entry) obj;
                    Objects.requireNonNull(entry);
                    MultimapAsMap asMap = (MultimapAsMap) this.map;
                    Object key = entry.getKey();
                    BackingMap backingMap = asMap.multimap.backingMap;
                    Collection collection = null;
                    try {
                        collection = (Collection) backingMap.remove(key);
                    } catch (ClassCastException | NullPointerException ignored) {
                    }
                    if (collection != null) {
                        collection.size();
                        collection.clear();
                    }
                    removed = true;
                }
                break;
            default: {
                Collection collection = (Collection) this.map.remove(obj);
                if (collection != null) {
                    int size = collection.size();
                    collection.clear();
                    if (size > 0) {
                        removed = true;
                    }
                }
                break;
            }
        }
        return removed;
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                if (collection != null) {
                    try {
                        return SetOperations.removeAllImpl(this, collection);
                    } catch (UnsupportedOperationException ignored) {
                        Iterator it = collection.iterator();
                        boolean changed = false;
                        while (it.hasNext()) {
                            changed |= remove(it.next());
                        }
                        return changed;
                    }
                } else {
                    throw null;
                }
            default:
                return removeAllImpl(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                if (collection != null) {
                    try {
                        return retainAllImpl(collection);
                    } catch (UnsupportedOperationException ignored) {
                        // Sizes the key set so that it holds the whole collection without growing.
                        int size = collection.size();
                        if (size < 3) {
                            if (size < 0) {
                                ArgumentChecks.throwIllegalArgument(ErrorMessages.withValue(size, "expectedSize cannot be negative but was: "));
                                return false;
                            }
                            size++;
                        } else {
                            if (size < 1073741824) {
                                size = (int) Math.ceil(size / 0.75d);
                            } else {
                                size = Integer.MAX_VALUE;
                            }
                        }
                        HashSet hashSet = new HashSet(size);
                        for (Object obj : collection) {
                            if (contains(obj) && obj instanceof Map.Entry) {
                                hashSet.add(((Map.Entry) obj).getKey());
                            }
                        }
                        return ((MapView) ((MultimapAsMap) this.map).multimap.keySet()).retainAll(hashSet);
                    }
                } else {
                    throw null;
                }
            default:
                return retainAllImpl(collection);
        }
    }

    @Override
    public final int size() {
        int size;
        switch (this.mode) {
            case 0:
                size = ((MultimapAsMap) this.map).submap.size();
                break;
            default:
                size = this.map.size();
                break;
        }
        return size;
    }

    public MapView(KeyedMultimap multimap, Map map) {
        this.mode = 1;
        this.map = map;
    }
}
