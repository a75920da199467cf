/*
 * Runs one random outcome each time a player uses the item. It sends a green chat notice, makes a
 * single roll, and takes the first branch whose threshold is above the roll. The outcomes are
 * timed effects, four spawned wither skeletons, damage, healing or a teleport below the level's
 * floor, and each one sends a chat line naming it. The call ends by repeating the activation text
 * on the action bar.
 */
package net.mcreator.mythicalitems.procedures;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GamblersDreamRightclickedProcedure {

    public static void execute(Player player, ItemStack itemstack) {
        if (player == null)
            return;

        player.m_213846_(Component.m_237113_("Gamblers Dream Activated!")
                .m_130938_(style -> style.m_178520_(0x00FF00)));

        // A new Random is made on every call, so rolls are not tied to the world's or the player's
        // own random source.
        Random random = new Random();
        // nextDouble never returns 1.0, and the else-if thresholds rise in order, so each branch
        // gets the band between the previous threshold and its own. For example, a roll of 0.87
        // fails every test up to 0.85 and lands in the wither skeleton branch.
        double roll = random.nextDouble(); // 0.0 to 1.0

        // 20% chance for positive effect (0.0 to 0.2)
        if (roll < 0.2) {
            // Durations are in ticks at 20 per second, and amplifiers count from zero, so 300
            // ticks at amplifier 2 is the fifteen-second level III named in the message.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 2));
            player.m_213846_(Component.m_237113_("You gained Strength III for 15 seconds!"));
        }
        // 20% chance for speed (0.2 to 0.4)
        else if (roll < 0.4) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 2));
            player.m_213846_(Component.m_237113_("You gained Speed III for 15 seconds!"));
        }
        // 20% chance for negative effect (0.4 to 0.6)
        else if (roll < 0.6) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 1));
            player.m_213846_(Component.m_237113_("You gained Slowness II for 30 seconds!"));
        }
        // 15% chance for another debuff (0.6 to 0.75)
        else if (roll < 0.75) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 1));
            player.m_213846_(Component.m_237113_("You gained Weakness II for 1 minute!"));
        }
        // 5% chance for big buff (0.75 to 0.8)
        else if (roll < 0.8) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 2));
            player.m_213846_(Component.m_237113_("You gained Resistance III for 15 seconds!"));
        }
        // 5% chance for invisibility (0.8 to 0.85)
        else if (roll < 0.85) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2400, 0));
            player.m_213846_(Component.m_237113_("You gained Invisibility for 2 minutes!"));
        }
        // 5% chance for wither skeletons (0.85 to 0.9)
        else if (roll < 0.9) {
            // Summon 4 wither skeletons at the player's position
            for (int i = 0; i < 4; i++) {
                // The level check is inside the loop, so on a level that is not a ServerLevel no
                // skeleton spawns, yet the summon message below is still sent.
                if (player.f_19853_ instanceof ServerLevel serverLevel) {
                    // Each skeleton takes the player's coordinates, yaw and pitch, so all four
                    // spawn on the player's spot, facing the same way.
                    WitherSkeleton witherSkeleton = new WitherSkeleton(EntityType.f_20497_, serverLevel);
                    witherSkeleton.m_7678_(
                            player.m_20185_(),
                            player.m_20186_(),
                            player.m_20189_(),
                            player.m_146908_(),
                            player.m_146909_());
                    serverLevel.m_7967_(witherSkeleton);
                }
            }
            player.m_213846_(Component.m_237113_("You summoned 4 Wither Skeletons!"));
        }
        // 5% chance for regeneration III 5 seconds (0.9 to 0.95)
        else if (roll < 0.95) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 2));
            player.m_213846_(Component.m_237113_("You gained Regeneration III for 5 seconds!"));
        }
        // 2% chance for damage (0.95 to 0.97)
        else if (roll < 0.97) {
            player.m_6469_(new DamageSource("magic"), 6.0f); // 3 hearts = 6 HP
            player.m_213846_(Component.m_237113_("You took 3 hearts of damage!"));
        }
        // 2% chance for healing (0.97 to 0.99)
        else if (roll < 0.99) {
            player.m_5634_(4.0f); // 2 hearts = 4 HP
            player.m_213846_(Component.m_237113_("You healed 2 hearts!"));
        }
        // 0.5% chance for Strength 41 (0.99 to 0.995)
        else if (roll < 0.995) {
            // Amplifier 40 shows as level 41, and 200 ticks is ten seconds.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 40));
            player.m_213846_(Component.m_237113_("You gained Strength 41 for 10 seconds!"));
        }
        // 0.5% chance to teleport into the void (0.995 to 1.0)
        else {
            // Keeps x and z and sets y to 64 below the level's floor, under the overworld's bedrock.
            player.m_6021_(player.m_20185_(), player.f_19853_.m_141937_() - 64, player.m_20189_());
            player.m_213846_(Component.m_237113_("You were teleported into the void!"));
        }

        // The flag true sends this to the action bar, so the activation text appears there as well
        // as in chat.
        player.m_5661_(Component.m_237113_("Gamblers Dream Activated!"), true);
    }
}
