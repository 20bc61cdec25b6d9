/*
 * Value object naming an encoded field together with a map of extra properties. Equality and
 * hashing both use the name and the map.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map values;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.values = properties;
    }

    /**
     * Builds the descriptor with an empty map, so two descriptors made here with equal names are
     * equal.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor FieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(FieldDescriptor.name) && this.values.equals(FieldDescriptor.values);
    }

    @Override
    public int hashCode() {
        // Hashes as name hash times 31 plus map hash, matching the two fields compared in equals.
        // A null name or map throws NullPointerException here.
        return (name.hashCode() * 31) + values.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + values.values() + "}";
    }
}
