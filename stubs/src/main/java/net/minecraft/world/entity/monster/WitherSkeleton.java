// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.monster;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends Monster {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) {
        super(type, level, 20.0);
    }

    /** Its own drops: coal, a bone and its skull. */
    protected List<ItemStack> deathDrops() {
        return List.of(new ItemStack(Items.f_42413_), new ItemStack(Items.f_42500_), new ItemStack(Items.f_42679_));
    }
}
