/*
 * Tests the permanent-curse system. A player kill puts one random curse into the victim's
 * persistent data as a list of compound entries, each naming an effect id. It also drops a soul
 * shard tagged with the victim's name and that curse, and gives the killer a regeneration effect.
 * Stored curses are reapplied on respawn and login and written back on logout. They survive milk,
 * and only the cleansing potion clears them. Separate tests cover the life fragment's
 * once-a-minute save and what the chorus and infesting curses do when their holder is hurt.
 */
package net.mcreator.mythicalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.mcreator.mythicalitems.init.MythicalItemsModMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

class CursesTest {
    /**
     * Persistent-data key holding the curse list. Each entry is a compound whose "Effect" string
     * is a mob-effect registry id.
     */
    private static final String KEY = "MythicalItemsPermanentCurses";

    private static ListTag curses(ServerPlayer player) {
        // Type 10 is the NBT compound type, so this reads the list of curse compounds stored under
        // KEY.
        return player.getPersistentData().m_128437_(KEY, 10);
    }

    private static MobEffect curse(ServerPlayer player, int i) {
        // Reads entry i's "Effect" string, parses it as a resource location and looks it up in the
        // mob-effect registry.
        return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(curses(player).m_128728_(i).m_128461_("Effect")));
    }

    private static List<ItemEntity> shards(ServerLevel level) {
        // Keeps only dropped item entities whose stack is a soul shard, across every entity in the
        // level.
        return level.getEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == MythicalItemsModItems.SOUL_SHARD.get())
                .map(ItemEntity.class::cast).toList();
    }

    /** A server without spawn protection where the killer has just killed the victim. */
    private static ServerPlayer killed(MinecraftServer server, String killer, String victim) {
        // Protection must be off before either player joins, because protection is decided at join
        // time and would otherwise block the killing hit.
        TestHost.run(server, "spawnprotection enabled false");
        ServerPlayer dead = TestHost.join(server, victim);
        // The killer joins inside this call. 100 damage is far above the victim's 20 health, so
        // the victim dies.
        dead.m_6469_(DamageSource.m_19344_(TestHost.join(server, killer)), 100.0F);
        return dead;
    }

    @Test
    void aPlayerKillCursesTheVictimAndDropsASoulShard() {
        MinecraftServer server = TestHost.server();
        ServerPlayer victim = killed(server, "CuKiller", "CuVictim");
        ServerPlayer killer = server.m_6846_().m_11255_("CuKiller");
        assertFalse(victim.m_6084_());
        assertEquals(1, curses(victim).size());
        MobEffect curse = curse(victim, 0);
        // The curse is drawn from these five effects, two of which come from this mod.
        assertTrue(List.of(MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19612_, MythicalItemsModMobEffects.CHORUS.get(),
                MythicalItemsModMobEffects.INFESTING.get()).contains(curse));

        List<ItemEntity> shards = shards(server.m_129783_());
        assertEquals(1, shards.size());
        ItemStack shard = shards.get(0).m_32055_();
        assertEquals("Soul of CuVictim", shard.getHoverName().getString());
        assertEquals("CuVictim", shard.m_41783_().m_128461_("KilledPlayer"));
        // The shard stores the curse as its registry key string, matching the entry in the
        // victim's curse list.
        assertEquals(String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(curse)), shard.m_41783_().m_128461_("CurseInternal"));
        assertTrue(killer.chat.contains("§aYou collected §dCuVictim's §asoul!"));

        // The killer's reward is regeneration lasting 60 ticks at amplifier 2.
        MobEffectInstance siphon = killer.m_21124_(MobEffects.f_19605_);
        assertEquals(60, siphon.m_19557_());
        assertEquals(2, siphon.m_19564_());

        victim = server.m_6846_().respawn(victim);
        // After respawn the curse is reapplied for 1728000 ticks, which is 24 hours at 20 ticks
        // per second.
        assertEquals(1728000, victim.m_21124_(curse).m_19557_());
        // The curse count message arrives only after a few ticks, so five ticks pass before it is
        // checked.
        TestHost.tick(server, 5);
        assertEquals("§6You have §c1 §6active curses.", victim.chat.get(victim.chat.size() - 1));

        // The curse is removed by hand. Within 200 ticks a periodic refresh must add it back from
        // the stored list.
        victim.m_21195_(curse);
        TestHost.tick(server, 200);
        assertTrue(victim.m_21023_(curse), "the refresh puts a missing curse back");
    }

    @Test
    void onlyPlayersCountAsKillers() {
        MinecraftServer server = TestHost.server();
        TestHost.run(server, "spawnprotection enabled false");
        ServerLevel level = server.m_129783_();
        ServerPlayer archer = TestHost.join(server, "CuArcher");
        ServerPlayer shot = TestHost.join(server, "CuShot");
        ServerPlayer self = TestHost.join(server, "CuSelf");
        ServerPlayer mobbed = TestHost.join(server, "CuMobbed");

        // An arrow whose owner is a player counts that owner as the killer. Dropping the target to
        // 2 health makes the hit fatal.
        Arrow arrow = EntityType.ARROW.m_20615_(level);
        arrow.setOwner(archer);
        shot.m_21153_(2.0F);
        arrow.hit(shot);
        assertEquals(1, curses(shot).size());
        assertEquals(1, shards(level).size());
        assertTrue(archer.chat.contains("§aYou collected §dCuShot's §asoul!"));

        // A self-kill still curses the victim, but it drops no new shard, gives no regeneration
        // and sends a cheating warning.
        self.m_6469_(DamageSource.m_19344_(self), 100.0F);
        assertEquals(1, curses(self).size());
        assertEquals(1, shards(level).size(), "a self-kill drops no shard");
        assertNull(self.m_21124_(MobEffects.f_19605_), "killing yourself gives no regeneration");
        assertTrue(self.chat.get(self.chat.size() - 1).contains("for attempting to cheat by killing yourself!"));

        // A death caused by a wither skeleton writes no curse list at all, so the key never
        // appears.
        mobbed.m_6469_(new DamageSource("mob", null, EntityType.f_20497_.m_20615_(level)), 100.0F);
        assertFalse(mobbed.getPersistentData().m_128441_(KEY));
    }

    @Test
    void cursesComeBackOnLoginAndLogoutSavesThem() {
        MinecraftServer server = TestHost.server();
        ServerPlayer victim = killed(server, "CuKiller2", "CuVictim2");
        CompoundTag saved = victim.getPersistentData().m_6426_();

        // The key is deleted from the tag before logout. The assertion expects logout to write the
        // curses back, so the mod keeps its own cached copy of them.
        victim.getPersistentData().m_128473_(KEY);
        server.m_6846_().remove(victim);
        assertEquals(saved.get(KEY), victim.getPersistentData().get(KEY), "logout writes the cached curses back");

        // A fresh server and a new player object carrying the saved list in persistent data stand
        // in for a later login. Joining must then reapply the curse for the full 24 hours.
        MinecraftServer next = TestHost.server();
        ServerPlayer again = new ServerPlayer(next, next.m_129783_(), "CuVictim2");
        again.getPersistentData().m_128365_(KEY, saved.get(KEY).m_6426_());
        next.m_6846_().placeNewPlayer(again);
        assertEquals(1728000, again.m_21124_(curse(again, 0)).m_19557_());
        TestHost.tick(next, 5);
        assertTrue(again.chat.contains("§6You have §c1 §6active curses."));
    }

    @Test
    void milkKeepsTheCursesAndCleansingRemovesThem() {
        MinecraftServer server = TestHost.server();
        ServerPlayer victim = killed(server, "CuKiller3", "CuVictim3");
        victim = server.m_6846_().respawn(victim);
        MobEffect curse = curse(victim, 0);

        // Milk clears an ordinary effect, but the curse stays and the player is told so.
        victim.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600));
        victim.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42455_));
        victim.useItem(InteractionHand.MAIN_HAND);
        assertFalse(victim.m_21023_(MobEffects.f_19606_));
        assertTrue(victim.m_21023_(curse));
        assertTrue(victim.chat.contains("§4Your permanent curses remain intact after drinking milk!"));

        victim.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MythicalItemsModItems.CLEANSING_POTION.get()));
        // Drinking starts with CONSUME and finishes after 32 ticks. Then the curse effect and the
        // stored key are gone and the potion leaves the hand.
        assertEquals(InteractionResult.CONSUME, victim.useItem(InteractionHand.MAIN_HAND));
        TestHost.tick(server, 32);
        assertFalse(victim.m_21023_(curse));
        assertFalse(victim.getPersistentData().m_128441_(KEY));
        assertTrue(victim.m_21205_().m_41619_(), "the potion breaks");
        assertEquals("§aAll curses have been cleansed!", victim.chat.get(victim.chat.size() - 1));

        victim.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MythicalItemsModItems.CLEANSING_POTION.get()));
        // With no curses stored, drinking another potion only reports that there is nothing to
        // cleanse.
        victim.useItem(InteractionHand.MAIN_HAND);
        TestHost.tick(server, 32);
        assertEquals("§6You have no curses to cleanse.", victim.chat.get(victim.chat.size() - 1));
    }

    @Test
    void aLifeFragmentSavesItsHolderOncePerMinute() {
        MinecraftServer server = TestHost.server();
        TestHost.run(server, "spawnprotection enabled false");
        ServerPlayer player = TestHost.join(server, "CuLucky");
        // Holding the fragment in the offhand for one tick is enough to apply its held effect.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(MythicalItemsModItems.LIFE_FRAGMENT.get()));
        TestHost.tick(server, 1);
        assertTrue(player.m_21023_(MobEffects.f_19616_));

        // A lethal hit is cancelled. The player is left at 1 health with three effects, and the
        // first packet sent is an entity event with id 35.
        player.m_6469_(new DamageSource("magic"), 100.0F);
        assertTrue(player.m_6084_());
        assertEquals(1.0F, player.m_21223_());
        assertTrue(player.m_21023_(MobEffects.f_19605_) && player.m_21023_(MobEffects.f_19617_) && player.m_21023_(MobEffects.f_19607_));
        assertEquals(35, ((ClientboundEntityEventPacket) player.f_8906_.sent.get(0)).eventId());

        // A second lethal hit within the 60-second cooldown is not prevented.
        player.m_6469_(new DamageSource("magic"), 100.0F);
        assertFalse(player.m_6084_(), "a second death within 60 s goes ahead");
    }

    @Test
    void chorusAndInfestingCursesActWhenTheirHolderIsHurt() {
        MinecraftServer server = TestHost.server();
        TestHost.run(server, "spawnprotection enabled false");
        ServerLevel level = server.m_129783_();
        ServerPlayer player = TestHost.join(server, "CuCursed");
        // Starting at (0, 64, 0), one hit under chorus must move the player off the vertical axis,
        // while y stays in the range 56 up to but not including 72.
        player.m_6034_(0, 64, 0);
        player.m_7292_(new MobEffectInstance(MythicalItemsModMobEffects.CHORUS.get(), 1000));
        player.m_6469_(new DamageSource("magic"), 1.0F);
        assertNotEquals(0.0, player.m_20185_() * player.m_20185_() + player.m_20189_() * player.m_20189_());
        assertTrue(player.m_20186_() >= 56 && player.m_20186_() < 72);

        player.m_21195_(MythicalItemsModMobEffects.CHORUS.get());
        player.m_7292_(new MobEffectInstance(MythicalItemsModMobEffects.INFESTING.get(), 1000));
        // Seeding the level's random makes the spawn roll repeatable. Up to 30 small hits are
        // tried until a silverfish appears within 5 blocks.
        level.f_46441_.setSeed(1);
        for (int i = 0; i < 30 && level.m_45976_(Silverfish.class, player.m_20191_().m_82400_(5)).isEmpty(); i++)
            player.m_6469_(new DamageSource("magic"), 0.5F);
        List<Silverfish> silverfish = level.m_45976_(Silverfish.class, player.m_20191_().m_82400_(5));
        assertFalse(silverfish.isEmpty());
        // The spawned silverfish targets the cursed player.
        assertEquals(player, silverfish.get(0).m_5448_());
    }
}
