/*
 * Checks that the soul-shard crafting layouts each yield their item, that each item can be crafted
 * only once per world, and that the one-time recipe keeps its data through the network serializer.
 * The helpers turn a compact nine-entry description into a 3x3 crafting container, and
 * `player.craft` returns either the result or an empty stack when crafting is refused. The
 * once-per-world flag is checked from three places: a second player in another dimension of the
 * same server, a fresh server, and a server rebuilt from saved data.
 */
package net.mcreator.mythicalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.mcreator.mythicalitems.recipes.UniqueSoulShardRecipe;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

class SoulShardCraftingTest {
    /**
     * Builds one soul shard; a null victim gives a shard with no KilledPlayer entry, which the
     * matching test uses as an unnamed shard.
     */
    private static ItemStack shard(String victim) {
        ItemStack shard = new ItemStack(MythicalItemsModItems.SOUL_SHARD.get());
        // The victim name is the only thing that tells shards apart, so the layouts can require
        // distinct victims.
        if (victim != null) shard.m_41784_().m_128359_("KilledPlayer", victim);
        return shard;
    }

    /** A 3x3 grid, row by row; a String is a soul shard of that victim, null an empty slot. */
    private static CraftingContainer grid(Object... slots) {
        // Slots are filled row by row, so index 4 is the centre and index 8 the bottom-right
        // corner.
        CraftingContainer grid = new CraftingContainer(3, 3);
        // Exactly nine entries are read, so every call must pass at least nine values; null
        // entries are skipped and leave the slot empty.
        for (int i = 0; i < 9; i++) {
            // A String is checked first so that victim names become shards. Any other non-null
            // value must be an ItemStack or an ItemLike, or the cast below throws.
            if (slots[i] instanceof String victim) grid.m_6836_(i, shard(victim));
            else if (slots[i] instanceof ItemStack stack) grid.m_6836_(i, stack);
            else if (slots[i] != null) grid.m_6836_(i, new ItemStack((ItemLike) slots[i]));
        }
        return grid;
    }

    /**
     * Shards A, B and C sit in three corners and `corner` fills index 8, with fixed items in
     * between. Passing "A" repeats a victim and passing null leaves the corner empty, which is how
     * the negative cases are built.
     */
    private static CraftingContainer legendApple(String corner) {
        Item apple = Items.f_42437_;
        return grid("A", apple, "B", apple, Items.f_42686_, apple, "C", apple, corner);
    }

