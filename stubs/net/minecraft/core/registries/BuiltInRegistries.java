// Stand-in for Minecraft's item registry, holding a handful of vanilla items.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {

    public static final ItemRegistry ITEM = new ItemRegistry();

    static {
        ITEM.register("apple", new Item("Apple", new FoodProperties(4)));
        ITEM.register("bread", new Item("Bread", new FoodProperties(5)));
        ITEM.register("cooked_beef", new Item("Steak", new FoodProperties(8)));
        ITEM.register("golden_carrot", new Item("Golden Carrot", new FoodProperties(6)));
        ITEM.register("beef", new Item("Raw Beef", new FoodProperties(3)));
        ITEM.register("rotten_flesh", new Item("Rotten Flesh", new FoodProperties(4)));
        ITEM.register("stick", new Item("Stick", null));
    }

    public static final class ItemRegistry implements Iterable<Item> {

        private final Map<ResourceLocation, Item> items = new LinkedHashMap<>();
        private final Map<Item, ResourceLocation> keys = new HashMap<>();

        private void register(String path, Item item) {
            ResourceLocation key = new ResourceLocation("minecraft", path);

            items.put(key, item);
            keys.put(item, key);
        }

        /**
         * An unknown id gives null here, where Minecraft's item registry gives air.
         */
        public Item get(ResourceLocation key) {
            return items.get(key);
        }

        public ResourceLocation getKey(Item item) {
            return keys.get(item);
        }

        @Override
        public Iterator<Item> iterator() {
            return items.values().iterator();
        }
    }
}
