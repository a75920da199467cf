package net.mcreator.mythicalitems.events;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mythical_items", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Siphon {

    /**
     * Fires on every death. Only a player killed by a different player rewards the killer with
     * regeneration.
     */
    @SubscribeEvent
    public static void onPlayerSiphon(LivingDeathEvent event) {
        // Check if the entity that died is a player
        if (!(event.getEntity() instanceof Player victim)) {
            return;
        }

        // Check if the killer is a player
        if (event.getSource().m_7639_() instanceof Player killer) {

            // Check if the player who died is the same as the killer
            // Players are compared by m_20148_ rather than by reference.
            if (killer.m_20148_().equals(victim.m_20148_())) {
                // If the player killed themselves, don't apply any effects
                return;
            }

            // Apply regeneration effect to the killer for 3 seconds (60 ticks)
            MobEffectInstance regeneration = new MobEffectInstance(MobEffects.f_19605_, 60, 2, false, true, true);
            // Amplifier 2 is the third level of the effect. The flags set ambient off, particles
            // on and icon on.
            killer.m_7292_(regeneration);

            // Debug message
            System.out.println("[MythicalItems] Player " + killer.m_7755_().getString() +
                    " siphoned life from " + victim.m_7755_().getString() + " and received regeneration!");
        }
    }
}
