/*
 * Lists every registered item that has food properties, sorted by display name, as a scrollable
 * list of rows. Clicking a row toggles its id in a local blocked set that was copied from the
 * config at construction. Scrolling moves in whole rows: scrollOffset is the index of the first
 * visible entry and changes through the wheel, the scroll bar or a drag, with each change clamped
 * to 0..getMaximumScroll. List geometry is recomputed from the screen size by the getList helpers,
 * which rendering and hit testing share. The set goes back to the config only in saveAndClose.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AutoEatFoodScreen extends Screen {

    /**
     * This height includes a 2-pixel gap. Row backgrounds and hover checks use ROW_HEIGHT - 2.
     */
    private static final int ROW_HEIGHT = 26;
    private static final int LIST_WIDTH = 310;
    private static final int SCROLL_BAR_WIDTH = 6;

    private final Screen parent;

    /**
     * foods is built once in the constructor. blockedFood holds ids as "namespace:path" strings,
     * matched against FoodEntry.itemId.
     */
    private final List<FoodEntry> foods = new ArrayList<>();
    private final Set<String> blockedFood = new HashSet<>();

    /**
     * Counted in entries, not pixels.
     */
    private int scrollOffset = 0;
    /**
     * Set by a left click on the bar and cleared on left release. While set, mouseDragged moves
     * the list even if the pointer leaves the bar.
     */
    private boolean draggingScrollBar = false;

    public AutoEatFoodScreen(Screen parent) {
        super(Component.literal("Выбор еды"));

        this.parent = parent;

        // Working copy. Toggles change only this set until saveAndClose writes it back.
        this.blockedFood.addAll(AutoEatConfig.BLOCKED_FOOD.get());

        collectFood();
    }

    private void collectFood() {
        this.foods.clear();

        // Walks the whole item registry. Food properties are queried with no entity, so the list
        // does not depend on a player.
        for (Item item : BuiltInRegistries.ITEM) {
            ItemStack stack = new ItemStack(item);

            FoodProperties food = stack.getFoodProperties(null);

            if (food == null) {
                continue;
            }

            ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);

            // Пропускаем examplemod:example_item
            if (itemId.getNamespace().equals("examplemod")
                    && itemId.getPath().equals("example_item")) {
                continue;
            }

            // toString gives the same "namespace:path" form the config stores, so contains checks
            // match.
            this.foods.add(new FoodEntry(itemId.toString(), stack));
        }

        // Sorted by the client's display name, so the order follows the current language.
        this.foods.sort(Comparator.comparing(entry -> entry.stack.getHoverName().getString()));
    }

    @Override
    protected void init() {
        this.addRenderableWidget(
                Button.builder(
                                Component.literal("Готово"),
                                button -> saveAndClose()
                        )
                        .bounds(this.width / 2 - 75, this.height - 30, 150, 20)
                        .build()
        );

        // init runs again on resize. The visible row count depends on height, so the offset is
        // clamped again here.
        clampScroll();
    }

    @Override
    public void render(
            GuiGraphics graphics,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        super.render(graphics, mouseX, mouseY, partialTick);

        graphics.drawCenteredString(
                this.font,
                this.title,
                this.width / 2,
                10,
                0xFFFFFF
        );

        graphics.drawCenteredString(
                this.font,
                Component.literal("Нажми на продукт, чтобы включить или выключить его"),
                this.width / 2,
                24,
                0xAAAAAA
        );

        int left = getListLeft();
        int top = getListTop();

        int bottom = getListBottom();

        // The scissor keeps row drawing inside the list rectangle.
        graphics.enableScissor(left, top, left + LIST_WIDTH, bottom);

        int visibleRows = getVisibleRows();

        // Only the visible slice is drawn. For example, with 30 foods, offset 25 and 8 visible
        // rows, lastIndex is min(30, 33) = 30.
        int lastIndex = Math.min(
                foods.size(),
                scrollOffset + visibleRows
        );

        for (int index = scrollOffset; index < lastIndex; index++) {
            int visibleIndex = index - scrollOffset;

            int rowY = top + visibleIndex * ROW_HEIGHT;

            renderFoodRow(
                    graphics,
                    foods.get(index),
                    left,
                    rowY,
                    mouseX,
                    mouseY
            );
        }

        graphics.disableScissor();

        renderScrollBar(graphics);
    }

    private void renderFoodRow(
            GuiGraphics graphics,
            FoodEntry entry,
            int x,
            int y,
            int mouseX,
            int mouseY
    ) {
        // Hover stops at ROW_HEIGHT - 2, so it matches the filled background and leaves out the
        // gap.
        boolean hovered =
                mouseX >= x
                        && mouseX < x + LIST_WIDTH
                        && mouseY >= y
                        && mouseY < y + ROW_HEIGHT - 2;

        boolean blocked = blockedFood.contains(entry.itemId);

        int backgroundColor;

        if (hovered) {
            backgroundColor = 0xA0555555;
        } else {
            backgroundColor = 0x80303030;
        }

        graphics.fill(
                x,
                y,
                x + LIST_WIDTH,
                y + ROW_HEIGHT - 2,
                backgroundColor
        );

        graphics.renderItem(entry.stack, x + 5, y + 4);

        // The name starts at x+28, past the 16-pixel icon drawn at x+5.
        graphics.drawString(
                this.font,
                entry.stack.getHoverName(),
                x + 28,
                y + 8,
                0xFFFFFF
        );

        Component status;
        int statusColor;

        if (blocked) {
            status = Component.literal("Выкл");
            statusColor = 0xFF7777;
        } else {
            status = Component.literal("Вкл");
            statusColor = 0x77FF77;
        }

        // The text width is measured so the status label is right-aligned 8 pixels from the row
        // edge.
        int statusWidth = this.font.width(status);

        graphics.drawString(
                this.font,
                status,
                x + LIST_WIDTH - statusWidth - 8,
                y + 8,
                statusColor
        );
    }

    /**
     * Draws the track over the full list height, then the thumb, which is brighter while it is
     * being dragged.
     */
    private void renderScrollBar(GuiGraphics graphics) {
        if (!isScrollBarNeeded()) {
            return;
        }

        int scrollBarX = getScrollBarX();

        int top = getListTop();
        int bottom = getListBottom();

        graphics.fill(
                scrollBarX,
                top,
                scrollBarX + SCROLL_BAR_WIDTH,
                bottom,
                0x80404040
        );

        int barY = getScrollBarY();
        int barHeight = getScrollBarHeight();

        graphics.fill(
                scrollBarX,
                barY,
                scrollBarX + SCROLL_BAR_WIDTH,
                barY + barHeight,
                draggingScrollBar ? 0xFFFFFFFF : 0xFFC0C0C0
        );
    }

    @Override
    public boolean mouseClicked(
            double mouseX,
            double mouseY,
            int button
    ) {
        // The bar is tested first, so a click there starts a drag and jumps the thumb to the
        // pointer instead of toggling a row.
        if (button == 0 && isMouseOverScrollBar(mouseX, mouseY)) {
            draggingScrollBar = true;

            updateScrollFromMouse(mouseY);

            return true;
        }

        int left = getListLeft();
        int top = getListTop();

        int bottom = getListBottom();

        boolean insideList =
                mouseX >= left
                        && mouseX < left + LIST_WIDTH
                        && mouseY >= top
                        && mouseY < bottom;

        if (insideList) {
            // Maps the click to a row. For example, with top 42 and a click at y 100, (100 - 42) /
            // 26 = 2; with offset 5 that is food 7. Clicks in a row's 2-pixel gap count for that
            // row.
            int clickedRow = (int) ((mouseY - top) / ROW_HEIGHT);

            int foodIndex = scrollOffset + clickedRow;

            // clickedRow < getVisibleRows() rejects the leftover strip below the last full row.
            // The size check rejects blank rows at the end of a short list.
            if (clickedRow < getVisibleRows() && foodIndex >= 0 && foodIndex < foods.size()) {
                FoodEntry entry = foods.get(foodIndex);

                if (blockedFood.contains(entry.itemId)) {
                    blockedFood.remove(entry.itemId);
                } else {
                    blockedFood.add(entry.itemId);
                }

                return true;
            }
        }

        // Clicks outside the list reach super, which passes them to the Done button.
        return super.mouseClicked(
                mouseX,
                mouseY,
                button
        );
    }

    @Override
    public boolean mouseDragged(
            double mouseX,
            double mouseY,
            int button,
            double dragX,
            double dragY
    ) {
        if (button == 0 && draggingScrollBar) {
            updateScrollFromMouse(mouseY);

            return true;
        }

        return super.mouseDragged(
                mouseX,
                mouseY,
                button,
                dragX,
                dragY
        );
    }

    @Override
    public boolean mouseReleased(
            double mouseX,
            double mouseY,
            int button
    ) {
        if (button == 0 && draggingScrollBar) {
            draggingScrollBar = false;

            return true;
        }

        return super.mouseReleased(
                mouseX,
                mouseY,
                button
        );
    }

    @Override
    public boolean mouseScrolled(
            double mouseX,
            double mouseY,
            double scrollX,
            double scrollY
    ) {
        // Each event moves one row. Only the sign of scrollY matters, not its size, and the event
        // is always consumed.
        if (scrollY > 0) {
            scrollOffset--;
        } else if (scrollY < 0) {
            scrollOffset++;
        }

        clampScroll();

        return true;
    }

    /**
     * Moves the list so the thumb's centre follows the pointer. For example, track 200, thumb 50
     * and movable 150 with the pointer at top+100 give barTopOffset 75 and progress 0.5. With a
     * maximum scroll of 20 that sets the offset to 10.
     */
    private void updateScrollFromMouse(double mouseY) {
        if (!isScrollBarNeeded()) {
            scrollOffset = 0;
            return;
        }

        int top = getListTop();
        int trackHeight = getListBottom() - top;

        int barHeight = getScrollBarHeight();
        int movableHeight = trackHeight - barHeight;

        // Prevents dividing by zero when the thumb fills the whole track.
        if (movableHeight <= 0) {
            scrollOffset = 0;
            return;
        }

        double barTopOffset = mouseY - top - barHeight / 2.0;

        double progress = barTopOffset / movableHeight;

        // Clamped so a pointer above or below the track pins the list to the first or last page.
        progress = Math.max(0.0, Math.min(1.0, progress));

        int maximumScroll = getMaximumScroll();

        scrollOffset = (int) Math.round(progress * maximumScroll);

        clampScroll();
    }

    /**
     * The hit area is 2 pixels wider on each side than the 6-pixel bar, and as tall as the list.
     */
    private boolean isMouseOverScrollBar(
            double mouseX,
            double mouseY
    ) {
        if (!isScrollBarNeeded()) {
            return false;
        }

        int scrollBarX = getScrollBarX();

        return mouseX >= scrollBarX - 2
                && mouseX <= scrollBarX + SCROLL_BAR_WIDTH + 2
                && mouseY >= getListTop()
                && mouseY <= getListBottom();
    }

    private boolean isScrollBarNeeded() {
        return foods.size() > getVisibleRows();
    }

    private int getScrollBarX() {
        return getListLeft() + LIST_WIDTH + 5;
    }

    /**
     * Thumb length is proportional to the visible share of the list, with a minimum of 16. For
     * example, a track of 260 with 10 of 40 rows visible gives 65. It is only reached when the bar
     * is needed, so foods.size() exceeds at least one visible row and is never zero.
     */
    private int getScrollBarHeight() {
        int trackHeight = getListBottom() - getListTop();

        return Math.max(
                16,
                trackHeight * getVisibleRows() / foods.size()
        );
    }

    /**
     * Inverse of updateScrollFromMouse, using integer maths. For example, movable 195, offset 15
     * and maximum 30 place the thumb at top + 97.
     */
    private int getScrollBarY() {
        int top = getListTop();
        int barHeight = getScrollBarHeight();

        int trackHeight = getListBottom() - top;
        int movableHeight = trackHeight - barHeight;

        int maximumScroll = getMaximumScroll();

        if (maximumScroll <= 0) {
            return top;
        }

        return top + movableHeight * scrollOffset / maximumScroll;
    }

    /**
     * The largest offset that still fills the last page. For example, 40 foods and 10 rows give
     * 30, and a list shorter than one page gives 0.
     */
    private int getMaximumScroll() {
        return Math.max(0, foods.size() - getVisibleRows());
    }

    private void clampScroll() {
        scrollOffset = Math.max(
                0,
                Math.min(scrollOffset, getMaximumScroll())
        );
    }

    private void saveAndClose() {
        // Sorted so the saved order does not depend on HashSet iteration order.
        List<String> newBlockedFood = new ArrayList<>(blockedFood);

        newBlockedFood.sort(String::compareTo);

        AutoEatConfig.BLOCKED_FOOD.set(newBlockedFood);
        AutoEatConfig.BLOCKED_FOOD.save();

        this.minecraft.setScreen(parent);
    }

    /**
     * Escape also saves, so there is no path that discards toggles.
     */
    @Override
    public void onClose() {
        saveAndClose();
    }

    private int getListLeft() {
        return this.width / 2 - LIST_WIDTH / 2;
    }

    private int getListTop() {
        // The list starts below the title at y 10 and the hint at y 24. getListBottom leaves 38
        // pixels for the Done button at height - 30.
        return 42;
    }

    private int getListBottom() {
        return this.height - 38;
    }

    /**
     * At least one row even in a very short window, so paging and thumb maths still have a
     * divisor.
     */
    private int getVisibleRows() {
        int listHeight = getListBottom() - getListTop();

        return Math.max(
                1,
                listHeight / ROW_HEIGHT
        );
    }

    /**
     * Pairs the id string compared with the blocked set with a stack used for the icon and display
     * name.
     */
    private record FoodEntry(
            String itemId,
            ItemStack stack
    ) {
    }
}
