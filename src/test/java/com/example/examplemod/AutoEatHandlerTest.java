/*
 * Checks what one end-of-tick PlayerTickEvent.Post makes a player at hunger 10 eat, through a bus
 * that holds AutoEatHandler's static listeners. JUnit gives each test a new empty temporary
 * directory, and loadMod rebuilds ExampleMod on it, so the config file is written with defaults
 * before a test changes any value. This matters because the AutoEatConfig values are static and
 * would otherwise carry one test's set into the next. Players come from hungryPlayer, and the
 * assertions read hunger and slot counts back from the stub's food data and inventory.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoEatHandlerTest {

    @TempDir
    Path configDir;

    private final IEventBus gameBus = BusBuilder.builder().build();

    @BeforeEach
    void loadMod() {
        new ExampleMod(new ModContainer("examplemod", configDir));

        gameBus.register(AutoEatHandler.class);
    }

    @Test
    void aTickEatsTheMostNourishingFood() {
        // Steak restores 8 and bread 5, so slot 0 is chosen: 10 + 8 = 18 and one steak is used.
        // Bread and rotten flesh keep their counts, so only one food is eaten per tick.
        Player player = hungryPlayer(false, stack("cooked_beef", 2), stack("bread", 3), stack("rotten_flesh", 5));

        gameBus.post(new PlayerTickEvent.Post(player));

        assertEquals(18, player.getFoodData().getFoodLevel());
        assertEquals(1, player.getInventory().getItem(0).getCount());
        assertEquals(3, player.getInventory().getItem(1).getCount());
        assertEquals(5, player.getInventory().getItem(2).getCount());
    }

    @Test
    void nothingIsEatenWhenTheTickMustBeLeftAlone() {
        // The level is client-side, which alone must stop eating.
        assertNothingEaten(hungryPlayer(true, stack("cooked_beef", 1)));

        // Rotten flesh is in the default blocked list, so it is left even when it is the only
        // food.
        assertNothingEaten(hungryPlayer(false, stack("rotten_flesh", 1)));

        Player usingItem = hungryPlayer(false, stack("cooked_beef", 1));
        usingItem.startUsingItem();
        assertNothingEaten(usingItem);

        Player notHungry = hungryPlayer(false, stack("cooked_beef", 1));
        // Hunger 19 is above the default eatAtHunger of 18 that the config file is written with.
        notHungry.getFoodData().setFoodLevel(19);
        assertNothingEaten(notHungry);

        // This stays off only until the next loadMod, which reads a new empty directory and falls
        // back to defaults.
        AutoEatConfig.ENABLED.set(false);
        assertNothingEaten(hungryPlayer(false, stack("cooked_beef", 1)));
    }

    @Test
    void passesOverBlockedFoodInvalidIdsAndWhatIsNoFood() {
        // The whole default list is replaced, so rotten flesh is no longer blocked here. "Not An
        // Id" fails tryParse (space, capitals) and must be passed over rather than break the tick.
        AutoEatConfig.BLOCKED_FOOD.set(List.of("Not An Id", "minecraft:cooked_beef"));

        Player player = hungryPlayer(false, stack("stick", 1), stack("cooked_beef", 1), stack("bread", 1));

        gameBus.post(new PlayerTickEvent.Post(player));

        // The stick has no food properties and steak is blocked, so bread is eaten: 10 + 5 = 15.
        // Its one-item stack ends as the shared EMPTY that finishUsingItem returns at count 0.
        assertEquals(15, player.getFoodData().getFoodLevel());
        assertEquals(1, player.getInventory().getItem(1).getCount());
        assertSame(ItemStack.EMPTY, player.getInventory().getItem(2));
    }

    /**
     * Expects slot 0 to hold exactly one item, so every caller puts a one-item stack first.
     */
    private void assertNothingEaten(Player player) {
        int hunger = player.getFoodData().getFoodLevel();

        gameBus.post(new PlayerTickEvent.Post(player));

        assertEquals(hunger, player.getFoodData().getFoodLevel());
        assertEquals(1, player.getInventory().getItem(0).getCount());
    }

    /**
     * Slots fill from 0 in argument order, and hunger starts at 10 out of the stub's 20.
     */
    private static Player hungryPlayer(boolean clientSide, ItemStack... stacks) {
        Player player = new Player(new Level(clientSide));

        player.getFoodData().setFoodLevel(10);

        for (int slot = 0; slot < stacks.length; slot++) {
            player.getInventory().setItem(slot, stacks[slot]);
        }

        return player;
    }

    private static ItemStack stack(String path, int count) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(path)), count);
    }
}
