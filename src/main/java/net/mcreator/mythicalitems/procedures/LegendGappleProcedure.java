/*
 * Gives a player three timed effects, a sound and a gold action-bar message, then puts the item
 * type on an 800-tick cooldown. While that cooldown runs, a call only shows the seconds left in
 * red.
 */
package net.mcreator.mythicalitems.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LegendGappleProcedure {

    public static void execute(Player player, ItemStack itemstack) {

        if (player == null)
            return;

        int cooldownTicks = 800; // 40 seconds = 800 ticks (20 ticks = 1 second)

        // The cooldown is keyed by the item, not the stack, so every stack of this item shares it.
        if (player.m_36335_().m_41519_(itemstack.m_41720_())) {
            if (player instanceof ServerPlayer serverPlayer) {
                float cooldownPercent =
                        player.m_36335_().m_41521_(itemstack.m_41720_(), 0.0f);
                // The remaining fraction times 800 ticks, divided by 20, gives whole seconds after
                // truncation: 0.5 gives 20s, and 0.99 gives 39s.
                int remainingSeconds = (int) (cooldownPercent * cooldownTicks / 20.0f);

                serverPlayer.m_5661_(
                        Component.m_237113_("\u231b Cooldown: " + remainingSeconds + "s")
                                .m_130940_(ChatFormatting.RED),
                        true);
            }
            return;
        }

        // Each effect lasts 600 ticks, which is thirty seconds, and only the first has a raised
        // amplifier, 4.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600, 4));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 0));
        player.m_5496_(SoundEvents.f_12321_, 0.5f, 1.0f);

        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_5661_(
                    Component.m_237113_("Legend Apple Activated!").m_130940_(ChatFormatting.GOLD),
                    true);
        }

        // Put on cooldown
        player.m_36335_().m_41524_(itemstack.m_41720_(), cooldownTicks);
    }
}
