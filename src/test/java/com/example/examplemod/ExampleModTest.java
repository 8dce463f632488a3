/*
 * Loads the mod into an empty temporary directory and checks that the common TOML file is written
 * with its comment and defaults. It then edits the file on disk and loads again to see the edit
 * taken in. Last, it checks that the container offers a factory for the settings screen; load
 * builds ExampleModClient after ExampleMod each time.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExampleModTest {

    @TempDir
    Path configDir;

    @Test
    void loadingTheModWritesItsConfigReadsEditsBackAndOffersTheSettingsScreen() throws IOException {
        ModContainer modContainer = load();
        // The name follows the container's rule: mod id, a dash, the lowercased config type, then
        // .toml.
        Path file = configDir.resolve("examplemod-common.toml");

        String written = Files.readString(file);

        // The value's comment is written as a # line directly above its key.
        assertTrue(written.contains("#Включает или выключает автокормление\nenabled = true"));
        assertTrue(written.contains("eatAtHunger = 18"));
        assertTrue(written.contains("blockedFood = [\"minecraft:rotten_flesh\""));

        // 7 passes the value's range check, so the second load keeps it instead of restoring 18.
        Files.writeString(file, written.replace("eatAtHunger = 18", "eatAtHunger = 7"));
        load();

        assertEquals(7, AutoEatConfig.EAT_AT_HUNGER.get());

        IConfigScreenFactory factory = modContainer.getExtensionPoint(IConfigScreenFactory.class);

        // The first container is still used here, and its factory was registered during the first
        // load.
        assertInstanceOf(AutoEatConfigScreen.class, factory.createScreen(modContainer, null));
    }

    private ModContainer load() {
        ModContainer modContainer = new ModContainer("examplemod", configDir);

        new ExampleMod(modContainer);
        new ExampleModClient(modContainer);

        return modContainer;
    }
}
