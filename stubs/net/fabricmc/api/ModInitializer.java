package net.fabricmc.api;

/** Plain stand-in for Fabric Loader's main entrypoint type. */
public interface ModInitializer {
    void onInitialize();
}
