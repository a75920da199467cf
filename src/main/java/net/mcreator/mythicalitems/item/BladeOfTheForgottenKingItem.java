/*
 * Defines an epic netherite-tier sword with an active ability and an on-hit debuff. When m_7203_
 * runs with f_46443_ false and the item is off cooldown, it starts a 900 cooldown, heals, applies
 * four effects, sets off a 6.0 explosion at the player that breaks no blocks, and deals a separate
 * 4.0 to every other LivingEntity found around the player. Hits add two 100-tick effects before
 * deferring to SwordItem, and m_6883_ keeps an "Unbreakable" entry on the stack.
 */
package net.mcreator.mythicalitems.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class BladeOfTheForgottenKingItem extends SwordItem {

    public BladeOfTheForgottenKingItem() {
        // With the netherite tier, damage modifier 8 gives 8 + 4 + 1 = 13 attack damage, and speed
        // -2.4 against the base 4.0 gives 1.6 attacks per second.
        super(Tiers.NETHERITE, 8, -2.4f, new Item.Properties()
                .m_41491_(CreativeModeTab.f_40757_)
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
                .m_41486_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // The cooldown is keyed on this Item, so every stack of the blade shares one timer;
            // while it runs, only the status message is sent.
            if (!player.m_36335_().m_41519_(this)) {
                // Set cooldown (45 seconds = 900 ticks)
                player.m_36335_().m_41524_(this, 900);

                // Heal player by 4 hearts (8 HP)
                player.m_5634_(8.0f);

                // Buff the user
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 4));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600, 0));

                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));

                // Damage nearby enemies
                level.m_46511_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), 6.0f, Explosion.BlockInteraction.NONE);

                // The user is filtered out, so it takes none of this extra damage, though it still
                // stands at the explosion's centre.
                level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(5.0)).stream()
                        .filter(entity -> !entity.equals(player))
                        .forEach(entity -> {
                            entity.m_6469_(DamageSource.m_19344_(player), 4.0f); // 2 hearts
                        });
            } else {
                player.m_5661_(Component.m_237113_("Blade is recharging..."), true);
            }
        }

        // The same result wraps the held stack whichever branch ran and on both sides.
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Debuff the target on hit
        target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
        // Amplifier 1 means level II for both debuffs, which are applied before super runs the
        // parent's hit handling.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));

        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // When m_41782_() is false the OR short-circuits, so m_41783_() is never read and the
        // entry is written straight away.
        if (!stack.m_41782_() || !stack.m_41783_().m_128471_("Unbreakable")) {
            stack.m_41784_().m_128379_("Unbreakable", true);
        }
    }
}
