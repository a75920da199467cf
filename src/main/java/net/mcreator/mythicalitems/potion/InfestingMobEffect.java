/*
 * Makes a harmful effect that may spawn silverfish around a hurt player. A static Forge handler
 * passes the damage of each hurt event on an INFESTING holder to triggerInfestingSpawn. That
 * method makes one roll whose odds grow with the damage and picks zero, a common count or a rare
 * count. spawnSilverfish then plays sounds, scatters particles and adds the mobs near the player,
 * targeting them. Debug lines are printed to standard output along the way.
 */
package net.mcreator.mythicalitems.potion;

import net.mcreator.mythicalitems.init.MythicalItemsModMobEffects;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class InfestingMobEffect extends MobEffect {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // The event's damage amount is passed on and used to scale the spawn odds.
        if (event.getEntity().m_21023_(MythicalItemsModMobEffects.INFESTING.get()))
            triggerInfestingSpawn(event.getEntity(), event.getAmount());
    }

    public InfestingMobEffect() {
        super(MobEffectCategory.HARMFUL, -0x999a00);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    /**
     * Does nothing for non-players or on the client. Otherwise it rolls
     * once, and more damage means a higher chance of spawning.
     */
    public static void triggerInfestingSpawn(LivingEntity entity, float damageAmount) {
        if (!(entity instanceof Player player) || player.m_9236_().f_46443_) {
            return;
        }

        Level level = player.m_9236_();
        RandomSource random = level.f_46441_;

        System.out.println("triggerInfestingSpawn called with damage: " + damageAmount);

        double baseChance = 0.15;  // 15% base chance
        double rareChance = 0.05;  // 5% rare chance

        // Increase chance based on damage taken
        double damageMultiplier = Math.min(1.0 + (damageAmount / 10.0), 2.0);
        baseChance *= damageMultiplier;
        rareChance *= damageMultiplier;

        double roll = random.m_188500_();
        int silverfishCount = 0;

        System.out.println("Roll: " + roll + ", Base chance: " + baseChance + ", Rare chance: " + rareChance);

        // One roll in [0,1) is compared with stacked bands; with 4 damage, 0.05 is rare, 0.2 is
        // common (below 0.28) and 0.5 spawns nothing.
        if (roll < rareChance) {
            // Rare spawn: 3-5 silverfish
            silverfishCount = 3 + random.m_188503_(3);
        } else if (roll < baseChance + rareChance) {
            // Common spawn: 1-2 silverfish
            silverfishCount = 1 + random.m_188503_(2);
        }

        System.out.println("Silverfish count to spawn: " + silverfishCount);

        // A zero count skips the spawn call, so no sound or particles play.
        if (silverfishCount > 0) {
            spawnSilverfish(player, silverfishCount);
        }
    }

    /**
     * Everything happens only when the level is a ServerLevel; otherwise the call does nothing.
     */
    private static void spawnSilverfish(Player player, int count) {
        Level level = player.m_9236_();
        RandomSource random = level.f_46441_;

        System.out.println("spawnSilverfish called with count: " + count);

        if (level instanceof ServerLevel serverLevel) {
            // Play sound at player position
            serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12419_, SoundSource.HOSTILE, 1.0f, 0.8f + random.m_188501_() * 0.4f);

            // Spawn particles at player position first
            BlockParticleOption particle = new BlockParticleOption(ParticleTypes.f_123794_,
                Blocks.f_50069_.m_49966_());
            // Eight particles per silverfish, e.g. 24 for a count of 3, scattered within a 2-block
            // square around the player.
            for (int i = 0; i < count * 8; i++) {
                serverLevel.m_8767_(particle,
                    player.m_20185_() + (random.m_188500_() - 0.5) * 2,
                    player.m_20186_() + 0.5 + random.m_188500_(),
                    player.m_20189_() + (random.m_188500_() - 0.5) * 2,
                    1, 0, 0, 0, 0);
            }

            // Spawn silverfish
            for (int i = 0; i < count; i++) {
                // Horizontal offsets fall within ±2 blocks of the player; the height is the
                // player's own, with no ground check.
                double spawnX = player.m_20185_() + (random.m_188500_() - 0.5) * 4.0;
                double spawnY = player.m_20186_();
                double spawnZ = player.m_20189_() + (random.m_188500_() - 0.5) * 4.0;

                Silverfish silverfish = new Silverfish(EntityType.f_20523_, level);
                silverfish.m_6034_(spawnX, spawnY, spawnZ);
                // Each silverfish is given the player through m_6710_ before it is added to the
                // level.
                silverfish.m_6710_(player);
                // Health becomes max × (0.5 + r × 0.5) for r in [0,1), so 50% to just under 100%;
                // a max of 8 with r = 0.5 gives 6.
                silverfish.m_21153_(silverfish.m_21233_() * (0.5f + random.m_188501_() * 0.5f));

                // The mob is added only after its position, target and health are set, so it
                // enters the level already configured.
                level.m_7967_(silverfish);
                System.out.println("Spawned silverfish at: " + spawnX + ", " + spawnY + ", " + spawnZ);

                // A quieter sound plays at each spawn point, separate from the louder one at the
                // player.
                serverLevel.m_6263_(null, spawnX, spawnY, spawnZ,
                    SoundEvents.f_12421_, SoundSource.HOSTILE, 0.5f, 1.0f + random.m_188501_() * 0.2f);
            }
        }
    }
}
