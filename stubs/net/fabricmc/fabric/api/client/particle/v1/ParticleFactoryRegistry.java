package net.fabricmc.fabric.api.client.particle.v1;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7923;

/**
 * Plain stand-in for Fabric API's particle factory registry. A factory made from a sprite provider
 * is built when the client loads its resources, with the sprites named by
 * assets/NAMESPACE/particles/PATH.json; a type without that file fails the load.
 */
public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new LinkedHashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) {
        factories.put(type, factory);
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        pending.put(type, constructor);
    }

    /** Builds the factories that wait for their sprites. */
    public void loadPending() {
        for (Map.Entry<class_2396<?>, PendingParticleFactory<?>> entry : pending.entrySet()) {
            class_2960 id = class_7923.field_41180.getId(entry.getKey());
            factories.put(entry.getKey(), entry.getValue().create(loadSprites(id)));
        }
        pending.clear();
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_703 create(T effect, class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        class_707<T> factory = (class_707<T>) factories.get(effect.method_10295());
        return factory == null ? null : factory.method_3090(effect, world, x, y, z, vx, vy, vz);
    }

    private static FabricSpriteProvider loadSprites(class_2960 id) {
        String path = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        // Reads from the classpath, not from the client's resource packs as Fabric API does.
        InputStream in = ClassLoader.getSystemResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing particle definition " + path + " for particle type " + id);
        }
        List<class_2960> sprites = new ArrayList<>();
        for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
            sprites.add(class_2960.parse(texture.getAsString()));
        }
        return new FabricSpriteProvider() {
            @Override
            public List<class_2960> getSprites() {
                return sprites;
            }

            @Override
            public class_2960 getSprite(int age, int maxAge) {
                // Picks index min(size - 1, age * size / maxAge), with maxAge taken as at least 1;
                // the game's sprite set uses age * (size - 1) / maxAge, so with 4 sprites, age 2
                // and maxAge 8 this gives index 1 where the game gives 0.
                return sprites.get(Math.min(sprites.size() - 1, age * sprites.size() / Math.max(1, maxAge)));
            }

            @Override
            public class_2960 getSprite(class_5819 random) {
                return sprites.get(random.method_43048(sprites.size()));
            }
        };
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
