/*
 * Declares the mod's config spec with three values (an on/off switch, the hunger threshold and a
 * list of blocked item ids), all defined on one shared builder and then frozen into SPEC. Both
 * screens and the tick handler read these static values directly, and the screens write and save
 * them. The list's entries are checked one by one by isValidItemId, which the spec uses as its
 * element validator.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public class AutoEatConfig {

    /**
     * Every define call must reach this builder before build() runs. Static initializers run in
     * textual order, so SPEC has to stay below all the values it contains.
     */
    private static final ModConfigSpec.Builder BUILDER =
            new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED =
            BUILDER
                    .comment("Включает или выключает автокормление")
                    .define("enabled", true);

    /**
     * The bounds 1..19 are repeated in AutoEatConfigScreen.changeHunger, so both places must
     * change together.
     */
    public static final ModConfigSpec.IntValue EAT_AT_HUNGER =
            BUILDER
                    .comment("Автокормление срабатывает при этом уровне голода или ниже")
                    .defineInRange("eatAtHunger", 18, 1, 19);

    /**
     * Empty lists are allowed so the user can unblock every food. The supplier only provides the
     * default entries used when the file has none.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BLOCKED_FOOD =
            BUILDER
                    .comment("Еда, которую AutoEat не будет использовать")
                    .defineListAllowEmpty(
                            List.of("blockedFood"),
                            () -> List.of(
                                    "minecraft:rotten_flesh",
                                    "minecraft:spider_eye",
                                    "minecraft:poisonous_potato",

                                    "minecraft:chicken",
                                    "minecraft:beef",
                                    "minecraft:porkchop",
                                    "minecraft:mutton",
                                    "minecraft:rabbit",

                                    "minecraft:cod",
                                    "minecraft:salmon",
                                    "minecraft:pufferfish",
                                    "minecraft:tropical_fish"
                            ),
                            AutoEatConfig::isValidItemId
                    );

    public static final ModConfigSpec SPEC =
            BUILDER.build();

    /**
     * Accepts only strings that ResourceLocation.tryParse can read. For example "minecraft:beef"
     * passes, "beef" parses with the default namespace, and an uppercase id such as
     * "Minecraft:Beef" is rejected. Whether the item actually exists is not checked.
     */
    private static boolean isValidItemId(Object value) {
        if (!(value instanceof String itemId)) {
            return false;
        }

        return ResourceLocation.tryParse(itemId) != null;
    }

    /**
     * This class only holds static values and is never instantiated.
     */
    private AutoEatConfig() {
    }
}
