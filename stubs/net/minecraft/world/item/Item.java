// Stand-in for Minecraft's Item: its English name and, for a food, its FoodProperties.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item {

    final String name;
    final FoodProperties food;

    public Item(String name, FoodProperties food) {
        this.name = name;
        this.food = food;
    }
}
