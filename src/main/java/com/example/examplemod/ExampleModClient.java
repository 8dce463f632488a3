/*
 * Client-only entry point that registers AutoEatConfigScreen's constructor as this mod's config
 * screen factory. When the game asks for the config screen, it receives the mod container and the
 * current screen as its parent.
 */
package com.example.examplemod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "examplemod", dist = Dist.CLIENT)
public class ExampleModClient {

    public ExampleModClient(ModContainer modContainer) {
        modContainer.registerExtensionPoint(
                IConfigScreenFactory.class,
                AutoEatConfigScreen::new
        );
    }
}
