package net.fabricmc.fabric.api.datagen.v1;

/** Plain stand-in for Fabric API's data generator. */
public class FabricDataGenerator {
}
