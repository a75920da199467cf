package net.mcreator.mythicalitems.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

/**
 * Dropped by PlayerDeathProcedure; the victim's name and curse are written into each stack's tag.
 */
public class SoulShardItem extends Item {
    public SoulShardItem() {
        super(new Item.Properties()
                .m_41491_(CreativeModeTab.f_40759_));
    }
}
