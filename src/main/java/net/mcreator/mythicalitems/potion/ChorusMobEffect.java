/*
 * Makes a harmful effect whose holder may be teleported whenever it is hurt. A static Forge
 * handler receives every LivingHurtEvent, checks for the CHORUS effect and calls
 * triggerChorusTeleport. That method works only for players on the server. It tries random nearby
 * spots and, on the first success, plays a sound and 32 particles at both the old and the new
 * spot.
 */
package net.mcreator.mythicalitems.potion;

import net.mcreator.mythicalitems.init.MythicalItemsModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChorusMobEffect extends MobEffect {
    /**
     * Fires for every hurt living entity, so the player and client filter lives inside
     * triggerChorusTeleport, not here.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_21023_(MythicalItemsModMobEffects.CHORUS.get()))
            triggerChorusTeleport(event.getEntity());
    }

    public ChorusMobEffect() {
        super(MobEffectCategory.HARMFUL, -0x99ff9a);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true for every duration and amplifier.
        return true;
    }

    /**
     * Does nothing for non-players or on the client. Tries at most 16
     * random spots and stops at the first one accepted. If all 16 fail, the player stays put and
     * no sound or particles play.
     */
    public static void triggerChorusTeleport(LivingEntity entity) {
        if (!(entity instanceof Player player) || player.m_9236_().f_46443_) {
            return;
        }

        Level level = player.m_9236_();
        RandomSource random = level.f_46441_;
        
        // Store original position for particles
        double originalX = player.m_20185_();
        // The start position is captured before the loop because a successful teleport moves the
        // player, and the first burst of particles must still use the old spot.
        double originalY = player.m_20186_();
        double originalZ = player.m_20189_();
        
        // Try to find a valid teleport location
        for (int i = 0; i < 16; i++) {
            // (nextDouble - 0.5) * 16 gives an offset from -8 up to just under 8 blocks on each
            // horizontal axis.
            double newX = player.m_20185_() + (random.m_188500_() - 0.5) * 16.0;
            // m_188503_(16) yields 0..15, so the offset runs -8..7; e.g. y 70 with a roll of 3
            // tries 65, and any result below m_141937_() is raised to it.
            double newY = Math.max(level.m_141937_(), player.m_20186_() + (random.m_188503_(16) - 8));
            double newZ = player.m_20189_() + (random.m_188500_() - 0.5) * 16.0;
            
            // Keep Y within build limit
            newY = Math.min(level.m_151558_() - 1, newY);

            // Only an accepted attempt leads to sound and particles; a rejected one just moves on
            // to the next try.
            if (player.m_20984_(newX, newY, newZ, true)) {
                if (level instanceof ServerLevel serverLevel) {
                    // Particles and sound at original position
                    serverLevel.m_6263_(null, originalX, originalY, originalZ, SoundEvents.f_11757_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    for (int j = 0; j < 32; j++) {
                        serverLevel.m_8767_(ParticleTypes.f_123760_,
                            originalX + (random.m_188500_() - 0.5) * 2,
                            originalY + random.m_188500_() * 2,
                            originalZ + (random.m_188500_() - 0.5) * 2,
                            1, 0, 0, 0, 0);
                    }

                    // Particles and sound at new position
                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11757_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    for (int j = 0; j < 32; j++) {
                        serverLevel.m_8767_(ParticleTypes.f_123760_,
                            player.m_20185_() + (random.m_188500_() - 0.5) * 2,
                            player.m_20186_() + random.m_188500_() * 2,
                            player.m_20189_() + (random.m_188500_() - 0.5) * 2,
                            1, 0, 0, 0, 0);
                    }
                }
                // Stops at the first success, so one hurt event moves the player at most once.
                break;
            }
        }
    }
}
