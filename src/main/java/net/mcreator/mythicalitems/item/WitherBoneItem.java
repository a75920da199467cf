/*
 * A plain item with no behavior of its own; the constructor only passes four chained
 * Item.Properties calls, including Rarity.EPIC, to Item.
 */
package net.mcreator.mythicalitems.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class WitherBoneItem extends Item {
    public WitherBoneItem() {
        super(new Item.Properties()
                .m_41491_(CreativeModeTab.f_40759_)
                .m_41487_(1)
                .m_41486_()
                .m_41497_(Rarity.EPIC));
    }
}
