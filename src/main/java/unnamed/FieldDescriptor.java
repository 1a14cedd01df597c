/*
 * Pairs a field name with a map from annotation class to annotation, read through getProperty; two
 * descriptors are equal when both the name and the map are equal.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map map) {
        this.name = name;
        this.properties = map;
    }

    public static FieldDescriptorBuilder builder(String str) {
        return new FieldDescriptorBuilder(str);
    }

    public static FieldDescriptor of(String str) {
        // Uses the shared empty map, so getProperty on such a descriptor always returns null.
        return new FieldDescriptor(str, Collections.EMPTY_MAP);
    }

    public final Annotation getProperty(Class cls) {
        return (Annotation) this.properties.get(cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FieldDescriptor)) {
                return false;
            }
            FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
            if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: name hash times 31 plus the map hash; a null name or map throws
        // NullPointerException here and in equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
