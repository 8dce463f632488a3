// The game's part, on the stand-ins of stubs/: loads the mod, ticks a hungry player, opens the settings screen.
package com.example.examplemod;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Builds the mod and its client part on a run/config directory under the working directory, posts
 * one player tick through a bus holding AutoEatHandler's static listeners, then opens and prints
 * the settings screen.
 */
public class AutoEatExample {

    public static void main(String[] arguments) {
        // registerConfig names the file from the mod id and config type, so the config ends up as
        // run/config/examplemod-common.toml.
        ModContainer modContainer = new ModContainer("examplemod", Path.of("run", "config"));

        // ExampleMod must come first: it loads AutoEatConfig.SPEC, and a config value read before
        // that load throws IllegalStateException.
        new ExampleMod(modContainer);
        new ExampleModClient(modContainer);

        IEventBus gameBus = BusBuilder.builder().build();

        gameBus.register(AutoEatHandler.class);

        Player player = new Player(new Level(false));

        // Hunger 10 of 20. The handler test expects one steak (nutrition 8) to be eaten here, 10 +
        // 8 = 18, with rotten flesh blocked by default.
        player.getFoodData().setFoodLevel(10);
        player.getInventory().setItem(0, stack("bread", 3));
        player.getInventory().setItem(1, stack("cooked_beef", 2));
        player.getInventory().setItem(2, stack("rotten_flesh", 5));

        gameBus.post(new PlayerTickEvent.Post(player));

        Minecraft minecraft = new Minecraft(400, 300);

        // setScreen runs the screen's init at 400 by 300, so its buttons exist before render
        // prints each label.
        minecraft.setScreen(modContainer.getExtensionPoint(IConfigScreenFactory.class).createScreen(modContainer, null));
        minecraft.screen.render(new GuiGraphics(), 0, 0, 0);
    }

    private static ItemStack stack(String path, int count) {
        // A bare path parses with the minecraft namespace, so "bread" becomes minecraft:bread.
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(path)), count);
    }
}
