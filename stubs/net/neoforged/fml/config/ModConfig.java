// Stand-in for NeoForge's ModConfig: the kind of a mod's config file.
package net.neoforged.fml.config;

public class ModConfig {

    public enum Type {
        COMMON
    }
}
