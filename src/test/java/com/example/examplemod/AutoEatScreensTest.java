/*
 * Drives the settings screen and the food screen by clicking fixed coordinates on the stubbed
 * client, then checks printed labels and saved config values. openSettings loads the mod into a
 * per-test temporary directory and opens the settings screen with an anonymous modList screen as
 * its parent, so a return can be checked with assertSame. render captures standard output during a
 * draw, because the GuiGraphics stub prints each string with its position. Rebuilding ExampleMod
 * reloads the config from disk, so an assertion made after it proves that a change was saved and
 * not only held in memory.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoEatScreensTest {

    @TempDir
    Path configDir;

    private final Screen modList = new Screen(Component.literal("Mods")) {
    };

    @Test
    void settingsScreenTogglesChangesTheThresholdWithinItsRangeAndNavigates() {
        Minecraft minecraft = openSettings(400, 300);
        Screen settings = minecraft.screen;

        // The reload right after this click shows that the toggle wrote false to the file, not
        // just to memory.
        settings.mouseClicked(200, 70, 0);
        new ExampleMod(new ModContainer("examplemod", configDir));

        assertEquals(false, AutoEatConfig.ENABLED.get());
        assertTrue(render(settings).contains("Автокормление: Выкл"));

        settings.mouseClicked(200, 70, 0);

        assertTrue(render(settings).contains("Автокормление: Вкл"));

        // From the default 18, two clicks end at 19, so 19 is the top of the range and holds
        // against the second click.
        settings.mouseClicked(300, 130, 0);
        settings.mouseClicked(300, 130, 0);

        assertEquals(19, AutoEatConfig.EAT_AT_HUNGER.get());
        // "\n19 @" matches only a label that is exactly 19 at the start of a printed line,
        // followed by the stub's position marker.
        assertTrue(render(settings).contains("\n19 @"));

        // Set in memory only; two clicks from 2 end at 1, the lower bound, and the reload shows
        // the screen saved it.
        AutoEatConfig.EAT_AT_HUNGER.set(2);
        settings.mouseClicked(100, 130, 0);
        settings.mouseClicked(100, 130, 0);
        new ExampleMod(new ModContainer("examplemod", configDir));

        assertEquals(1, AutoEatConfig.EAT_AT_HUNGER.get());
        String shown = render(settings);

        assertTrue(shown.contains("\n1 @"));
        // Splitting with limit -1 gives one piece more than there are markers, so 2 means the
        // background was drawn exactly once.
        assertEquals(2, shown.split("\\(background\\)", -1).length);

        // 200,170 opens the food screen, 200,280 on it returns to this same settings instance, and
        // 200,210 on settings returns to modList.
        settings.mouseClicked(200, 170, 0);

        assertInstanceOf(AutoEatFoodScreen.class, minecraft.screen);

        minecraft.screen.mouseClicked(200, 280, 0);

        assertSame(settings, minecraft.screen);

        settings.mouseClicked(200, 210, 0);

        assertSame(modList, minecraft.screen);
    }

    @Test
    void foodScreenTogglesRowsScrollsAndSavesTheSortedList() {
        // At height 150 the settings buttons sit higher, so the food screen opens from 200,100
        // instead of 200,170 as at height 300.
        Minecraft minecraft = openSettings(400, 150);
        Screen settings = minecraft.screen;

        settings.mouseClicked(200, 100, 0);
        Screen foods = minecraft.screen;

        foods.mouseClicked(100, 50, 0);
        foods.mouseClicked(100, 100, 0);

        String shown = render(foods);

        assertEquals(2, shown.split("\\(background\\)", -1).length);
        // (?s) lets .* cross lines, while [^\n]* keeps each row's name and its state label on
        // consecutive printed lines: Выкл under Apple, Вкл under Bread.
        assertTrue(shown.matches("(?s).*Apple @[^\n]*\nВыкл @.*Bread @[^\n]*\nВкл @.*"));

        // After one scroll step the click at 100,50 lands on another row, and 200,130 leaves for
        // settings. The reload then shows the saved list in id order.
        foods.mouseScrolled(100, 50, 0, -1);
        foods.mouseClicked(100, 50, 0);
        foods.mouseClicked(200, 130, 0);

        assertSame(settings, minecraft.screen);

        new ExampleMod(new ModContainer("examplemod", configDir));

        assertEquals(List.of(
                "minecraft:apple", "minecraft:beef", "minecraft:bread", "minecraft:chicken", "minecraft:cod",
                "minecraft:mutton", "minecraft:poisonous_potato", "minecraft:porkchop", "minecraft:pufferfish",
                "minecraft:rabbit", "minecraft:rotten_flesh", "minecraft:salmon", "minecraft:spider_eye",
                "minecraft:tropical_fish"
        ), AutoEatConfig.BLOCKED_FOOD.get());
    }

    private Minecraft openSettings(int width, int height) {
        ModContainer modContainer = new ModContainer("examplemod", configDir);

        new ExampleMod(modContainer);
        new ExampleModClient(modContainer);

        Minecraft minecraft = new Minecraft(width, height);
        IConfigScreenFactory factory = modContainer.getExtensionPoint(IConfigScreenFactory.class);

        minecraft.setScreen(factory.createScreen(modContainer, modList));

        return minecraft;
    }

    /**
     * System.out is restored in finally so a failing render cannot leave it redirected for later
     * tests. UTF-8 on both sides keeps the Cyrillic labels intact.
     */
    private static String render(Screen screen) {
        PrintStream standardOutput = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();

        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));

        try {
            screen.render(new GuiGraphics(), 0, 0, 0);
        } finally {
            System.setOut(standardOutput);
        }

        return printed.toString(StandardCharsets.UTF_8);
    }
}
