// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

/** A crafting grid, slots row by row. */
public class CraftingContainer extends SimpleContainer {
    public CraftingContainer(int width, int height) {
        super(width * height);
    }
}
