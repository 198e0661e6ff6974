// Part of the stand-in host: it does Fabric Loader's part, weaving the mod's mixins (the Java agent).
package host.agent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/** -javaagent entry: weaves the mixin configs named in fabric.mod.json into classes of the system class path. */
public final class MixinAgent implements ClassFileTransformer {
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/objectweb/", "org/spongepowered/",
            "host/agent/", "com/google/gson/", "org/slf4j/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/"};
    private final IMixinTransformer transformer;
    private final Set<String> failed = ConcurrentHashMap.newKeySet();

    private MixinAgent(IMixinTransformer transformer) { this.transformer = transformer; }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        AgentService service = (AgentService) MixinService.getService();
        IMixinTransformer transformer = service.createTransformer();
        List<URL> mods = Collections.list(ClassLoader.getSystemResources("fabric.mod.json"));
        if (mods.isEmpty()) System.err.println("[MixinAgent] no fabric.mod.json on the class path: nothing to weave");
        for (URL url : mods) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                if (!mod.has("mixins")) continue;
                for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                    if (entry.isJsonPrimitive()) { Mixins.addConfiguration(entry.getAsString()); continue; }
                    JsonObject config = entry.getAsJsonObject();
                    String env = config.has("environment") ? config.get("environment").getAsString() : "*";
                    // As Fabric Loader does on a client, a config marked "server" is skipped,
                    // while plain string entries and any other environment are added; the side set
                    // below is always CLIENT.
                    if (!env.equals("server")) Mixins.addConfiguration(config.get("config").getAsString());
                }
            }
        }
        service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        inst.addTransformer(new MixinAgent(transformer));
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        // only the system class loader's classes: the service reads class bytes through it (null = bootstrap)
        if (loader != ClassLoader.getSystemClassLoader() || name == null || redefined != null) return null;
        for (String prefix : SKIP) if (name.startsWith(prefix)) return null;
        // A class whose weaving failed once is refused again on every later load attempt, without
        // weaving it again, so each use of it keeps failing the same way.
        if (failed.contains(name)) return unloadable(name);
        try {
            byte[] woven = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            return woven == bytes ? null : woven;
        } catch (Throwable t) {
            // The JVM ignores a transformer's exception and would load the class unwoven: refuse it instead.
            failed.add(name);
            System.err.println("[MixinAgent] weaving " + name + " failed; the class will not load:");
            t.printStackTrace();
            return unloadable(name);
        }
    }

    /** A class file under another name: defining it for {@code name} fails with NoClassDefFoundError "(wrong name: ...)". */
    private static byte[] unloadable(String name) {
        ClassWriter cw = new ClassWriter(0);
        cw.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, "mixin weaving failed for " + name + ", see stderr", null, "java/lang/Object", null);
        cw.visitEnd();
        return cw.toByteArray();
    }
}