    @Test
    void eachLayoutCraftsItsItemOncePerWorld() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server, "Crafter");
        Item bone = MythicalItemsModItems.WITHER_BONE.get();
        Item totem = Items.f_42747_;
        // All five layouts share one player and one world, and each result has its own flag, so
        // the unordered iteration of Map.of does not change the outcome.
        Map<Item, CraftingContainer> layouts = Map.of(
                MythicalItemsModItems.LEGEND_APPLE.get(), legendApple("D"),
                MythicalItemsModItems.LIFE_FRAGMENT.get(), grid("A", totem, "B", totem, Items.f_220211_, totem, "C", totem, "D"),
                MythicalItemsModItems.LIGHTNING_SWORD.get(), grid("A", Items.f_42713_, "B", "C", Items.f_42364_, "D", null, Items.f_151041_, null),
                MythicalItemsModItems.GAMBLERS_DREAM.get(), grid(null, Items.f_42065_, null, "A", Items.f_186363_, "B", null, bone, null),
                MythicalItemsModItems.WITHERED_AXE.get(), grid(null, Items.f_42686_, null, "A", bone, "B", null, bone, null));
        layouts.forEach((result, layout) -> {
            // The first craft of a layout must give its item and set that item's flag.
            assertEquals(result, player.craft(layout).m_41720_(), String.valueOf(result));
            // Crafting the same grid again must give an empty stack, because the flag was set by
            // the line above.
            assertTrue(player.craft(layout).m_41619_(), "crafted once already: " + result);
        });

        // This player is on the same server but in the Nether, so the refusal shows that the flag
        // is kept per world and not per dimension.
        ServerPlayer inNether = new ServerPlayer(server, server.getLevel(Level.NETHER), "Traveller");
        server.m_6846_().placeNewPlayer(inNether);
        assertTrue(inNether.craft(legendApple("D")).m_41619_(), "crafted once already in this world's overworld");

        // A separate server starts with no flags, so the same player name can craft the apple
        // again.
        MinecraftServer otherWorld = TestHost.server();
        assertEquals(MythicalItemsModItems.LEGEND_APPLE.get(), TestHost.join(otherWorld, "Crafter").craft(legendApple("D")).m_41720_());

        // The server is rebuilt from what saveAll returns, so the refusal below shows that the
        // flag is written into the save.
        MinecraftServer restarted = new MinecraftServer(server.saveAll());
        restarted.start();
        assertTrue(TestHost.join(restarted, "Crafter").craft(legendApple("D")).m_41619_(), "the flag survives a save and reload");
    }

    @Test
    void layoutsMatchOnlyWithDistinctNamedShardsInEverySlot() {
        ServerPlayer player = TestHost.join(TestHost.server(), "Crafter");
        assertTrue(player.craft(legendApple("A")).m_41619_(), "two shards of the same victim");
        assertTrue(player.craft(legendApple(null)).m_41619_(), "a missing slot");
        CraftingContainer unnamed = legendApple("D");
        // Index 8 is replaced with a shard that has no victim name.
        unnamed.m_6836_(8, shard(null));
        assertTrue(player.craft(unnamed).m_41619_(), "a shard with no KilledPlayer");
        CraftingContainer wrongItem = legendApple("D");
        // Index 4 is the centre, where the fixed middle item normally sits.
        wrongItem.m_6836_(4, new ItemStack(Items.f_42329_));
        assertTrue(player.craft(wrongItem).m_41619_(), "a wrong item in a slot");
        Item bone = MythicalItemsModItems.WITHER_BONE.get(), extra = Items.f_42329_;
        // Index 6 is empty in the sword layout, and index 0 and index 8 are empty in the dream and
        // axe layouts on the next lines; filling any of them must stop the match.
        assertTrue(player.craft(grid("A", Items.f_42713_, "B", "C", Items.f_42364_, "D", extra, Items.f_151041_, null)).m_41619_(), "an item in a sword's empty slot");
        assertTrue(player.craft(grid(extra, Items.f_42065_, null, "A", Items.f_186363_, "B", null, bone, null)).m_41619_(), "an item in a dream's empty slot");
        assertTrue(player.craft(grid(null, Items.f_42686_, null, "A", bone, "B", null, bone, extra)).m_41619_(), "an item in an axe's empty slot");

        // An unrelated one-item grid also crafts nothing.
        assertTrue(player.craft(grid(Items.f_42329_, null, null, null, null, null, null, null, null)).m_41619_());
        // None of the failed attempts above may set a flag, so all five per-world queries on the
        // player's level must still be false.
        assertFalse(MythicalItemsModData.isLegendaryAppleCrafted(player.f_19853_) || MythicalItemsModData.isLifeFragmentCrafted(player.f_19853_)
                || MythicalItemsModData.isLightningSwordCrafted(player.f_19853_) || MythicalItemsModData.isGamblersDreamCrafted(player.f_19853_)
                || MythicalItemsModData.isWitheredAxeCrafted(player.f_19853_), "nothing is marked");
    }

    @Test
    void serializerWritesAndReadsTheSameRecipe() {
        MinecraftServer server = TestHost.server();
        // The recipe is looked up by its id and cast, so the withered-axe recipe must be
        // registered as a UniqueSoulShardRecipe.
        UniqueSoulShardRecipe recipe = (UniqueSoulShardRecipe) server.getRecipeManager().getRecipes().get(new ResourceLocation("mythical_items:withered_axe"));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // m_6178_ writes the recipe into the buffer, and m_8005_ reads a recipe back from the same
        // buffer under the original id.
        UniqueSoulShardRecipe.Serializer.INSTANCE.m_6178_(buf, recipe);
        UniqueSoulShardRecipe read = UniqueSoulShardRecipe.Serializer.INSTANCE.m_8005_(recipe.m_6423_(), buf);

        // Each result stack is saved into a fresh CompoundTag, so the two stacks are compared by
        // their content.
        assertEquals(recipe.m_8043_().save(new CompoundTag()), read.m_8043_().save(new CompoundTag()));
        assertEquals(recipe.m_6671_(), read.m_6671_());
        assertEquals(recipe.m_6423_(), read.m_6423_());
        // The recipe that was read back is encoded again, so the check covers a full
        // read-and-rewrite cycle.
        FriendlyByteBuf again = new FriendlyByteBuf();
        UniqueSoulShardRecipe.Serializer.INSTANCE.m_6178_(again, read);
        // After m_130267_, the next value in the buffer is read as the one-time flag, and it must
        // still be true.
        again.m_130267_();
        assertTrue(again.readBoolean(), "one-time flag");
    }
}
