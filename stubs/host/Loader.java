// Part of the stand-in host: Fabric Loader's part after weaving (the agent weaves): reads fabric.mod.json and calls the entrypoints.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/** Makes each entrypoint with its no-argument constructor: all main ones, then all client ones, in the listed order. */
public final class Loader {
    private Loader() {
    }

    public static void loadMods() throws Exception {
        List<String> main = new ArrayList<>();
        List<String> client = new ArrayList<>();
        // Reads every fabric.mod.json on the system class path with no dependency checks, and
        // names() reads only plain class-name strings, while Fabric Loader also accepts
        // entrypoints given as objects with an adapter.
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                System.out.println("[host] loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                main.addAll(names(entrypoints.getAsJsonArray("main")));
                client.addAll(names(entrypoints.getAsJsonArray("client")));
            }
        }
        for (String name : main) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (String name : client) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static List<String> names(JsonArray array) {
        List<String> names = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) names.add(element.getAsString());
        }
        return names;
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
