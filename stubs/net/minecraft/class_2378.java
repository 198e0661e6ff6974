/*
 * Ids keep their insertion order, and registries never freeze, unlike the game's, which reject new
 * entries once frozen.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Plain stand-in for the game's registry (class_2378): ids to entries, in registration order. */
public class class_2378<T> {
    /** Every registry made, so the host can list the namespaces in use. */
    public static final List<class_2378<?>> ALL = new ArrayList<>();

    private final String name;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2378(String name) {
        this.name = name;
        ALL.add(this);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registry.name);
        }
        return entry;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return new class_6880.class_6883<>(method_10230(registry, id, entry));
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(Object entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) {
            if (e.getValue() == entry) return e.getKey();
        }
        return null;
    }

    public Map<class_2960, T> entries() {
        return entries;
    }
}
