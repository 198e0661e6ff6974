package net.fabricmc.api;

/** Plain stand-in for Fabric Loader's environment type. */
public enum EnvType {
    CLIENT,
    SERVER
}
