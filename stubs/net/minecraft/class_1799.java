package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for the game's item stack (class_1799): an item, a count and data components. */
public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR, 0);

    private final class_1792 item;
    private int count;
    /**
     * Starts empty; the game's stack starts from its item's default components, so a get here
     * gives null where the game gives the default.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return this == EMPTY || count <= 0 || item == class_1802.AIR;
    }

    public int getCount() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> T method_57825(class_9331<T> type, T fallback) {
        T value = method_57824(type);
        return value == null ? fallback : value;
    }

    /** Sets a component; null removes it. Returns the value it had. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
