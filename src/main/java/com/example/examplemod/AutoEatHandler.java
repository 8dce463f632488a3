/*
 * Server-side hook that runs after every player tick. When auto-eating is on, the food level is at
 * or below the threshold and the player is not already using an item, it takes the slot chosen by
 * FoodManager and consumes that stack instantly. The stack returned from consumption goes back
 * into the same slot. At most one item is eaten per tick, so later ticks keep eating until the
 * food level rises above the threshold.
 */
package com.example.examplemod;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * The annotation registers the static handler on the event bus without an explicit register call.
 */
@EventBusSubscriber
public class AutoEatHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // The client copy of the player is skipped so the food is applied once, by the server.
        if (player.level().isClientSide()) {
            return;
        }

        if (!AutoEatConfig.ENABLED.get()) {
            return;
        }

        int hunger = player.getFoodData().getFoodLevel();

        int configuredHunger = AutoEatConfig.EAT_AT_HUNGER.get();

        // Едим только когда уровень голода не выше настроенного.
        if (hunger > configuredHunger) {
            return;
        }

        // Уже что-то ест — не мешаем.
        if (player.isUsingItem()) {
            return;
        }

        int foodSlot = FoodManager.findBestFoodSlot(player);

        // -1 is FoodManager's value for no eligible food.
        if (foodSlot == -1) {
            return;
        }

        ItemStack foodStack = player.getInventory().getItem(foodSlot);

        if (foodStack.isEmpty()) {
            return;
        }

        // The name is captured first because consuming can shrink the stack or replace it.
        String foodName = foodStack.getHoverName().getString();

        // This applies the food's effects at once with no eating animation and returns what is
        // left in the hand. That result must go back into the slot, which setItem does next.
        ItemStack result = foodStack.finishUsingItem(
                player.level(),
                player
        );

        player.getInventory().setItem(foodSlot, result);
        player.getInventory().setChanged();

        // Writes one line to standard output per item eaten, with the food level before and after.
        System.out.println("AutoEat: " + foodName
                + " | Hunger before: " + hunger
                + " | Hunger after: " + player.getFoodData().getFoodLevel());
    }
}
