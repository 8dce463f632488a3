/*
 * Entry class whose constructor loads the common TOML config described by AutoEatConfig.SPEC
 * through the given container.
 */
package com.example.examplemod;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("examplemod")
public class ExampleMod {

    public ExampleMod(ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, AutoEatConfig.SPEC);
    }
}
