// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();

    protected void addSlots(Container container) {
        for (int i = 0; i < container.m_6643_(); i++) f_38839_.add(new Slot(container, i));
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }
}
