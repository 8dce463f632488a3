// Stand-in for Minecraft's GuiGraphics; no renderer: each text is printed with its place and colour.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {

    public void drawString(Font font, Component text, int x, int y, int color) {
        System.out.printf("%s @ %d,%d #%06X%n", text.getString(), x, y, color & 0xFFFFFF);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void renderItem(ItemStack stack, int x, int y) {
    }

    /**
     * Clips nothing here, unlike Minecraft, so text outside the area is still printed.
     */
    public void enableScissor(int minX, int minY, int maxX, int maxY) {
    }

    public void disableScissor() {
    }
}
