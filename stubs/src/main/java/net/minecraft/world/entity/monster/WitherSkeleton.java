// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.monster;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends Monster {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) {
        super(type, level, 20.0);
    }

    /** Its own drops, coal, a bone and its skull, then what it holds or wears: items it picked up always drop. */
    protected List<ItemStack> deathDrops() {
        List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(Items.f_42413_), new ItemStack(Items.f_42500_), new ItemStack(Items.f_42679_)));
        for (EquipmentSlot slot : EquipmentSlot.values()) if (!m_6844_(slot).m_41619_()) drops.add(m_6844_(slot));
        return drops;
    }
}
