/*
 * An item with no behaviour of its own; its constructor only sets properties, among them epic
 * rarity.
 */
package net.mcreator.mythicalitems.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class WitherSkullFragmentItem extends Item {
    public WitherSkullFragmentItem() {
        super(new Item.Properties()
                .m_41491_(null)
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }
}
