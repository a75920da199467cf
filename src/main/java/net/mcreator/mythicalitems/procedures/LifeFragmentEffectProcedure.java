package net.mcreator.mythicalitems.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holding the fragment gives a health boost and, once per 60 s of wall-clock time, cancels a
 * death.
 */
@Mod.EventBusSubscriber
public class LifeFragmentEffectProcedure {

    /**
     * Maps player UUID to the wall-clock milliseconds of the last save. The map is static and in
     * memory, so it is empty after a restart and shared across all levels. Entries are never
     * removed.
     */
    private static final Map<UUID, Long> totemCooldowns = new HashMap<>();
    /**
     * 60000 ms is 1200 ticks at 50 ms per tick.
     */
    private static final long COOLDOWN_DURATION = 60000; // 60 seconds in milliseconds

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // There is no side check, so this runs for both client and server copies of the player.
        if (event.phase == TickEvent.Phase.START) {
            Player player = event.player;

            // Check if player is holding Life Fragment in offhand or main hand
            ItemStack offhandItem = player.m_21206_();
            ItemStack mainhandItem = player.m_21205_();

            boolean hasLifeFragment = false;

            // Check offhand first
            if (offhandItem.m_41720_() == MythicalItemsModItems.LIFE_FRAGMENT.get()) {
                hasLifeFragment = true;
            }
            // Check main hand as well
            else if (mainhandItem.m_41720_() == MythicalItemsModItems.LIFE_FRAGMENT.get()) {
                hasLifeFragment = true;
            }

            if (hasLifeFragment) {
                // Apply permanent health boost effect when holding Life Fragment
                if (!player.m_21023_(MobEffects.f_19616_)) {
                    // Integer.MAX_VALUE duration at amplifier 4. It is added only when absent, so
                    // an existing boost of any level is left as it is.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19616_, Integer.MAX_VALUE, 4, false, false));
                }

                // Update visual cooldown overlay
                if (isOnCooldown(player)) {
                    // The overlay is rewritten every tick from wall-clock time, so it follows the
                    // map. For example, 15000 ms left gives 300 ticks.
                    long remainingTicks = getRemainingCooldownTicks(player);
                    if (remainingTicks > 0) {
                        player.m_36335_().m_41524_(MythicalItemsModItems.LIFE_FRAGMENT.get(), (int) remainingTicks);
                    }
                } else {
                    // Remove cooldown overlay when Life Fragment is ready
                    if (player.m_36335_().m_41519_(MythicalItemsModItems.LIFE_FRAGMENT.get())) {
                        player.m_36335_().m_41527_(MythicalItemsModItems.LIFE_FRAGMENT.get());
                    }
                }
            } else {
                // Remove health boost and cooldown overlay when not holding Life Fragment
                player.m_21195_(MobEffects.f_19616_);
                // Removes any health boost, including one not added by this handler.
                if (player.m_36335_().m_41519_(MythicalItemsModItems.LIFE_FRAGMENT.get())) {
                    player.m_36335_().m_41527_(MythicalItemsModItems.LIFE_FRAGMENT.get());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Check offhand and main hand for Life Fragment
            ItemStack offhandItem = player.m_21206_();
            ItemStack mainhandItem = player.m_21205_();

            ItemStack lifeFragment = null;

            if (offhandItem.m_41720_() == MythicalItemsModItems.LIFE_FRAGMENT.get()) {
                lifeFragment = offhandItem;
            }
            else if (mainhandItem.m_41720_() == MythicalItemsModItems.LIFE_FRAGMENT.get()) {
                lifeFragment = mainhandItem;
            }

            // The fragment is not consumed. It can save the player again once the cooldown passes.
            if (lifeFragment != null) {
                UUID playerId = player.m_20148_();
                long currentTime = System.currentTimeMillis();

                // Check cooldown
                if (totemCooldowns.containsKey(playerId)) {
                    long lastUse = totemCooldowns.get(playerId);
                    // For example, last save at 100000 and now 150000: 50000 < 60000, so the death
                    // goes ahead.
                    if (currentTime - lastUse < COOLDOWN_DURATION) {
                        return; // Still on cooldown, let player die
                    }
                }

                // Save player from death
                event.setCanceled(true);

                // Set cooldown
                totemCooldowns.put(playerId, currentTime);

                // Set health to 1 HP
                player.m_21153_(1.0f);

                // Clear all active effects
                player.m_21219_();

                // Apply totem-like effects (regeneration, absorption and fire resistance)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1)); // Regeneration II for 45 seconds
                // All effects, including the held health boost, were cleared just above, so these
                // must come after the clear. The tick handler adds the boost back on the next tick
                // while the fragment is held.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));   // Absorption II for 5 seconds
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0)); // Fire Resistance for 40 seconds

                // Play totem sound effect
                if (player.f_19853_ instanceof ServerLevel serverLevel) {
                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);

                    // Spawn totem-like particles
                    for (int i = 0; i < 30; i++) {
                        // Spreads are Gaussian values scaled by 0.02. Positions fall within -1
                        // to 1 on x and z and 0 to 2 on y from the player.
                        double spreadX = player.m_217043_().m_188583_() * 0.02D;
                        double spreadY = player.m_217043_().m_188583_() * 0.02D;
                        double spreadZ = player.m_217043_().m_188583_() * 0.02D;
                        serverLevel.m_8767_(ParticleTypes.f_123767_,
                                player.m_20185_() + player.m_217043_().m_188501_() * 2.0F - 1.0D,
                                player.m_20186_() + player.m_217043_().m_188501_() * 2.0F,
                                player.m_20189_() + player.m_217043_().m_188501_() * 2.0F - 1.0D,
                                1, spreadX, spreadY, spreadZ, 0.0D);
                    }
                }

                // Send entity event for totem animation if it's a ServerPlayer
                if (player instanceof ServerPlayer serverPlayer) {
                    // This entity event is sent only to this player's own connection.
                    serverPlayer.f_8906_.m_9829_(new ClientboundEntityEventPacket(player, (byte) 35));
                }
            }
        }
    }

    public static boolean isOnCooldown(Player player) {
        UUID playerId = player.m_20148_();
        if (!totemCooldowns.containsKey(playerId)) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long lastUse = totemCooldowns.get(playerId);
        return currentTime - lastUse < COOLDOWN_DURATION;
    }

    public static long getRemainingCooldown(Player player) {
        UUID playerId = player.m_20148_();
        if (!totemCooldowns.containsKey(playerId)) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        long lastUse = totemCooldowns.get(playerId);
        long remaining = COOLDOWN_DURATION - (currentTime - lastUse);

        // Integer division truncates, so 59999 ms left gives 59 s.
        return Math.max(0, remaining / 1000); // Return in seconds
    }

    public static long getRemainingCooldownTicks(Player player) {
        UUID playerId = player.m_20148_();
        if (!totemCooldowns.containsKey(playerId)) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        long lastUse = totemCooldowns.get(playerId);
        long remainingMs = COOLDOWN_DURATION - (currentTime - lastUse);
        // At 50 ms per tick, 15000 ms gives 300 ticks. A negative remainder gives 0.
        return Math.max(0, remainingMs / 50); // Convert milliseconds to ticks (50ms per tick)
    }
}
