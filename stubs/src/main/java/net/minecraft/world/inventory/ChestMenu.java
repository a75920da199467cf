// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

/** A container screen: the container's slots, then the player's. */
public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(Container container, Inventory inventory) {
        addSlots(container);
        addSlots(inventory);
    }
}
