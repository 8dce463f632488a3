// Stand-in for Minecraft's Button: a labelled box that runs its action on a left click while active.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {

    public boolean active = true;

    private Component message;
    private final OnPress onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private Button(Builder builder) {
        this.message = builder.message;
        this.onPress = builder.onPress;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void render(GuiGraphics graphics, Font font) {
        graphics.drawCenteredString(font, message, x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }

    /**
     * Plays no click sound and has no visibility check, unlike Minecraft's button.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;

        if (!active || button != 0 || !inside) {
            return false;
        }

        onPress.onPress(this);

        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {

        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        /**
         * Width and height start at 0, so a button built without bounds is never hit. Minecraft's
         * builder starts at 150 by 20.
         */
        private int width;
        private int height;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() {
            return new Button(this);
        }
    }
}
