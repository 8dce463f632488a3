// Stand-in for Minecraft's Player: its level, hunger, inventory and whether it is using an item.
package net.minecraft.world.entity.player;

import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player {

    private final Level level;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    private boolean usingItem;

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isUsingItem() {
        return usingItem;
    }

    public void startUsingItem() {
        usingItem = true;
    }
}
