/*
 * Defines an epic item whose code consists only of four tooltip lines and an unconditional true
 * from m_5812_.
 */
package net.mcreator.mythicalitems.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class LifeFragmentItem extends Item {

    public LifeFragmentItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
                .m_41486_());
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        // These lines are text only: nothing in this class grants hearts, acts on death or tracks
        // a cooldown, so editing the numbers changes only what is shown.
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237113_("Grants 20 hearts when held in offhand")
                .m_130940_(ChatFormatting.GREEN));
        list.add(Component.m_237113_("Acts as a totem of undying")
                .m_130940_(ChatFormatting.GOLD));
        list.add(Component.m_237113_("1 minute cooldown between uses")
                .m_130940_(ChatFormatting.RED));
        // The escaped quotes put literal quotation marks around the shown text.
        list.add(Component.m_237113_("\"A fragment of pure life energy\"")
                .m_130944_(ChatFormatting.ITALIC, ChatFormatting.GRAY));
    }

    @Override
    public boolean m_5812_(ItemStack itemstack) {
        // Returns true for every stack, with no condition.
        return true;
    }
}
