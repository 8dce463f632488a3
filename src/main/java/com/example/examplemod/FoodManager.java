/*
 * Picks the inventory slot AutoEatHandler eats from. It scans all slots and keeps the first food
 * with the highest nutrition whose item is not blocked. The blocked ids are read from the config
 * again and resolved to Item objects on every call.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodManager {
    /**
     * Returns -1 when no slot qualifies. Because the comparison is strict, ties keep the lower
     * index: nutrition 5 in slot 3 and 8 in slot 7 pick 7, but 5 in both pick 3.
     */
    public static int findBestFoodSlot(Player player) {
        int bestSlot = -1;
        // Starting below zero lets a food with zero nutrition still be chosen.
        int bestNutrition = -1;

        Set<Item> blockedFood = getBlockedFood();

        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);

            if (stack.isEmpty()) {
                continue;
            }

            // Here food properties are queried with the player as the entity, unlike the picker
            // screen, which passes null.
            FoodProperties food = stack.getFoodProperties(player);

            if (food == null) {
                continue;
            }

            if (blockedFood.contains(stack.getItem())) {
                continue;
            }

            int nutrition = food.nutrition();

            if (nutrition > bestNutrition) {
                bestNutrition = nutrition;
                bestSlot = i;
            }
        }

        return bestSlot;
    }

    /**
     * Builds a fresh set on each call, so config edits take effect on the next tick. Ids that
     * tryParse rejects are skipped.
     */
    private static Set<Item> getBlockedFood() {
        Set<Item> blockedFood = new HashSet<>();

        for (String itemId : AutoEatConfig.BLOCKED_FOOD.get()) {
            ResourceLocation location = ResourceLocation.tryParse(itemId);

            if (location == null) {
                continue;
            }

            Item item = BuiltInRegistries.ITEM.get(location);

            blockedFood.add(item);
        }

        return blockedFood;
    }

    private FoodManager() {
    }
}
