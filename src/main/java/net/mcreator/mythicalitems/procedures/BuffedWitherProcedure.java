/*
 * Turns any WitherBoss into a tougher boss through Forge event handlers that share state in the
 * entity's persistent data. The join handler sets the CustomWither flag. The tick handler then
 * drives the rest of the fight: one-time attribute buffs marked by EnhancementApplied,
 * regeneration, area attacks, targeting, rage mode and health-milestone explosions, each paced by
 * its own counter stored beside the flags. The hurt handler caps damage per hit, and the skull
 * handler adds blasts to that Wither's skulls. The death handler and the killing-blow path both
 * set IsDying, which the handlers that read it treat as the signal to stop all extra behaviour.
 */
package net.mcreator.mythicalitems.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BuffedWitherProcedure {

    // Mark the Wither when it spawns
    @SubscribeEvent
    public static void onWitherSpawn(EntityJoinLevelEvent event) {
        // Any WitherBoss joining a level passes this check, however it was spawned. Setting the
        // flag again on a later join leaves it true.
        if (event.getEntity() instanceof WitherBoss wither) {

            // Mark this as our custom Wither immediately
            wither.getPersistentData().m_128379_("CustomWither", true);

            System.out.println("Wither spawned and marked for enhancement!");
        }
    }

    // Handle Wither death properly
    @SubscribeEvent
    public static void onWitherDeath(LivingDeathEvent event) {
        // Only flagged Withers get the death blast. The three flags written below make the tick,
        // hurt and skull handlers skip this entity from here on.
        if (event.getEntity() instanceof WitherBoss wither) {

            if (wither.getPersistentData().m_128471_("CustomWither")) {
                // Mark as dying to stop all enhancement processing
                wither.getPersistentData().m_128379_("IsDying", true);
                wither.getPersistentData().m_128379_("EnhancementApplied", false); // Stop enhancements
                wither.getPersistentData().m_128379_("RageModeActive", false); // Stop rage mode

                System.out.println("Enhanced Wither is dying - stopping all enhancements");

                // Create a dramatic death explosion (but don't prevent death)
                if (!wither.f_19853_.f_46443_) {
                    // Large death explosion
                    wither.f_19853_.m_46518_(wither, wither.m_20185_(), wither.m_20186_(), wither.m_20189_(), 3.0F, false,
                            Explosion.BlockInteraction.BREAK);

                    // Death sound
                    wither.f_19853_.m_5594_(null, wither.m_20183_(), SoundEvents.f_12556_, SoundSource.HOSTILE, 3.0F, 0.3F);
                }
            }
        }
    }

    // Handle Wither enhancements
    @SubscribeEvent
    public static void onWitherTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof WitherBoss wither) {

            // Check if this is our custom Wither, it's not dying and it's actually alive
            if (wither.getPersistentData().m_128471_("CustomWither") && !wither.getPersistentData().m_128471_("IsDying") && wither.m_6084_()) {

                enhanceWitherBehavior(wither);

                // Ensure Wither is visible to nearby players while it charges up
                if (wither.m_31502_() > 0 && !wither.f_19853_.f_46443_) {
                    // This resends the Wither's entity data on every tick while the m_31502_()
                    // value stays positive.
                    ensureWitherVisibility(wither);
                }

                // Control Wither flying behavior
                controlWitherFlight(wither);
            }
        }
    }

    // Cap the damage the enhanced Wither takes per hit
    @SubscribeEvent
    public static void onWitherHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof WitherBoss wither) {

            // Check if this is our enhanced Wither
            if (wither.getPersistentData().m_128471_("CustomWither") && !wither.getPersistentData().m_128471_("IsDying")) {
                // Arrows above half health are explicitly left uncanceled
                if (event.getSource().m_7640_() instanceof Arrow) {
                    float healthPercent = wither.m_21223_() / wither.m_21233_();
                    if (healthPercent > 0.5f) {
                        event.setCanceled(false);
                    }
                }

                // Check if this damage would kill the Wither
                float newHealth = wither.m_21223_() - event.getAmount();
                // The kill test uses the raw amount, before the cap below, so a hit that would
                // kill at full value skips the cap. At 20 health, a 25-damage hit gives newHealth
                // -5, sets IsDying and lands in full. At 40 health, a 50-damage hit is capped
                // instead.
                if (newHealth <= 0) {
                    // Mark as dying to allow death
                    wither.getPersistentData().m_128379_("IsDying", true);
                    System.out.println("Wither receiving killing blow - allowing death");
                    return; // Don't apply any special damage handling
                }

                // Cap damage per hit to prevent instant death (only if not killing blow)
                float maxDamagePerHit = wither.m_21233_() * 0.05f;
                // The cap is 5% of max health. For example, a max of 600 gives a cap of 30, so a
                // 50-damage hit becomes 30.
                if (event.getAmount() > maxDamagePerHit) {
                    event.setAmount(maxDamagePerHit);
                }

                // Random explosion and healing of nearby enhanced Withers
                handleWitherDamage(wither, event.getAmount());
            }
        }
    }

    // Enhanced Wither Skull behavior
    @SubscribeEvent
    public static void onSkullImpact(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof WitherSkull skull) {

            // Check if the skull belongs to our enhanced Wither
            Entity owner = skull.m_37282_();
            // Skulls with no owner, or with an owner that is not a Wither, are left alone. The
            // owner must also have had its buffs applied, so skulls fired before its first
            // enhanced tick stay unaltered.
            if (owner instanceof WitherBoss wither) {
                CompoundTag data = wither.getPersistentData();
                if (data.m_128471_("CustomWither") && data.m_128471_("EnhancementApplied") && !data.m_128471_("IsDying")) {
                    // Enhanced skull effects
                    enhanceSkullDamage(skull, event);
                }
            }
        }
    }

    // Control Wither flight behavior
    private static void controlWitherFlight(WitherBoss wither) {
        CompoundTag data = wither.getPersistentData();
        LivingEntity target = wither.m_5448_();

        // Within 10 blocks of its target, the Wither is pulled down. If it is more than 3 above
        // the target's Y, it loses vertical speed and drops 0.5 per tick, never below the target's
        // Y. For example, at y 80 over a target at y 70, it moves to 79.5.
        if (target != null && wither.m_20270_(target) <= 10.0) {
            data.m_128379_("InMeleeMode", true);
            Vec3 currentPos = wither.m_20182_();
            double targetY = target.m_20186_();
            if (currentPos.f_82480_ > targetY + 3.0) {
                wither.m_20256_(wither.m_20184_().m_82542_(1.0, 0.0, 1.0));
                wither.m_6034_(currentPos.f_82479_, Math.max(targetY, currentPos.f_82480_ - 0.5), currentPos.f_82481_);
            }
            Vec3 motion = wither.m_20184_();
            // While close, any upward speed above 0.1 is zeroed and sideways motion is kept, so
            // the Wither cannot climb away.
            if (motion.f_82480_ > 0.1) {
                wither.m_20334_(motion.f_82479_, 0.0, motion.f_82481_);
            }
        } else {
            data.m_128379_("InMeleeMode", false);
        }
    }

    // Ensure Wither visibility to nearby players
    private static void ensureWitherVisibility(WitherBoss wither) {
        if (wither.f_19853_ instanceof ServerLevel serverLevel) {
            // Every server player inside the Wither's bounding box, grown by 100 in each
            // direction, gets a fresh data packet. Since this runs per tick, the packet count
            // grows with the number of nearby players.
            for (ServerPlayer player : serverLevel.m_45976_(ServerPlayer.class, wither.m_20191_().m_82400_(100))) {
                player.f_8906_.m_9829_(new ClientboundSetEntityDataPacket(wither.m_19879_(), wither.m_20088_(), true));
            }
        }
    }

    // Main Wither enhancement function
    private static void enhanceWitherBehavior(WitherBoss wither) {
        CompoundTag data = wither.getPersistentData();
        Level level = wither.f_19853_;

        // Stop all enhancements if the Wither is dying
        if (data.m_128471_("IsDying")) {
            return;
        }

        // Apply permanent buffs once
        if (!data.m_128471_("EnhancementApplied")) {
            // The flag is set before the attributes change, so this block runs once per Wither
            // rather than every tick.
            data.m_128379_("EnhancementApplied", true);

            // Max health is doubled from its current value, and health is filled up to the new
            // max; for example, 300 becomes 600. The next three attributes get the fixed values
            // 4.0, 0.8 and 0.8 rather than being scaled.
            float newMaxHealth = wither.m_21233_() * 2.0f;
            wither.m_21051_(Attributes.f_22276_).m_22100_(newMaxHealth);
            wither.m_21153_(newMaxHealth);
            wither.m_21051_(Attributes.f_22281_).m_22100_(4.0);
            wither.m_21051_(Attributes.f_22279_).m_22100_(0.8);
            wither.m_21051_(Attributes.f_22278_).m_22100_(0.8);
            System.out.println("Enhanced Wither buffs applied - Health: " + newMaxHealth + ", Damage: 4.0, Speed: 0.8");
        }

        // Gradual regeneration
        int tickCount = data.m_128451_("RegenTick");
        // Each counter is read, then stored plus one. Its action fires when the value read is a
        // multiple of the period, so regeneration is checked once per 40 ticks.
        data.m_128405_("RegenTick", tickCount + 1);
        // Healing of 0.5 happens only while health is between 10% and 100% of max. A Wither below
        // 10%, for example under 60 of 600, stops regenerating.
        if (tickCount % 40 == 0 && wither.m_21223_() < wither.m_21233_() && wither.m_21223_() > wither.m_21233_() * 0.1f) {
            float newHealth = Math.min(wither.m_21223_() + 0.5f, wither.m_21233_());
            wither.m_21153_(newHealth);
            if (!level.f_46443_) {
                level.m_5594_(null, wither.m_20183_(), SoundEvents.f_11871_, SoundSource.HOSTILE, 0.3f, 2.0f);
            }
        }

        // Area damage every 10 seconds
        int damageTick = data.m_128451_("AreaDamageTick");
        data.m_128405_("AreaDamageTick", damageTick + 1);
        // This counter fires once per 200 ticks.
        if (damageTick % 200 == 0) {
            performAreaDamage(wither);
        }

        // Enhanced targeting every second
        int targetTick = data.m_128451_("TargetTick");
        data.m_128405_("TargetTick", targetTick + 1);
        if (targetTick % 20 == 0) {
            enhanceTargeting(wither);
        }

        // Rage mode at low health
        if (wither.m_21223_() < wither.m_21233_() * 0.3f) {
            // This is called on every tick below 30% health. applyRageMode buffs only once and
            // paces its attack with RageTick.
            applyRageMode(wither);
        }

        // Check for health milestone explosions
        checkHealthMilestones(wither);
    }

    // Area damage ability
    private static void performAreaDamage(WitherBoss wither) {
        Level level = wither.f_19853_;

        if (level.f_46443_)
            return;

        // The box is a cube around the Wither's block position grown by 15, so players in its
        // corners, up to about 26 blocks away, are still included.
        List<Player> nearbyPlayers = level.m_45976_(Player.class, new AABB(wither.m_20183_()).m_82400_(15.0));

        List<Player> validTargets = new ArrayList<>();
        for (Player player : nearbyPlayers) {
            if (player.m_6084_() && !player.m_7500_()) {
                validTargets.add(player);
            }
        }

        if (!validTargets.isEmpty()) {
            for (Player player : validTargets) {
                double distance = wither.m_20270_(player);
                // Damage falls by 0.15 per block from 3.0, with a floor of 0.5. At 10 blocks it is
                // 1.5; at 20 blocks or more it is 0.5.
                float damage = (float) (3.0 - (distance * 0.15));
                damage = Math.max(damage, 0.5f);

                player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
                player.m_6469_(DamageSource.f_19320_, damage);

                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12557_, SoundSource.HOSTILE, 0.5f, 0.8f);
            }
        }
    }

    // Enhanced targeting system
    private static void enhanceTargeting(WitherBoss wither) {
        Level level = wither.f_19853_;

        if (level.f_46443_)
            return;

        Player nearestPlayer = null;
        double closestDistance = Double.MAX_VALUE;

        // This scans a cube grown by 50 and keeps the single closest eligible player. On a tie,
        // the player found first is kept.
        for (Player player : level.m_45976_(Player.class, new AABB(wither.m_20183_()).m_82400_(50.0))) {
            if (!player.m_7500_() && player.m_6084_()) {
                double distance = wither.m_20270_(player);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    nearestPlayer = player;
                }
            }
        }

        // An existing target is never replaced; the nearest player is assigned only when the
        // Wither has no target.
        if (nearestPlayer != null && wither.m_5448_() == null) {
            wither.m_6710_(nearestPlayer);
        }

        // SeekingSkullTick advances only on calls where the nearest player is beyond 20 blocks,
        // and this method runs once per 20 ticks. A skull therefore fires on the first such call
        // and then after every 120 more, which is about 2400 ticks spent with a distant target.
        if (nearestPlayer != null && wither.m_20270_(nearestPlayer) > 20.0) {
            CompoundTag data = wither.getPersistentData();
            int seekingSkullTick = data.m_128451_("SeekingSkullTick");
            data.m_128405_("SeekingSkullTick", seekingSkullTick + 1);
            if (seekingSkullTick % 120 == 0) {
                fireSeekingSkull(wither, nearestPlayer);
            }
        }
    }

    // Fire seeking skulls at distant targets
    private static void fireSeekingSkull(WitherBoss wither, Player target) {
        Level level = wither.f_19853_;

        if (level.f_46443_)
            return;

        // The direction is the offset from the Wither to a point 1 below the target's Y plus its
        // m_20192_() value. The skull is then placed 2 above the Wither before it is added to the
        // level.
        WitherSkull skull = new WitherSkull(level, wither, target.m_20185_() - wither.m_20185_(),
                target.m_20186_() + target.m_20192_() - wither.m_20186_() - 1.0, target.m_20189_() - wither.m_20189_());

        skull.m_37629_(true);
        skull.m_6034_(wither.m_20185_(), wither.m_20186_() + 2.0, wither.m_20189_());

        level.m_7967_(skull);

        level.m_5594_(null, wither.m_20183_(), SoundEvents.f_12558_, SoundSource.HOSTILE, 1.0f, 0.8f);
    }

    // Rage mode for low health
    private static void applyRageMode(WitherBoss wither) {
        CompoundTag data = wither.getPersistentData();

        // The flag makes the attribute change and the sound happen once. The two attributes get
        // the fixed values 1.2 and 6.0, replacing the values set at buff time.
        if (!data.m_128471_("RageModeActive")) {
            data.m_128379_("RageModeActive", true);
            wither.m_21051_(Attributes.f_22279_).m_22100_(1.2);
            wither.m_21051_(Attributes.f_22281_).m_22100_(6.0);

            wither.f_19853_.m_5594_(null, wither.m_20183_(), SoundEvents.f_12554_, SoundSource.HOSTILE, 2.0f, 0.5f);

            System.out.println("Enhanced Wither entered RAGE MODE!");
        }

        int rageTick = data.m_128451_("RageTick");
        data.m_128405_("RageTick", rageTick + 1);
        // Because this runs on every tick below 30% health, the rage attack fires on the first
        // such tick and then every 120 ticks after.
        if (rageTick % 120 == 0) {
            performRageAreaAttack(wither);
        }
    }

    // Rage mode area attack
    private static void performRageAreaAttack(WitherBoss wither) {
        Level level = wither.f_19853_;

        if (level.f_46443_)
            return;

        // Every living entity in the cube except this Wither is hit, including players and other
        // Withers.
        List<LivingEntity> nearbyEntities = level.m_45976_(LivingEntity.class, new AABB(wither.m_20183_()).m_82400_(20.0));

        for (LivingEntity entity : nearbyEntities) {
            if (entity != wither && entity.m_6084_()) {
                double distance = wither.m_20270_(entity);
                // Damage is 4.0 minus 0.1 per block, with a floor of 1.0. At 10 blocks it is 3.0;
                // at 30 blocks or more it is 1.0.
                float damage = (float) (4.0 - (distance * 0.1));
                damage = Math.max(damage, 1.0f);

                entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 2));
                if (entity instanceof Player) {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
                }

                entity.m_6469_(DamageSource.f_19320_, damage);
            }
        }

        // Each offset lies in [-5, 5), so the extra explosion lands somewhere in a 10 by 10 square
        // centred on the Wither, at its Y.
        double offsetX = (wither.m_217043_().m_188500_() - 0.5) * 10.0;
        double offsetZ = (wither.m_217043_().m_188500_() - 0.5) * 10.0;
        level.m_46518_(wither, wither.m_20185_() + offsetX, wither.m_20186_(), wither.m_20189_() + offsetZ, 1.5f, false,
                Explosion.BlockInteraction.BREAK);
    }

    // Random explosion on hit and healing of nearby enhanced Withers
    private static void handleWitherDamage(WitherBoss wither, float damage) {
        Level level = wither.f_19853_;

        if (level.f_46443_)
            return;

        // Each handled hit has a 15% chance of an explosion that does not break blocks.
        if (wither.m_217043_().m_188501_() < 0.15f) {
            level.m_46518_(wither, wither.m_20185_(), wither.m_20186_(), wither.m_20189_(), 1.0f, false, Explosion.BlockInteraction.NONE);
        }

        List<WitherBoss> nearbyWithers = level.m_45976_(WitherBoss.class, new AABB(wither.m_20183_()).m_82400_(30.0));
        for (WitherBoss otherWither : nearbyWithers) {
            if (otherWither != wither && otherWither.getPersistentData().m_128471_("CustomWither")
                    && !otherWither.getPersistentData().m_128471_("IsDying")) {
                // Other flagged, non-dying Withers within a cube grown by 30 heal by 10% of the
                // already-capped damage. For example, a hit capped at 30 heals each of them by 3.
                float healAmount = damage * 0.1f;
                otherWither.m_5634_(healAmount);
            }
        }
    }

    // Enhanced skull damage
    private static void enhanceSkullDamage(WitherSkull skull, ProjectileImpactEvent event) {
        if (skull.f_19853_.f_46443_)
            return;

        Level level = skull.f_19853_;
        // The explosion is 2.0 when the skull's m_37635_() value is true and 1.5 otherwise.
        float explosionSize = skull.m_37635_() ? 2.0f : 1.5f;

        // The event is not canceled, so this blast and the effects below are added on top of the
        // skull's normal impact.
        level.m_46518_(skull, skull.m_20185_(), skull.m_20186_(), skull.m_20189_(), explosionSize, false, Explosion.BlockInteraction.BREAK);

        List<LivingEntity> nearbyEntities = level.m_45976_(LivingEntity.class, new AABB(skull.m_20183_()).m_82400_(5.0));

        for (LivingEntity entity : nearbyEntities) {
            // WitherBoss entities are spared. Every other living entity within 5 gets the effect,
            // and players also take 2.0 damage.
            if (!(entity instanceof WitherBoss)) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 1));
                if (entity instanceof Player) {
                    entity.m_6469_(DamageSource.f_19320_, 2.0f);
                }
            }
        }

        level.m_5594_(null, skull.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 0.8f);
    }

    // Check for health milestones that trigger explosions
    private static void checkHealthMilestones(WitherBoss wither) {
        CompoundTag data = wither.getPersistentData();
        Level level = wither.f_19853_;

        if (level.f_46443_)
            return;

        float currentHealth = wither.m_21223_();
        float maxHealth = wither.m_21233_();
        float healthPercent = currentHealth / maxHealth;

        // Each milestone has its own one-shot flag, set before its explosion, so it fires once per
        // Wither even though this check runs every tick.
        if (healthPercent <= 0.75f && !data.m_128471_("Exploded75")) {
            data.m_128379_("Exploded75", true);
            performMilestoneExplosion(wither, "75% Health Milestone!");
        }

        // The 50% step resets health to 75% of max; for example, 280 of 600 jumps to 450.
        // Exploded75 is already set by then, so the 75% blast does not repeat. The 0.15 lower
        // bound skips this heal if health has already fallen to 15% or less.
        if (healthPercent <= 0.50f && healthPercent > 0.15f && !data.m_128471_("Exploded50")) {
            data.m_128379_("Exploded50", true);
            float newHealth = maxHealth * 0.75f;
            wither.m_21153_(newHealth);
            performMilestoneExplosion(wither, "50% Health Regeneration!");
            level.m_5594_(null, wither.m_20183_(), SoundEvents.f_12513_, SoundSource.HOSTILE, 2.0f, 0.7f);
            System.out.println("Wither regenerated from 50% to 75% health!");
        }

        // The 50% heal can lift health back up, so this blast needs health to fall below 25%
        // again.
        if (healthPercent <= 0.25f && !data.m_128471_("Exploded25")) {
            data.m_128379_("Exploded25", true);
            performMilestoneExplosion(wither, "25% Health Milestone!");
        }
    }

    // Perform massive explosions at health milestones
    private static void performMilestoneExplosion(WitherBoss wither, String milestone) {
        Level level = wither.f_19853_;

        if (level.f_46443_)
            return;

        System.out.println("Wither reached " + milestone);

        // A size 4.0 central blast is followed by eight size 2.5 blasts on a ring of radius 8,
        // spaced 45 degrees apart.
        level.m_46518_(wither, wither.m_20185_(), wither.m_20186_(), wither.m_20189_(), 4.0f, false, Explosion.BlockInteraction.BREAK);

        for (int i = 0; i < 8; i++) {
            double angle = i * Math.PI * 2.0 / 8.0;
            double distance = 8.0;
            double offsetX = Math.cos(angle) * distance;
            double offsetZ = Math.sin(angle) * distance;

            level.m_46518_(wither, wither.m_20185_() + offsetX, wither.m_20186_(), wither.m_20189_() + offsetZ, 2.5f, false,
                    Explosion.BlockInteraction.BREAK);
        }

        List<Player> nearbyPlayers = level.m_45976_(Player.class, new AABB(wither.m_20183_()).m_82400_(25.0));

        for (Player player : nearbyPlayers) {
            if (!player.m_7500_() && player.m_6084_()) {
                double distance = wither.m_20270_(player);
                // Damage is 20 minus 0.5 per block, with a floor of 8. At 10 blocks it is 15; at
                // 24 blocks or more it is 8.
                float damage = (float) (20.0 - (distance * 0.5));
                damage = Math.max(damage, 8.0f);

                player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 300, 2));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));

                player.m_6469_(DamageSource.f_19320_, damage);
            }
        }

        level.m_5594_(null, wither.m_20183_(), SoundEvents.f_12556_, SoundSource.HOSTILE, 3.0f, 0.5f);
    }
}
