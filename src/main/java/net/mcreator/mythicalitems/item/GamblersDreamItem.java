/*
 * Defines a sword on a custom tier with a random-effect ability and a special hit rule against
 * players. m_7203_ checks the item's cooldown on both sides. When the cooldown is clear, it runs
 * GamblersDreamRightclickedProcedure on the server only and starts an 800 cooldown on both sides;
 * otherwise the server sends a red message. Against a Player target, a hit damages the qualifying
 * entries of targetPlayer.m_150109_().f_35975_ by 2 and this stack by 1 instead of running
 * SwordItem's logic, while other targets fall through to the parent.
 */
package net.mcreator.mythicalitems.item;

import java.util.List;

import net.mcreator.mythicalitems.procedures.GamblersDreamRightclickedProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GamblersDreamItem extends SwordItem {

    public GamblersDreamItem() {
        super(new Tier() {
                  public int m_6609_() {
                      return 100;
                  }

                  public float m_6624_() {
                      return 4f;
                  }

                  public float m_6631_() {
                      return 4f;
                  }

                  public int m_6604_() {
                      return 2;
                  }

                  public int m_6601_() {
                      return 14;
                  }

                  public Ingredient m_6282_() {
                      return Ingredient.m_151265_();
                  }
              }, 3, -2.4f,
                new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_().m_41487_(1).m_41503_(-1));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237113_("99% of gamblers quit before they hit big").m_130938_(style -> style.m_131140_(ChatFormatting.DARK_GRAY).m_131136_(true)));
        list.add(Component.m_237113_("[Right Click]: give yourself a random effect, some good and some bad").m_130938_(style -> style.m_131140_(ChatFormatting.GRAY).m_131136_(true)));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The check and the set both run on both sides, so each side tracks the 800 value for
        // every copy of this item.
        if (!player.m_36335_().m_41519_(this)) {
            if (!world.m_5776_()) {
                GamblersDreamRightclickedProcedure.execute(player, itemstack);
            }
            player.m_36335_().m_41524_(this, 800);
            return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());

        } else {

            if (!world.m_5776_()) {
                player.m_213846_(Component.m_237113_("Gamblers Dream is on cooldown!").m_130938_(style -> style.m_178520_(0xFF0000)));

            }
            return InteractionResultHolder.m_19100_(itemstack);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_5812_(ItemStack itemstack) {
        // @OnlyIn strips this override from the dedicated server build, so server-side code must
        // not call it.
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Check if target is a player
        if (target instanceof Player targetPlayer) {
            // Damage all armor pieces by 2 durability
            for (ItemStack armorPiece : targetPlayer.m_150109_().f_35975_) {
                // Entries that fail either check are skipped, and each kept entry takes 2 with an
                // empty callback.
                if (!armorPiece.m_41619_() && armorPiece.m_41763_()) {
                    armorPiece.m_41622_(2, targetPlayer, player -> {
                    });
                }
            }

            // Damage the sword by 1 durability
            stack.m_41622_(1, attacker, (entity) -> {
            });

            // Returning here skips super.m_7579_, so player targets get none of the parent's hit
            // handling, only these damage calls.
            return true; // Attack successful
        }

        // For non-player targets, use normal attack logic
        return super.m_7579_(stack, target, attacker);
    }

    @Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
		super.m_6883_(stack, level, entity, slot, selected);
		// When m_41782_() is false the OR short-circuits, so m_41783_() is never read and the
		// "Unbreakable" entry is written straight away.
		if (!stack.m_41782_() || !stack.m_41783_().m_128471_("Unbreakable")) {
			stack.m_41784_().m_128379_("Unbreakable", true);
		}
	}
}
