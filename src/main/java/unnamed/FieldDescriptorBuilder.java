package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Gathers a field's name and its annotations, by type, for a FieldDescriptor. */
public final class FieldDescriptorBuilder {
    public final String name;
    public final Map properties = new HashMap();

    public FieldDescriptorBuilder(String name) {
        this.name = name;
    }
}
