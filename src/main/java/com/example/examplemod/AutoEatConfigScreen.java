/*
 * Client settings screen that toggles auto-eating, steps the hunger threshold and opens the food
 * picker. Each change is written to the config and saved at once, and then only the affected
 * button label is refreshed. init lays the widgets out around the screen centre, render draws the
 * title and caption at matching offsets, and closing returns to the parent screen.
 */
package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class AutoEatConfigScreen extends Screen {

    /**
     * Screen shown again when this one closes, whether by Done or by Escape.
     */
    private final Screen parent;

    /**
     * Kept as fields so toggleEnabled and changeHunger can relabel the buttons in place. They are
     * recreated every time init runs, for example after a window resize.
     */
    private Button enabledButton;
    private Button hungerValueButton;

    /**
     * The signature matches the config screen factory registered in ExampleModClient.
     */
    public AutoEatConfigScreen(ModContainer modContainer, Screen parent) {
        super(Component.literal("Настройки AutoEat"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        // Rows sit at startY +0, +62, +102 and +142. render draws the title at startY-42 and the
        // caption at startY+45, so these offsets have to move together.
        int startY = this.height / 2 - 85;

        enabledButton = addRenderableWidget(
                Button.builder(
                                getEnabledButtonText(),
                                button -> toggleEnabled()
                        )
                        .bounds(centerX - 110, startY, 220, 22)
                        .build()
        );

        addRenderableWidget(
                Button.builder(
                                Component.literal("−"),
                                button -> changeHunger(-1)
                        )
                        .bounds(centerX - 110, startY + 62, 45, 22)
                        .build()
        );

        // The middle button only shows the current threshold. It has an empty handler and is made
        // inactive just below.
        hungerValueButton = addRenderableWidget(
                Button.builder(
                                getHungerText(),
                                button -> {
                                }
                        )
                        .bounds(centerX - 55, startY + 62, 110, 22)
                        .build()
        );

        hungerValueButton.active = false;

        addRenderableWidget(
                Button.builder(
                                Component.literal("+"),
                                button -> changeHunger(1)
                        )
                        .bounds(centerX + 65, startY + 62, 45, 22)
                        .build()
        );

        // The food picker gets this screen as its parent, so its Done button comes back here.
        addRenderableWidget(
                Button.builder(
                                Component.literal("Выбор еды"),
                                button -> minecraft.setScreen(new AutoEatFoodScreen(this))
                        )
                        .bounds(centerX - 110, startY + 102, 220, 22)
                        .build()
        );

        addRenderableWidget(
                Button.builder(
                                Component.literal("Готово"),
                                button -> closeScreen()
                        )
                        .bounds(centerX - 110, startY + 142, 220, 22)
                        .build()
        );
    }

    /**
     * Reads, flips and saves right away, so the file is updated even if the screen is never closed
     * normally.
     */
    private void toggleEnabled() {
        boolean newValue = !AutoEatConfig.ENABLED.get();

        AutoEatConfig.ENABLED.set(newValue);
        AutoEatConfig.ENABLED.save();

        enabledButton.setMessage(getEnabledButtonText());
    }

    /**
     * Clamps to the same 1..19 range as the spec. For example, 19 + 1 gives min(19, 20) = 19, and
     * 1 - 1 gives max(1, 0) = 1, so extra clicks at either end change nothing.
     */
    private void changeHunger(int amount) {
        int current = AutoEatConfig.EAT_AT_HUNGER.get();

        int newValue = Math.max(
                1,
                Math.min(19, current + amount)
        );

        AutoEatConfig.EAT_AT_HUNGER.set(newValue);
        AutoEatConfig.EAT_AT_HUNGER.save();

        hungerValueButton.setMessage(getHungerText());
    }

    /**
     * Label text is rebuilt from the current config value each time it is called.
     */
    private Component getEnabledButtonText() {
        String status;

        if (AutoEatConfig.ENABLED.get()) {
            status = "Вкл";
        } else {
            status = "Выкл";
        }

        return Component.literal("Автокормление: " + status);
    }

    private Component getHungerText() {
        return Component.literal(
                String.valueOf(AutoEatConfig.EAT_AT_HUNGER.get())
        );
    }

    @Override
    public void render(
            GuiGraphics graphics,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        // super.render runs first so the text below is drawn over the background and widgets.
        super.render(graphics, mouseX, mouseY, partialTick);

        int centerX = this.width / 2;
        int startY = this.height / 2 - 85;

        graphics.drawCenteredString(
                this.font,
                this.title,
                centerX,
                startY - 42,
                0xFFFFFF
        );

        graphics.drawCenteredString(
                this.font,
                Component.literal("Кормить при уровне голода"),
                centerX,
                startY + 45,
                0xAAAAAA
        );
    }

    private void closeScreen() {
        this.minecraft.setScreen(parent);
    }

    /**
     * Escape comes through here. Sending it to closeScreen returns to the parent instead of
     * leaving all menus.
     */
    @Override
    public void onClose() {
        closeScreen();
    }
}
