package net.fabricmc.fabric.api.datagen.v1;

/** Plain stand-in for Fabric API's data generation entrypoint type; the host runs no data generation. */
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
