/*
 * Exposes one SavedStateHandle entry as a Kotlin delegated property with a fallback default. Reads
 * go through resolve, and writes go straight to the handle under the same key.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import androidx.lifecycle.SavedStateHandle;

import kotlin.reflect.KProperty;

public final class PersistedValue<T> {

    public final SavedStateHandle storage;
    public final String key;
    public final T defaultValue;
    public final boolean persist;

    public PersistedValue(SavedStateHandle storage, String key, T defaultValue, boolean persist) {
        this.storage = storage;
        this.key = key;
        this.defaultValue = defaultValue;
        this.persist = persist;
    }

    /**
     * A stored null and an absent key both give defaultValue. The default is written back only
     * when persist is true, and later reads then find it stored.
     */
    public final Object resolve() {
        Object obj = this.storage.get(this.key);
        if (obj == null) {
            obj = this.defaultValue;
            if (this.persist) {
                this.storage.set(this.key, obj);
            }
        }
        return obj;
    }

    /** Read through a Kotlin delegated property. */
    @SuppressWarnings("unchecked")
    public final T getValue(Object thisRef, KProperty<?> property) {
        // The unchecked cast means a stored value of the wrong type fails where the caller uses
        // it, not here.
        return (T) resolve();
    }

    /** Written through a Kotlin delegated property. */
    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        // Ignores persist. Storing null here makes the next resolve fall back to the default.
        this.storage.set(this.key, value);
    }
}
