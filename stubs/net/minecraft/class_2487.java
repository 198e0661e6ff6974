package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for the game's compound tag (class_2487), holding integers. */
public class class_2487 {
    /**
     * Only integers are held, unlike the game's tag, which holds any tag type.
     */
    private final Map<String, Integer> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        return values.getOrDefault(key, 0);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
