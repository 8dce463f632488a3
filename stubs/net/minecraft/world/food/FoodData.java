// Stand-in for Minecraft's FoodData: a player's hunger, 0 to 20.
package net.minecraft.world.food;

public class FoodData {

    private int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
