/*
 * Keeps a growing list of permanent effects, called curses, for each player and adds one each time
 * that player dies to a player, their own hand included. The death handler finds the killer, picks
 * a curse type the player lacks, stores the list in an in-memory map keyed by UUID and in the
 * player's persistent NBT, and may give a soul shard item. The clone handler carries the NBT list
 * to the respawned entity, and the respawn and login handlers reload it and reapply it at once and
 * on several later ticks. A per-player tick counter rechecks every 200 ticks, and the milk handler
 * cancels the item use and schedules a reapply. The map is the working copy that refresh reads;
 * NBT is what outlives logout and respawn.
 */
package net.mcreator.mythicalitems.procedures;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.mcreator.mythicalitems.init.MythicalItemsModMobEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class PlayerDeathProcedure {
    private static final MobEffectInstance[] CURSE_EFFECTS = {
            new MobEffectInstance(MobEffects.f_19597_, Integer.MAX_VALUE, 1),
            new MobEffectInstance(MobEffects.f_19613_, Integer.MAX_VALUE, 0),
            new MobEffectInstance(MobEffects.f_19612_, Integer.MAX_VALUE, 1)
    };

    // Get all curse effects including our custom effects
    private static List<MobEffectInstance> getAllCurseEffects() {
        // Copied into an ArrayList because Arrays.asList is fixed-size, and callers add to the
        // result and call removeIf on it.
        List<MobEffectInstance> allEffects = new ArrayList<>(Arrays.asList(CURSE_EFFECTS));

        // Add custom effects if they exist
        try {
            // Both the holder and its get() result are null-checked, and any exception from get()
            // is caught, so a missing custom effect only leaves it out of the list.
            if (MythicalItemsModMobEffects.CHORUS != null && MythicalItemsModMobEffects.CHORUS.get() != null) {
                allEffects.add(new MobEffectInstance(MythicalItemsModMobEffects.CHORUS.get(), Integer.MAX_VALUE, 0));
            }
        } catch (Exception e) {
            System.err.println("[Mythical Items] Chorus effect not available: " + e.getMessage());
        }

        // Kept in a separate try so a failure on CHORUS cannot drop INFESTING; the result
        // therefore holds three, four or five entries.
        try {
            if (MythicalItemsModMobEffects.INFESTING != null && MythicalItemsModMobEffects.INFESTING.get() != null) {
                allEffects.add(new MobEffectInstance(MythicalItemsModMobEffects.INFESTING.get(), Integer.MAX_VALUE, 0));
            }
        } catch (Exception e) {
            System.err.println("[Mythical Items] Infesting effect not available: " + e.getMessage());
        }

        return allEffects;
    }

    // In-memory curse cache per player
    private static final Map<UUID, List<MobEffectInstance>> PLAYER_CURSES = new ConcurrentHashMap<>();

    // NBT key for persistent storage
    private static final String CURSES_NBT_KEY = "MythicalItemsPermanentCurses";

    // Save curses to player's persistent NBT data
    private static void saveCursesToNBT(ServerPlayer player, List<MobEffectInstance> curses) {
        try {
            // Forge's persistent entity compound is where the list lives between sessions;
            // onPlayerClone moves it to the entity created on respawn.
            CompoundTag playerData = player.getPersistentData();
            ListTag cursesNBT = new ListTag();

            // Each curse becomes one compound holding its registry name, amplifier, duration,
            // ambient and visible flags, in list order.
            for (MobEffectInstance curse : curses) {
                CompoundTag curseNBT = new CompoundTag();
                // The registry key is written as a "namespace:path" string, which
                // loadCursesFromNBT turns back into a ResourceLocation. Any exception here reaches
                // the outer catch before the put below, so the previously saved list stays as it
                // was.
                curseNBT.m_128359_("Effect", ForgeRegistries.MOB_EFFECTS.getKey(curse.m_19544_()).toString());
                curseNBT.m_128405_("Amplifier", curse.m_19564_());
                curseNBT.m_128405_("Duration", curse.m_19557_());
                curseNBT.m_128379_("Ambient", curse.m_19571_());
                curseNBT.m_128379_("Visible", curse.m_19572_());
                cursesNBT.add(curseNBT);
            }

            // The whole list replaces whatever was stored under the key, so the NBT always mirrors
            // the exact list passed in, never a merge.
            playerData.m_128365_(CURSES_NBT_KEY, cursesNBT);
            System.out.println("[Mythical Items] Saved " + curses.size() + " curses for " + player.m_6302_());
        } catch (Exception e) {
            System.err.println("[Mythical Items] Failed to save curses: " + e.getMessage());
            e.printStackTrace();
        }
    }

    // Load curses from player's persistent NBT data
    private static List<MobEffectInstance> loadCursesFromNBT(ServerPlayer player) {
        // This method always returns a non-null list. The list is empty when the key is absent or
        // reading fails, so callers test isEmpty without a null check.
        List<MobEffectInstance> curses = new ArrayList<>();
        try {
            CompoundTag playerData = player.getPersistentData();

            // 9 = list tag, 10 = compound tag
            if (playerData.m_128425_(CURSES_NBT_KEY, 9)) {
                // Only entries read as type 10 are returned; with no key of type 9, nothing is
                // read and no load is logged.
                ListTag cursesNBT = playerData.m_128437_(CURSES_NBT_KEY, 10);

                for (int i = 0; i < cursesNBT.size(); i++) {
                    CompoundTag curseNBT = cursesNBT.m_128728_(i);
                    // Each entry has its own try, so one unreadable entry is skipped while the
                    // rest still load.
                    try {
                        String effectKey = curseNBT.m_128461_("Effect");
                        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectKey));
                        // An entry whose registry lookup yields null is dropped without a log, so
                        // the loaded count can be smaller than the saved one.
                        if (effect != null) {
                            // The saved duration is restored here, but applyCurses reads only the
                            // effect and amplifier and resets the duration to 1728000.
                            MobEffectInstance curse = new MobEffectInstance(
                                    effect,
                                    curseNBT.m_128451_("Duration"),
                                    curseNBT.m_128451_("Amplifier"),
                                    curseNBT.m_128471_("Ambient"),
                                    curseNBT.m_128471_("Visible")
                            );
                            // Set curative items to empty to prevent milk removal
                            curse.setCurativeItems(Collections.emptyList());
                            curses.add(curse);
                        }
                    } catch (Exception e) {
                        System.err.println("[Mythical Items] Failed to load curse: " + e.getMessage());
                    }
                }

                System.out.println("[Mythical Items] Loaded " + curses.size() + " curses for " + player.m_6302_());
            }
        } catch (Exception e) {
            System.err.println("[Mythical Items] Failed to load curses from NBT: " + e.getMessage());
            e.printStackTrace();
        }
        return curses;
    }

    // Clear curses from NBT
    private static void clearCursesFromNBT(ServerPlayer player) {
        try {
            CompoundTag playerData = player.getPersistentData();
            // With the key removed, loadCursesFromNBT returns an empty list and onPlayerClone has
            // nothing to copy.
            playerData.m_128473_(CURSES_NBT_KEY);
            System.out.println("[Mythical Items] Cleared all curses for " + player.m_6302_());
        } catch (Exception e) {
            System.err.println("[Mythical Items] Failed to clear curses: " + e.getMessage());
        }
    }

    // Get the killer (resolve projectiles to their shooter)
    private static Player getKillerPlayer(Entity victim, Entity killerEntity) {
        // Direct player killer
        if (killerEntity instanceof Player player) {
            return player;
        }

        // Check if it's a projectile with a player owner
        if (killerEntity != null) {
            // The owner is found in order: any Projectile, then Arrow, then a reflective call for
            // other classes. Example: an arrow shot by a skeleton gives a non-player owner and so
            // null, while one shot by a player gives that player.
            Entity owner = null;

            // Handle different types of projectiles
            if (killerEntity instanceof Projectile projectile) {
                owner = projectile.m_37282_();
            } else if (killerEntity instanceof Arrow arrow) {
                owner = arrow.m_37282_();
            } else if (killerEntity.getClass().getSimpleName().contains("Arrow") ||
                    killerEntity.getClass().getSimpleName().contains("Projectile")) {
                // The reflective path applies only when the simple class name contains "Arrow" or
                // "Projectile". It looks up a public no-arg method named exactly getOwner, and any
                // failure, including a failed cast to Entity, leaves owner null.
                try {
                    Method getOwnerMethod = killerEntity.getClass().getMethod("getOwner");
                    owner = (Entity) getOwnerMethod.invoke(killerEntity);
                } catch (Exception e) {
                    // Ignore
                }
            }

            // A null owner or a non-player owner falls through to null, so mob-caused and
            // environment deaths resolve to no killer.
            if (owner instanceof Player player) {
                return player;
            }
        }

        return null; // Death was not caused by a player
    }

    // Check if player killed themselves
    private static boolean isSelfKill(Entity victim, Player killer) {
        // Compares the UUIDs returned by m_20148_, the same id used as the map key. A null killer
        // always yields false.
        return killer != null && victim.m_20148_().equals(killer.m_20148_());
    }

    // Apply curses, falling back to other methods if an effect does not become active
    private static void applyCurses(ServerPlayer player, List<MobEffectInstance> curses) {
        // Reapplies every curse in the list. It runs directly from the handlers and from scheduled
        // tasks, so it can run several times within a few ticks for the same player.
        try {
            System.out.println("[Mythical Items] Attempting to apply " + curses.size() + " curses to " + player.m_6302_());

            // Each curse has its own try, so an error on one effect still lets the others be
            // applied and the final listing be logged.
            for (MobEffectInstance curse : curses) {
                try {
                    MobEffect effect = curse.m_19544_();

                    // First, completely remove any existing effect of this type
                    if (player.m_21023_(effect)) {
                        // Removing any existing instance first means the instance added next
                        // always starts from the fixed 1728000 ticks, whatever duration or level
                        // the player already had.
                        player.m_21195_(effect);
                        System.out.println("[Mythical Items] Removed existing effect: " + effect.m_19482_().getString());
                    }

                    // Create the permanent effect
                    MobEffectInstance permanentEffect = new MobEffectInstance(
                            effect,
                            1728000,
                            curse.m_19564_(),
                            false,   // ambient
                            true,    // visible
                            true     // show_icon
                    );

                    // Set curative items to empty to prevent milk removal
                    permanentEffect.setCurativeItems(new ArrayList<>());

                    // Try multiple methods to ensure the effect is applied
                    // addEffect first
                    boolean success = player.m_7292_(permanentEffect);
                    // Only the effect type and amplifier come from the stored curse; ambient is
                    // forced false and visible and icon true. 1728000 ticks is 86400 seconds at 20
                    // ticks per second, that is 24 hours.
                    if (success) {
                        System.out.println("[Mythical Items] Applied effect using addEffect: " + effect.m_19482_().getString());
                    }

                    // forceAddEffect if addEffect failed
                    if (!success || !player.m_21023_(effect)) {
                        // Runs when m_7292_ returned false or m_21023_ still reports the effect
                        // absent; the null second argument is passed as the source entity.
                        player.m_147215_(permanentEffect, null);
                        System.out.println("[Mythical Items] Applied effect using forceAddEffect: " + effect.m_19482_().getString());
                    }

                    // Direct manipulation if still not applied
                    if (!player.m_21023_(effect)) {
                        // The third attempt builds a separate instance and puts it straight into
                        // the map from m_21221_, skipping both add calls. Any exception from that
                        // map is logged and the loop moves on.
                        MobEffectInstance lastAttempt = new MobEffectInstance(
                                effect,
                                1728000,
                                curse.m_19564_(),
                                false,
                                true,
                                true
                        );
                        // Ensure curative items are empty
                        lastAttempt.setCurativeItems(new ArrayList<>());

                        // Try to access the player's active effects directly
                        try {
                            player.m_21221_().put(effect, lastAttempt);
                            System.out.println("[Mythical Items] Direct manipulation applied: " + effect.m_19482_().getString());
                        } catch (Exception e) {
                            System.err.println("[Mythical Items] Direct manipulation failed: " + e.getMessage());
                        }
                    }

                    // Verify the effect is actually active
                    if (player.m_21023_(effect)) {
                        // Curative items are cleared again on whichever instance is active now, so
                        // the rule holds no matter which of the three paths put it there.
                        MobEffectInstance activeEffect = player.m_21124_(effect);
                        System.out.println("[Mythical Items] ✓ CONFIRMED: " + effect.m_19482_().getString() +
                                " is active with duration " + activeEffect.m_19557_() +
                                " and amplifier " + activeEffect.m_19564_());

                        // Ensure the active effect has empty curative items
                        activeEffect.setCurativeItems(new ArrayList<>());

                    } else {
                        System.err.println("[Mythical Items] ✗ ULTIMATE FAILURE: Could not apply " + effect.m_19482_().getString());
                    }

                } catch (Exception e) {
                    System.err.println("[Mythical Items] Error applying individual curse: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            // Final verification
            System.out.println("[Mythical Items] Player " + player.m_6302_() + " now has " +
                    player.m_21220_().size() + " active effects:");
            // The listing covers every active effect on the player, not only curses, so the count
            // can exceed the curse count.
            for (MobEffectInstance effect : player.m_21220_()) {
                System.out.println("  - " + effect.m_19544_().m_19482_().getString() +
                        " (Amp: " + effect.m_19564_() +
                        ", Duration: " + effect.m_19557_() + ")");
            }

        } catch (Exception e) {
            System.err.println("[Mythical Items] Failed to apply curses: " + e.getMessage());
            e.printStackTrace();
        }
    }

    // Schedule delayed curse application
    private static void scheduleCurseApplication(ServerPlayer player, List<MobEffectInstance> curses, int delayTicks) {
        // The task targets the current server tick from m_129921_ plus delayTicks, and the server
        // runs it once that tick is reached. Example: at tick 1000 with delay 3 it runs at tick
        // 1003. The lambda holds the same list object, so later in-place changes to it are seen.
        player.m_20194_().m_6937_(new TickTask(
                player.m_20194_().m_129921_() + delayTicks,
                () -> {
                    System.out.println("[Mythical Items] Scheduled curse application (delay: " + delayTicks + " ticks)");
                    applyCurses(player, curses);
                }
        ));
    }

    // Track players and their curse refresh timers
    private static final Map<UUID, Integer> CURSE_REFRESH_TIMERS = new ConcurrentHashMap<>();

    // Periodic curse refresh to prevent removal
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase passes, so the counter advances once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        // Client-side player objects are filtered out here and by the level's m_5776_ check below,
        // so refreshes happen only on the server.
        if (!(event.player instanceof ServerPlayer player)) return;
        if (player.f_19853_.m_5776_()) return;

        UUID playerId = player.m_20148_();
        List<MobEffectInstance> curses = PLAYER_CURSES.get(playerId);

        // A player without cached curses loses their timer entry, so counting restarts from 0 once
        // curses appear again.
        if (curses == null || curses.isEmpty()) {
            CURSE_REFRESH_TIMERS.remove(playerId);
            return;
        }

        // Increment timer
        int timer = CURSE_REFRESH_TIMERS.getOrDefault(playerId, 0) + 1;

        // Every 10 seconds (200 ticks), check and refresh curses
        if (timer >= 200) {
            // The stored value counts ticks since the last check. Example: stored 199, this tick
            // makes 200, the check runs and 0 is stored, so a check happens on every 200th tick,
            // about every 10 seconds at 20 ticks per second.
            timer = 0;

            // Only refresh if a curse is missing or running low
            boolean needsRefresh = false;
            // The loop stops at the first curse that is absent or below 6000 ticks, about 5
            // minutes, and a refresh then reapplies the whole list, not only that curse.
            for (MobEffectInstance curse : curses) {
                if (!player.m_21023_(curse.m_19544_())) {
                    System.out.println("[Mythical Items] Curse missing, flagging for refresh: " +
                            curse.m_19544_().m_19482_().getString());
                    needsRefresh = true;
                    break;
                } else {
                    // Check if curse duration is running low
                    MobEffectInstance activeEffect = player.m_21124_(curse.m_19544_());
                    // m_21124_ is reached only where m_21023_ reported the effect present. After
                    // applyCurses sets 1728000 ticks, this branch fires only once 1722000 ticks
                    // have passed with no reapply.
                    if (activeEffect.m_19557_() < 6000) { // Less than 5 minutes
                        System.out.println("[Mythical Items] Curse duration low, flagging for refresh: " +
                                curse.m_19544_().m_19482_().getString() +
                                " (Duration: " + activeEffect.m_19557_() + ")");
                        needsRefresh = true;
                        break;
                    }
                }
            }

            if (needsRefresh) {
                System.out.println("[Mythical Items] Refreshing curses for " + player.m_6302_());
                applyCurses(player, curses);
            }
        }

        // Update timer
        CURSE_REFRESH_TIMERS.put(playerId, timer);
    }

    /**
     * HIGH priority runs this before handlers at NORMAL priority, and the isCanceled check skips
     * deaths already canceled by earlier handlers.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.isCanceled()) return;

        // Get the entity responsible for the damage
        Entity killerEntity = event.getSource().m_7639_();
        System.out.println("[Mythical Items] Direct killer: " + (killerEntity != null ? killerEntity.getClass().getSimpleName() + " (" + killerEntity.m_6302_() + ")" : "null"));
        System.out.println("[Mythical Items] Damage source: " + event.getSource().m_19385_());

        // The entity from the source's m_7639_ is resolved to a player; when it is already the
        // shooter rather than the projectile, the first branch of getKillerPlayer returns it.
        Player killer = getKillerPlayer(event.getEntity(), killerEntity);
        // selfKill can be true only when a killer was found and shares the victim's UUID; the
        // curse is added either way, and this flag only changes the shard and the message.
        final boolean selfKill = isSelfKill(event.getEntity(), killer);

        System.out.println("[Mythical Items] Resolved killer: " + (killer != null ? killer.m_6302_() : "null"));
        System.out.println("[Mythical Items] Self-kill: " + selfKill);

        // Prevent curse if killed by environment/mobs (not players)
        if (killer == null) {
            System.out.println("[Mythical Items] Death was not caused by a player - no curse applied");
            return;
        }

        // Apply curse for ALL player-caused deaths (including self-kills)
        System.out.println("[Mythical Items] Player " + player.m_6302_() + " was killed by " + killer.m_6302_() + " - applying curse");

        try {
            // Get or load existing curses from memory
            List<MobEffectInstance> existingCurses = PLAYER_CURSES.get(player.m_20148_());

            // If not in memory, load from persistent NBT storage
            if (existingCurses == null) {
                // A cache miss falls back to NBT; a player with no saved curses gets an empty list
                // here and so starts a fresh one.
                existingCurses = loadCursesFromNBT(player);
                System.out.println("[Mythical Items] Loaded " + existingCurses.size() + " curses from NBT");
            } else {
                System.out.println("[Mythical Items] Found " + existingCurses.size() + " curses in cache");
            }

            // Add new curse to existing curses
            List<MobEffectInstance> allCurses = new ArrayList<>(existingCurses);

            // Debug current curses before adding new one
            System.out.println("[Mythical Items] Current curses before adding new one:");
            for (MobEffectInstance curse : allCurses) {
                System.out.println("  - " + curse.m_19544_().m_19482_().getString());
            }

            // Picks a type the player lacks; once all available types are held, any type may
            // repeat. Example: a sixth death with five types available adds a second entry of an
            // existing type.
            MobEffectInstance newCurse = getNewUniqueCurse(allCurses);
            // Ensure the new curse has empty curative items
            newCurse.setCurativeItems(Collections.emptyList());
            // New curses go at the end, so list order follows the order of deaths.
            allCurses.add(newCurse);

            System.out.println("[Mythical Items] Added new curse: " + newCurse.m_19544_().m_19482_().getString());
            System.out.println("[Mythical Items] Total curses now: " + allCurses.size());

            // Update memory and NBT storage
            PLAYER_CURSES.put(player.m_20148_(), allCurses);
            // Saving straight away puts the updated list in this entity's NBT before the respawn
            // clone, which onPlayerClone then copies across; the map now holds a new list object.
            saveCursesToNBT(player, allCurses);

            // Drop soul shard unless the player killed themselves
            if (!selfKill && !player.f_19853_.m_5776_()) {
                // Built only for deaths caused by another player. The tag records the victim's
                // name and the registry key of the curse just added.
                ItemStack soulShard = new ItemStack(MythicalItemsModItems.SOUL_SHARD.get());
                CompoundTag nbt = soulShard.m_41784_();
                nbt.m_128359_("KilledPlayer", player.m_6302_());
                nbt.m_128359_("CurseInternal", ForgeRegistries.MOB_EFFECTS.getKey(newCurse.m_19544_()).toString());
                // The edited tag is written back to the stack with m_41751_ before the custom name
                // is set.
                soulShard.m_41751_(nbt);
                soulShard.m_41714_(Component.m_237113_("Soul of " + player.m_6302_()).m_130940_(ChatFormatting.LIGHT_PURPLE));
                // The finished shard goes to the victim's m_19983_, not to the killer.
                player.m_19983_(soulShard);

                killer.m_213846_(Component.m_237113_("§aYou collected §d" + player.m_6302_() + "'s §asoul!"));
                System.out.println("[Mythical Items] Soul shard dropped for " + player.m_6302_() + " killed by " + killer.m_6302_());
            }

            // Send appropriate message
            String totalMessage = " §6(Total curses: §c" + allCurses.size() + "§6)";
            // The effect is not applied here; the respawn handler applies the full list to the new
            // entity.
            if (selfKill) {
                player.m_213846_(Component.m_237113_("§4You've been cursed with permanent " + newCurse.m_19544_().m_19482_().getString() + " §4for attempting to cheat by killing yourself!" + totalMessage));
            } else {
                player.m_213846_(Component.m_237113_("§4You've been cursed with permanent " + newCurse.m_19544_().m_19482_().getString() + " §4for being killed by a player!" + totalMessage));
            }

            // Note: Curses will be applied on respawn, not immediately on death
            System.out.println("[Mythical Items] Death processing complete - " + allCurses.size() + " curses total will be applied on respawn");

        } catch (Exception e) {
            System.err.println("[Mythical Items] Death handler error:");
            e.printStackTrace();
        }
    }

    // Login handler to load curses from NBT and restore them
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        try {
            // Loaded NBT overwrites any cache entry. An empty result leaves the cache alone, so
            // the tick handler does nothing for that player.
            List<MobEffectInstance> curses = loadCursesFromNBT(player);
            if (!curses.isEmpty()) {
                PLAYER_CURSES.put(player.m_20148_(), curses);

                // Apply curses immediately on login with delayed application
                applyCurses(player, curses);
                // The list is applied now and again 1 and 3 ticks later, each a full applyCurses
                // pass. A chat notice follows 5 ticks after login.
                scheduleCurseApplication(player, curses, 1);
                scheduleCurseApplication(player, curses, 3);

                // Notify player
                player.m_20194_().m_6937_(new TickTask(
                        player.m_20194_().m_129921_() + 5,
                        () -> player.m_213846_(
                                Component.m_237113_("§6You have §c" + curses.size() + " §6active curses.")
                        )
                ));
            }
        } catch (Exception e) {
            System.err.println("[Mythical Items] Login handler error:");
            e.printStackTrace();
        }
    }

    // The respawned player is a new entity: the saved curses move over to it
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only the curse list key is carried over. m_128441_ tests for the key at all, and the
        // list is then read as compounds of type 10.
        CompoundTag original = event.getOriginal().getPersistentData();
        if (original.m_128441_(CURSES_NBT_KEY))
            event.getEntity().getPersistentData().m_128365_(CURSES_NBT_KEY, original.m_128437_(CURSES_NBT_KEY, 10));
    }

    // Respawn handler with lowest priority and repeated scheduling
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // LOWEST priority runs this after every other handler of this event, before the scheduled
        // reapplies.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        try {
            System.out.println("[Mythical Items] ========== RESPAWN EVENT ==========");
            System.out.println("[Mythical Items] Player " + player.m_6302_() + " respawned, checking for curses...");

            // Reads the new entity's NBT, which onPlayerClone filled from the dead entity; a
            // player without saved curses gets only a log line.
            List<MobEffectInstance> curses = loadCursesFromNBT(player);
            if (!curses.isEmpty()) {
                // Update memory cache
                PLAYER_CURSES.put(player.m_20148_(), curses);

                System.out.println("[Mythical Items] Found " + curses.size() + " curses to apply on respawn");

                // Apply curses immediately
                applyCurses(player, curses);

                // Schedule multiple applications with different delays
                scheduleCurseApplication(player, curses, 1);
                // Along with the call above and the 1-tick task, this gives seven full passes: now
                // and at 1, 2, 3, 5, 10 and 20 ticks after respawn.
                scheduleCurseApplication(player, curses, 2);
                scheduleCurseApplication(player, curses, 3);
                scheduleCurseApplication(player, curses, 5);
                scheduleCurseApplication(player, curses, 10);
                scheduleCurseApplication(player, curses, 20);

                // Notify player
                player.m_20194_().m_6937_(new TickTask(
                        player.m_20194_().m_129921_() + 5,
                        () -> {
                            player.m_213846_(
                                    Component.m_237113_("§6You have §c" + curses.size() + " §6active curses.")
                            );
                            System.out.println("[Mythical Items] ========== RESPAWN COMPLETE ==========");
                        }
                ));
            } else {
                System.out.println("[Mythical Items] No curses found for " + player.m_6302_());
            }
        } catch (Exception e) {
            System.err.println("[Mythical Items] Respawn handler error:");
            e.printStackTrace();
        }
    }

    // Ensure curses are saved when player logs out
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Server players only; other player types are ignored.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        try {
            UUID playerId = player.m_20148_();
            List<MobEffectInstance> curses = PLAYER_CURSES.get(playerId);
            // The cache is written back to NBT only when it holds curses; otherwise the stored NBT
            // stays as it was.
            if (curses != null && !curses.isEmpty()) {
                saveCursesToNBT(player, curses);
            }
            // Both entries are dropped so no state is kept for offline players, and the next login
            // rebuilds the cache from NBT.
            PLAYER_CURSES.remove(playerId);
            CURSE_REFRESH_TIMERS.remove(playerId);
        } catch (Exception e) {
            System.err.println("[Mythical Items] Logout handler error:");
            e.printStackTrace();
        }
    }

    /**
     * Returns a new 1728000-tick instance of a type from getAllCurseEffects, keeping that
     * template's amplifier.
     */
    private static MobEffectInstance getNewUniqueCurse(List<MobEffectInstance> existingCurses) {
        // A fresh list on each call, so the removeIf below never changes the shared templates.
        List<MobEffectInstance> possibleCurses = getAllCurseEffects();

        // Remove already given curse types
        existingCurses.forEach(c -> possibleCurses.removeIf(p -> p.m_19544_() == c.m_19544_()));

        // If no unique curses left, fall back to all curses
        List<MobEffectInstance> sourceList = possibleCurses.isEmpty() ? getAllCurseEffects() : possibleCurses;

        // Types are compared by instance identity, since each registered effect is a single
        // object. Example: holding two of five types leaves three, and one is picked at random;
        // holding all five falls back to the full list.
        MobEffectInstance selectedCurse = sourceList.get(new Random().nextInt(sourceList.size()));

        // Create a fresh instance with consistent settings
        MobEffectInstance fixedCurse = new MobEffectInstance(
                selectedCurse.m_19544_(),
                1728000,
                selectedCurse.m_19564_(),
                false,
                true,
                true
        );

        // Set curative items to empty to prevent milk removal
        fixedCurse.setCurativeItems(Collections.emptyList());

        System.out.println("[Mythical Items] Created new curse: " + fixedCurse.m_19544_().m_19482_().getString() +
                " with duration " + fixedCurse.m_19557_());

        return fixedCurse;
    }

    /**
     * Server players only; others are ignored. The cached list is changed in place, so tasks
     * already scheduled with it see the shorter list.
     */
    public static void removeRandomCurse(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        try {
            // Try to get from memory first, then from NBT if needed
            List<MobEffectInstance> curses = PLAYER_CURSES.get(serverPlayer.m_20148_());
            // A missing or empty cache falls back to NBT, and the loaded list is cached only if it
            // is non-empty.
            if (curses == null || curses.isEmpty()) {
                // Try loading from NBT as fallback
                curses = loadCursesFromNBT(serverPlayer);
                if (!curses.isEmpty()) {
                    PLAYER_CURSES.put(serverPlayer.m_20148_(), curses);
                }
            }

            if (curses != null && !curses.isEmpty()) {
                // One random entry is removed, and its effect type is taken off the player.
                // Example: with two entries of the same type, that effect ends now, though one
                // entry remains and a later reapply brings it back.
                MobEffectInstance removed = curses.remove(new Random().nextInt(curses.size()));
                serverPlayer.m_21195_(removed.m_19544_());

                System.out.println("[Mythical Items] Removed curse: " + removed.m_19544_().m_19482_().getString() + " (Remaining: " + curses.size() + ")");

                // After the last curse, the cache, the timer and the NBT key are all cleared, so
                // the tick handler and respawn stop acting for this player.
                if (curses.isEmpty()) {
                    PLAYER_CURSES.remove(serverPlayer.m_20148_());
                    CURSE_REFRESH_TIMERS.remove(serverPlayer.m_20148_());
                    clearCursesFromNBT(serverPlayer);
                    serverPlayer.m_213846_(Component.m_237113_("§aAll curses have been cleansed!"));
                } else {
                    // Update both memory and NBT storage
                    PLAYER_CURSES.put(serverPlayer.m_20148_(), curses);
                    // With curses remaining, the shorter list is saved so it outlives the next
                    // respawn or logout.
                    saveCursesToNBT(serverPlayer, curses);
                    serverPlayer.m_213846_(Component.m_237113_("§aCleansed: §d" +
                            removed.m_19544_().m_19482_().getString() + " §a(Remaining: §c" + curses.size() + "§a)"));
                }
            } else {
                serverPlayer.m_213846_(Component.m_237113_("§6You have no curses to cleanse."));
            }
        } catch (Exception e) {
            System.err.println("[Mythical Items] Remove curse error:");
            e.printStackTrace();
        }
    }

    // Debug method to check curse status
    public static void debugCurseStatus(ServerPlayer player) {
        try {
            System.out.println("[Mythical Items] ========== CURSE DEBUG ==========");
            System.out.println("[Mythical Items] Player: " + player.m_6302_());

            // Check memory cache
            List<MobEffectInstance> cachedCurses = PLAYER_CURSES.get(player.m_20148_());
            System.out.println("[Mythical Items] Cached curses: " + (cachedCurses != null ? cachedCurses.size() : "null"));
            if (cachedCurses != null) {
                for (MobEffectInstance curse : cachedCurses) {
                    System.out.println("  CACHE: " + curse.m_19544_().m_19482_().getString());
                }
            }

            // Check NBT
            List<MobEffectInstance> nbtCurses = loadCursesFromNBT(player);
            System.out.println("[Mythical Items] NBT curses: " + nbtCurses.size());
            for (MobEffectInstance curse : nbtCurses) {
                System.out.println("  NBT: " + curse.m_19544_().m_19482_().getString());
            }

            // Check active effects
            System.out.println("[Mythical Items] Active effects: " + player.m_21220_().size());
            for (MobEffectInstance effect : player.m_21220_()) {
                System.out.println("  ACTIVE: " + effect.m_19544_().m_19482_().getString() + " (Duration: " + effect.m_19557_() + ")");
            }

            // The chat line shows the cache count (0 when there is no entry) and the active effect
            // count; the NBT count appears only in the log.
            int totalStored = (cachedCurses != null ? cachedCurses.size() : 0);
            player.m_213846_(Component.m_237113_("§6Debug: §c" + totalStored + " §6stored curses, §c" + player.m_21220_().size() + " §6active effects"));
            System.out.println("[Mythical Items] ========== DEBUG END ==========");
        } catch (Exception e) {
            System.err.println("[Mythical Items] Debug error:");
            e.printStackTrace();
        }
    }

    // Prevent curse effects from being removed by milk
    @SubscribeEvent
    public static void onMilkDrink(PlayerInteractEvent.RightClickItem event) {
        // Acts only for the Items.f_42455_ item on the server, and only when the cache holds
        // curses; otherwise the event goes on unchanged.
        if (event.getItemStack().m_41720_() == Items.f_42455_) { // Milk bucket
            Player player = event.getEntity();
            if (player instanceof ServerPlayer serverPlayer) {
                try {
                    // Only act when the player has curses
                    List<MobEffectInstance> curses = PLAYER_CURSES.get(player.m_20148_());
                    if (curses != null && !curses.isEmpty()) {
                        // Collect all active effects that are NOT curses
                        List<MobEffectInstance> effectsToRemove = new ArrayList<>();
                        // Non-curse effects are gathered first and removed afterwards, because
                        // removing entries while iterating the active effect collection would
                        // throw ConcurrentModificationException.
                        for (MobEffectInstance effect : player.m_21220_()) {
                            // Only remove non-permanent effects
                            if (isTemporaryEffect(effect)) {
                                effectsToRemove.add(effect);
                            }
                        }

                        // Remove only non-curse effects
                        for (MobEffectInstance effect : effectsToRemove) {
                            // Once the non-curse effects are removed, the event is canceled so the
                            // normal item use does not go ahead. A full reapply of every curse is
                            // scheduled 2 ticks later.
                            player.m_21195_(effect.m_19544_());
                        }

                        // Cancel the normal milk use
                        event.setCanceled(true);
                        
                        // Notify player that curses remain
                        player.m_213846_(Component.m_237113_("§4Your permanent curses remain intact after drinking milk!"));

                        // Reapply all curses with a short delay
                        scheduleCurseApplication(serverPlayer, curses, 2);
                    }
                } catch (Exception e) {
                    System.err.println("[Mythical Items] Milk drink handler error:");
                    e.printStackTrace();
                }
            }
        }
    }

    // Helper method to determine if an effect is temporary (can be removed by milk)
    private static boolean isTemporaryEffect(MobEffectInstance effect) {
        // List of permanent curse effects that should never be removed
        Set<MobEffect> permanentEffects = new HashSet<>(Arrays.asList(
            MobEffects.f_19597_,
            MobEffects.f_19613_,
            MobEffects.f_19612_
        ));
        
        // Add custom curse effects if they exist
        try {
            // The set is rebuilt on each call from the same types as getAllCurseEffects, and a
            // missing custom effect is just left out.
            if (MythicalItemsModMobEffects.CHORUS != null && MythicalItemsModMobEffects.CHORUS.get() != null) {
                permanentEffects.add(MythicalItemsModMobEffects.CHORUS.get());
            }
        } catch (Exception e) {
            // Ignore
        }
        
        // Membership depends only on the effect type, so an instance of a curse type that came
        // from elsewhere is also treated as permanent and kept.
        try {
            if (MythicalItemsModMobEffects.INFESTING != null && MythicalItemsModMobEffects.INFESTING.get() != null) {
                permanentEffects.add(MythicalItemsModMobEffects.INFESTING.get());
            }
        } catch (Exception e) {
            // Ignore
        }
        
        // Return true if it's NOT a permanent curse effect
        return !permanentEffects.contains(effect.m_19544_());
    }
}
