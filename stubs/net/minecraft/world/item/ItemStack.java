// Stand-in for Minecraft's ItemStack: a count of one item; eating a food feeds the player.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public Component getHoverName() {
        return Component.literal(item.name);
    }

    public FoodProperties getFoodProperties(Player player) {
        return item.food;
    }

    public ItemStack finishUsingItem(Level level, Player player) {
        FoodData foodData = player.getFoodData();

        // Adds nutrition capped at 20 but no saturation, and always uses an item, where Minecraft
        // adds saturation and spares creative players.
        foodData.setFoodLevel(Math.min(20, foodData.getFoodLevel() + item.food.nutrition()));

        count--;

        return isEmpty() ? EMPTY : this;
    }
}
