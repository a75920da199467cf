// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int index;

    public Slot(Container container, int index) {
        this.container = container;
        this.index = index;
    }

    public ItemStack m_7993_() {
        return container.m_8020_(index);
    }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(index, stack);
        container.m_6596_();
    }
}
