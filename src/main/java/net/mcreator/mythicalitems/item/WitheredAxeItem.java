/*
 * Defines an axe whose stats come from an inline tier, which adds two styled tooltip lines and
 * curses its target when it strikes. When a player hits, the stack's "lastUsed" game-time stamp is
 * compared with a 1500-tick cooldown. If enough time has passed, five harmful effects are applied
 * server-side, the stamp is refreshed and the same cooldown is registered with the player. A
 * separate per-stack callback keeps setting the stack's "Unbreakable" tag to true. The cooldown
 * state therefore lives in the item stack's tag, not in the class.
 */
package net.mcreator.mythicalitems.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class WitheredAxeItem extends AxeItem {
    /**
     * One length shared by the stamp comparison and the player cooldown call, so the two cannot
     * drift apart.
     */
    private static final int COOLDOWN_TICKS = 1500; // 75 seconds
    private static final int EFFECT_DURATION = 8 * 20; // 8 seconds

    public WitheredAxeItem() {
        // The anonymous tier fixes all tier numbers inline; the following 1 and -2.9f are the
        // attack-damage and attack-speed values AxeItem takes after the tier.
        super(
            new Tier() {
                @Override
                public int m_6609_() { return 100; }
                @Override
                public float m_6624_() { return 8.0f; }
                @Override
                public float m_6631_() { return 9.0f; }
                @Override
                public int m_6604_() { return 4; }
                @Override
                public int m_6601_() { return 2; }
                @Override
                public Ingredient m_6282_() { return Ingredient.m_151265_(); }
            },
            1,
            -2.9f,
            new Item.Properties()
                .m_41491_(CreativeModeTab.f_40757_)
                .m_41486_()
        );
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> list, TooltipFlag flag) {
        // The inherited lines are added first, so the two custom lines always appear after them.
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237113_("Forged from the core of a Wither Storm")
                .m_130938_(style -> style.m_131140_(ChatFormatting.DARK_GRAY).m_131136_(true)));
        list.add(Component.m_237113_("[On Hit] give target various negative effects")
                .m_130938_(style -> style.m_131140_(ChatFormatting.GRAY).m_131136_(true)));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Non-player attackers skip the cooldown and effects entirely and fall straight through to
        // the super call.
        if (attacker instanceof Player player) {
            CompoundTag tag = stack.m_41784_();
            long currentTime = player.m_9236_().m_46467_();
            // CompoundTag returns 0 for a missing long, so a fresh stack passes as soon as game
            // time reaches 1500; e.g. lastUsed 2000 blocks a hit at 3000 (gap 1000) but allows one
            // at 3500.
            long lastUse = tag.m_128454_("lastUsed");

            if (currentTime - lastUse >= COOLDOWN_TICKS) {
                applyEffects(target, player);
                // This stamp is written even when applyEffects adds nothing because it runs on the
                // client. The cooldown is spent in that case too.
                tag.m_128356_("lastUsed", currentTime);
                // The same tick count is registered against this item through the player's
                // m_36335_ object as well.
                player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            }
        }
        // The super result is returned whether or not the cooldown allowed the effects.
        return super.m_7579_(stack, target, attacker);
    }

    /**
     * Each of the five effects lasts EFFECT_DURATION (160 ticks) at amplifier 1; on the client
     * side nothing is applied.
     */
    private void applyEffects(LivingEntity target, Player player) {
        Level level = player.m_9236_();
        if (!level.f_46443_) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, EFFECT_DURATION, 1));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, EFFECT_DURATION, 1));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, EFFECT_DURATION, 1));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION, 1));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, EFFECT_DURATION, 1));
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int itemSlot, boolean isSelected) {
        super.m_6883_(stack, level, entity, itemSlot, isSelected);
        // The short-circuit means the flag is only read when a tag exists, and the tag is written
        // only while the flag is absent or false.
        if (!stack.m_41782_() || !stack.m_41783_().m_128471_("Unbreakable")) {
            stack.m_41784_().m_128379_("Unbreakable", true);
        }
    }
}
