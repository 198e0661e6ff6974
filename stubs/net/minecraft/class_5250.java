package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Plain stand-in for the game's mutable text (class_5250). Translatable text resolves through the
 * assets/NAMESPACE/lang/en_us.json files on the classpath, for every namespace in the registries,
 * fills in its arguments and falls back to the key.
 */
public class class_5250 implements class_2561 {
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /**
     * Ignores the formatting and returns this unchanged, unlike the game, which applies it to the
     * text's style.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        String pattern = translations().getOrDefault(key, key);
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(pattern, strings);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    @Override
    public String toString() {
        return getString();
    }

    /**
     * Loads only en_us, once, through the system class loader, where the game loads the language
     * the player picked and reloads it with resources.
     */
    private static synchronized Map<String, String> translations() {
        if (language == null) {
            language = new HashMap<>();
            Set<String> namespaces = new LinkedHashSet<>();
            namespaces.add("minecraft");
            for (class_2378<?> registry : class_2378.ALL) {
                registry.entries().keySet().forEach(id -> namespaces.add(id.getNamespace()));
            }
            for (String namespace : namespaces) {
                InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
                if (in == null) continue;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    language.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        return language;
    }
}
