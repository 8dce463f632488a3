// Stand-in for NeoForge's ModContainer: one loaded mod, its extension points and its config files.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {

    private final String modId;
    private final Path configDir;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(String modId, Path configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }

    public <T> void registerExtensionPoint(Class<T> type, T extensionPoint) {
        extensionPoints.put(type, extensionPoint);
    }

    public <T> T getExtensionPoint(Class<T> type) {
        return type.cast(extensionPoints.get(type));
    }

    /**
     * Loads the file at once, where NeoForge records the config and loads it later during mod
     * loading.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
