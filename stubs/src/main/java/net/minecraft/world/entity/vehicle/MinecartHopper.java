// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MinecartHopper extends Entity implements Container {
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);

    public MinecartHopper(EntityType<? extends MinecartHopper> type, Level level) {
        super(type, level);
    }

    public int m_6643_() {
        return items.size();
    }

    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    public void m_6836_(int slot, ItemStack stack) {
        // The stack is stored as given; the game also cuts it down to the container's stack limit.
        items.set(slot, stack);
    }
}
