/*
 * Collects entries of prefix, name and optional value into m12 objects in entries; flushEntry()
 * closes the pending entry and resets the fields for the next one.
 */
package unnamed;

import java.util.ArrayList;

public final class TextBuilder {
    public int depth = 1;
    public String prefix;
    public String name;
    public StringBuilder valueBuilder;
    public StringBuilder nameBuilder;
    public char delimiter;
    public final StringBuilder text = new StringBuilder();
    public final ArrayList entries = new ArrayList();
    public boolean pending = false;

    public final void flushEntry() {
        if (!pending) {
            return;
        }
        // Name and value pass through sw0.a; a null valueBuilder stores a null value rather than
        // an empty one. Without pending set, nothing is added.
        String decodedName = sw0.a(name);
        StringBuilder value = valueBuilder;
        String decodedValue = value != null ? sw0.a(value.toString()) : null;
        String entryPrefix = prefix;
        m12 entry = new m12();
        entry.f = entryPrefix;
        entry.g = decodedName;
        entry.h = decodedValue;
        entries.add(entry);
        nameBuilder = null;
        pending = false;
        prefix = null;
        name = null;
        valueBuilder = null;
    }
}
