/*
 * Tests what the mod sets up at load time: its registered items, enchantment, effects and recipe
 * serializer, and the tag put on a spawned wither. It also tests the spawnprotection command,
 * whose enabled flag and length are kept in level saved data and read back here under the same
 * name the command uses. TestHost.run returns the command's output lines.
 */
package net.mcreator.mythicalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.mythicalitems.command.SpawnProtectionCommand;
import net.mcreator.mythicalitems.recipes.UniqueSoulShardRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadingTest {
    @Test
    void modRegistersItsContentAndHandlers() {
        MinecraftServer server = TestHost.server();
        // Each of the ten item ids must resolve in the item registry under the mythical_items
        // namespace.
        for (String item : List.of("withered_axe", "lightning_sword", "gamblers_dream", "soul_shard", "cleansing_potion",
                "blade_of_the_forgotten_king", "legend_apple", "wither_bone", "wither_skull_fragment", "life_fragment"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mythical_items", item)), item);
        assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("mythical_items:healthy_enchant")));
        assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("mythical_items:chorus")));
        assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("mythical_items:infesting")));
        // The serializer registered under its ID is the same INSTANCE object.
        assertEquals(UniqueSoulShardRecipe.Serializer.INSTANCE, ForgeRegistries.RECIPE_SERIALIZERS.getValue(UniqueSoulShardRecipe.Serializer.ID));

        WitherBoss wither = EntityType.WITHER.m_20615_(server.m_129783_());
        // Adding a wither to the level is what tags it with CustomWither.
        server.m_129783_().m_7967_(wither);
        assertTrue(wither.getPersistentData().m_128471_("CustomWither"));
    }

    @Test
    void spawnProtectionCommandShowsAndChangesTheSettings() {
        MinecraftServer server = TestHost.server();
        // With no changes, the status shows protection enabled for 1 hour, framed by header and
        // footer lines.
        assertEquals(List.of("=== Spawn Protection Status ===", "Status: Enabled", "Length: 1 hour(s)", "================================"),
                TestHost.run(server, "spawnprotection"));

        assertEquals(List.of("Spawn protection has been disabled."), TestHost.run(server, "spawnprotection enabled false"));
        // A leading slash is accepted.
        assertEquals(List.of("Spawn protection length set to 3 hour(s)."), TestHost.run(server, "/spawnprotection length 3"));
        assertEquals(List.of("Status: Disabled", "Length: 3 hour(s)"), TestHost.run(server, "spawnprotection").subList(1, 3));

        // Loads the saved data under the command's name, or creates it if absent, to check what
        // was stored.
        SpawnProtectionCommand.SpawnProtectionData data = server.m_129783_().m_8895_().m_164861_(
                SpawnProtectionCommand.SpawnProtectionData::load, SpawnProtectionCommand.SpawnProtectionData::create, "mythicalitems_spawn_protection");
        assertEquals(false, data.isEnabled());
        // 3 hours is stored in ticks: 3 × 72000 = 216000.
        assertEquals(216000L, data.getDuration());
    }

    @Test
    void spawnProtectionCommandRefusesBadLengthsAndNonOperators() {
        MinecraftServer server = TestHost.server();
        // Lengths are limited to the range 1 to 24 by the argument type, which gives its own range
        // messages.
        assertEquals(List.of("The number must be at most 24, got 25"), TestHost.run(server, "spawnprotection length 25"));
        assertEquals(List.of("The number must be at least 1, got 0"), TestHost.run(server, "spawnprotection length 0"));
        // Run with the extra argument 1, the command is not recognised, and the length stays at 1
        // hour.
        assertTrue(TestHost.run(server, 1, "spawnprotection length 3").get(0).startsWith("Unknown or incomplete command"));
        assertEquals("Length: 1 hour(s)", TestHost.run(server, "spawnprotection").get(2));
    }
}
