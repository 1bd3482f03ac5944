package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's registry: remembers the id each value was registered under. */
public class class_2378<T> {
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // Duplicate ids are allowed here; Minecraft's registry rejects them.
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }
}
