// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.food;

/**
 * This stub keeps only nutrition, saturation and the always-edible flag; the game's effects, meat
 * flag and fast-food flag are absent.
 */
public record FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat) {
    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat;

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturation) {
            this.saturation = saturation;
            return this;
        }

        public Builder m_38765_() {
            alwaysEat = true;
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturation, alwaysEat);
        }
    }
}
