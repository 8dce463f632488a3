// Stand-in for Minecraft's player Inventory: 41 slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    private final ItemStack[] items = new ItemStack[41];

    Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /**
     * Does nothing here, while Minecraft's inventory counts the change.
     */
    public void setChanged() {
    }
}
