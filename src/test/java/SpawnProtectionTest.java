/*
 * Tests spawn protection against a server built by TestHost, where players join, commands run and
 * ticks advance. Whether a player is protected is settled when that player joins, so each test
 * turns protection off with the spawnprotection command before joining any player who must stay
 * hittable. Protection data lives in each player's persistent data, under a start tick and a
 * duration. Elapsed time is measured with advanceTime, which is what finally ends the protection.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.mythicalitems.TestHost;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

/** The four spawn-protection procedures live in the default package, so their tests do too. */
class SpawnProtectionTest {
    @Test
    void firstJoinGrantsProtectionFromTheSettings() {
        MinecraftServer server = TestHost.server();
        // Five ticks pass before the join, so the recorded start tick is 5 and not 0.
        TestHost.tick(server, 5);
        ServerPlayer first = TestHost.join(server, "SpFirst");
        assertEquals(List.of("§aWelcome! You are protected from PvP for 1 hour."), first.chat);
        assertEquals(5L, first.getPersistentData().m_128454_("mythicalitems_protection_start"));
        // The default length is one hour: 20 ticks per second times 3600 seconds gives 72000
        // ticks.
        assertEquals(72000L, first.getPersistentData().m_128454_("mythicalitems_protection_duration"));

        // Leaving and rejoining must not grant protection again: no second welcome line, and the
        // start tick is still 5.
        server.m_6846_().remove(first);
        server.m_6846_().placeNewPlayer(first);
        assertEquals(1, first.chat.size());
        assertEquals(5L, first.getPersistentData().m_128454_("mythicalitems_protection_start"));

        // After the length changes to 3, the next new player gets the plural "3 hours" message.
        TestHost.run(server, "spawnprotection length 3");
        assertEquals(List.of("§aWelcome! You are protected from PvP for 3 hours."), TestHost.join(server, "SpLonger").chat);

        TestHost.run(server, "spawnprotection enabled false");
        // SpLate joins while protection is off, so it gets no protection record, and re-enabling
        // protection later does not protect it.
        ServerPlayer late = TestHost.join(server, "SpLate");
        assertEquals(List.of("§eWelcome! Spawn protection is currently disabled."), late.chat);
        TestHost.run(server, "spawnprotection enabled true");
        // The hit from the protected player lands: 20 health minus 4 leaves 16, so protection
        // never stops its holder from dealing damage.
        late.m_6469_(DamageSource.m_19344_(first), 4.0F);
        assertEquals(16.0F, late.m_21223_());
    }

    @Test
    void aProtectedPlayerTakesNoPvpDamageUntilTheTimeIsUp() {
        MinecraftServer server = TestHost.server();
        TestHost.run(server, "spawnprotection enabled false");
        // The attacker joins while protection is off and so stays unprotected. Only the target,
        // who joins after protection is turned back on, is covered.
        ServerPlayer attacker = TestHost.join(server, "SpAttacker");
        TestHost.run(server, "spawnprotection enabled true");
        ServerPlayer target = TestHost.join(server, "SpTarget");
        server.m_129783_().setDayTime(96000); // the night slept through does not end the protection

        // The blocked hit leaves the target at full health and sends a chat line to each side.
        attacker.attack(target);
        assertEquals(20.0F, target.m_21223_());
        assertEquals("§cThis player is protected from PvP!", attacker.chat.get(attacker.chat.size() - 1));
        assertEquals("§aYou were protected from PvP damage!", target.chat.get(target.chat.size() - 1));

        target.attack(attacker);
        assertTrue(attacker.m_21223_() < 20.0F, "a protected player can still hit others");
        // Damage whose source is the protected player itself still counts, so it returns true.
        assertTrue(target.m_6469_(DamageSource.m_19344_(target), 2.0F), "self-damage is not blocked");
        // A 100-point fall kills the target. The respawned player is a new object, yet the
        // protection still holds because it is kept in persistent data.
        target.m_6469_(new DamageSource("fall"), 100.0F);
        ServerPlayer respawned = server.m_6846_().respawn(target);
        attacker.attack(respawned);
        assertEquals(20.0F, respawned.m_21223_(), "the protection outlives a death");

        // Another 72000 ticks use up the one-hour protection, so a 2-point hit leaves 18.
        server.m_129783_().advanceTime(72000);
        assertTrue(respawned.m_6469_(DamageSource.m_19344_(attacker), 2.0F));
        assertEquals(18.0F, respawned.m_21223_());
    }

    @Test
    void statusAndRemovalProcedures() {
        MinecraftServer server = TestHost.server();
        ServerPlayer admin = TestHost.join(server, "SpAdmin");
        ServerPlayer player = TestHost.join(server, "SpPlayer");
        // 24000 ticks is 20 minutes of the 60, so the status reports 40 minutes left.
        server.m_129783_().advanceTime(24000);
        CheckProtectionStatusProcedure.execute(server.m_129783_(), player);
        assertEquals("§ePvP Protection: 40 minutes remaining", player.chat.get(player.chat.size() - 1));

        HashMap<String, Object> params = new HashMap<>();
        // An empty name adds no line to the admin's chat. The expected list holds only the welcome
        // and the not-found line for "Nobody".
        params.put("text", "");
        RemoveProtectionProcedure.execute(server.m_129783_(), admin, params);
        params.put("text", "Nobody");
        RemoveProtectionProcedure.execute(server.m_129783_(), admin, params);
        assertEquals(List.of("§aWelcome! You are protected from PvP for 1 hour.", "§cPlayer not found: Nobody"), admin.chat);

        // The lowercase name still finds SpPlayer, so the lookup ignores case, and the reply
        // repeats the text as it was typed.
        params.put("text", "spplayer");
        RemoveProtectionProcedure.execute(server.m_129783_(), admin, params);
        // Index 2 follows the welcome line and the not-found line.
        assertEquals("§aRemoved PvP protection from spplayer", admin.chat.get(2));
        assertEquals("§cYour PvP protection has been removed by an admin", player.chat.get(player.chat.size() - 1));
        CheckProtectionStatusProcedure.execute(server.m_129783_(), player);
        assertEquals("§cYou are not protected from PvP", player.chat.get(player.chat.size() - 1));
        // Once protection is removed, damage from the admin lands again.
        assertTrue(player.m_6469_(DamageSource.m_19344_(admin), 2.0F));
    }
}
