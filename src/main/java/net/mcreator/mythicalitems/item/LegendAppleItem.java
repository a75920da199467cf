/*
 * Defines an epic edible item built with FoodProperties. Its m_5922_ override passes player
 * consumers to LegendGappleProcedure.execute and returns the very stack it received without
 * calling the superclass. It uses the EAT animation, returns 32 from m_8105_, and writes the same
 * "Unbreakable" entry as the mod's swords.
 */
package net.mcreator.mythicalitems.item;

import java.util.List;

import net.mcreator.mythicalitems.procedures.LegendGappleProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class LegendAppleItem extends Item {
    public LegendAppleItem() {
        super(new Item.Properties()
                .m_41491_(CreativeModeTab.f_40755_)
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
                .m_41486_()
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(8)
                        .m_38758_(9.6f)
                        .m_38765_()
                        .m_38767_()));
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237113_("The golden fruit of undying resolve. It does not wither away. It does not end.").m_130938_(style -> style.m_131140_(ChatFormatting.GOLD).m_131136_(true)));
        list.add(Component.m_237113_("an enchanted golden apple that does not deplete when eaten").m_130938_(style -> style.m_131140_(ChatFormatting.GRAY).m_131136_(true)));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // Non-player entities that finish the use get the stack back with nothing applied.
        if (entity instanceof Player player) {
            LegendGappleProcedure.execute(player, stack);
        }
        // Because super is never called, the parent's end-of-use handling does not run here; any
        // change to the stack is left to the procedure.
        return stack;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // The short-circuit skips reading m_41783_() when m_41782_() is false, and the write then
        // happens at once.
        if (!stack.m_41782_() || !stack.m_41783_().m_128471_("Unbreakable")) {
            stack.m_41784_().m_128379_("Unbreakable", true);
        }
    }
}
