/*
 * Checks how the mod rewrites villager trades and a per-villager counter, by building villagers
 * with fixed offers, ticking the server and reading the offers back. The asserted numbers show
 * that a villager's first tick with offers doubles each cost count, capped at 64, and leaves the
 * result count and the other offer values alone. The original counts are stored under a
 * mythicalitems tag on the result stack, and the villager gets a nerfed_trades flag, so later
 * ticks only touch offers added after that. Discounts are computed from the stored originals, so
 * repeated interactions don't compound. The last two tests check that the counter read by m_35303_
 * is forced to 0 or raised to 20, depending on job-site and bed memories.
 */
package net.mcreator.mythicalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;

class VillagerTradesTest {
    /**
     * JOB and BED are the positions that `remember` stores and that the tests place blocks at, so
     * a memory and its block line up only when both use these constants.
     */
    private static final BlockPos JOB = new BlockPos(1, 64, 0);
    private static final BlockPos BED = new BlockPos(3, 64, 0);

    /**
     * Sets profession f_35590_, appends the given offers straight into the offer list and adds the
     * villager to the level. No nerf happens until the server ticks.
     */
    private static Villager villager(ServerLevel level, MerchantOffer... offers) {
        Villager v = EntityType.VILLAGER.m_20615_(level);
        v.setVillagerData(new VillagerData(VillagerProfession.f_35590_));
        v.m_6616_().addAll(List.of(offers));
        level.m_7967_(v);
        return v;
    }

    /** 20 emeralds for named wheat; 40 wheat plus 5 emeralds for 1 emerald, max uses 0. */
    private static MerchantOffer[] offers() {
        // The renamed result lets the test check that nerfing keeps the display name when it adds
        // its own tag.
        ItemStack named = new ItemStack(Items.f_42405_, 3).m_41714_(Component.m_237113_("Harvest"));
        return new MerchantOffer[] {
                new MerchantOffer(new ItemStack(Items.f_42616_, 20), ItemStack.f_41583_, named, 2, 12, 5, 0.05F, 0),
                new MerchantOffer(new ItemStack(Items.f_42405_, 40), new ItemStack(Items.f_42616_, 5), new ItemStack(Items.f_42616_), 0, 0, 1, 0.05F, 0) };
    }

    /**
     * Reads the cost-A count of offer 0, and the cost-A and cost-B counts of offer 1.
     */
    private static void assertCosts(Villager v, int a0, int a1, int b1) {
        assertEquals(a0, v.m_6616_().get(0).m_45352_().m_41613_());
        assertEquals(a1, v.m_6616_().get(1).m_45352_().m_41613_());
        assertEquals(b1, v.m_6616_().get(1).m_45364_().m_41613_());
    }

    /**
     * A null dimension skips that memory, so a villager can be given a job site without a bed, or
     * the reverse.
     */
    private static void remember(Villager v, ResourceKey<Level> job, ResourceKey<Level> bed) {
        if (job != null) v.m_6274_().setMemory(MemoryModuleType.f_26360_, GlobalPos.of(job, JOB));
        if (bed != null) v.m_6274_().setMemory(MemoryModuleType.f_26359_, GlobalPos.of(bed, BED));
    }

    @Test
    void firstTickNerfsOffersOnceAndFlagsTheVillager() {
        ServerLevel level = TestHost.server().m_129783_();
        Villager v = villager(level, offers());
        // One tick is enough for the nerf pass.
        TestHost.tick(level.m_7654_(), 1);

        // 20 doubles to 40, 40 doubles to 80 but is capped at 64, and 5 doubles to 10.
        assertCosts(v, 40, 64, 10);
        MerchantOffer first = v.m_6616_().get(0), second = v.m_6616_().get(1);
        // The four values given to the first constructor come back unchanged.
        assertEquals(List.of(2, 12, 5, 0), List.of(first.m_45371_(), first.m_45373_(), first.m_45379_(), first.m_45375_()));
        // The second offer was built with 0 in that constructor position and now reads 1.
        assertEquals(1, second.m_45373_());
        CompoundTag resultTag = first.m_45368_().m_41783_();
        assertEquals("Harvest", resultTag.m_128469_("display").m_128461_("Name"));
        CompoundTag mythical = resultTag.m_128469_("mythicalitems");
        assertTrue(mythical.m_128471_("mythicalitems.nerfed_trade"));
        assertEquals(List.of(20, 3), List.of(mythical.m_128451_("originalCostACount"), mythical.m_128451_("originalResultCount")));
        // The first offer had an empty second cost, so no original count is stored for it.
        assertFalse(mythical.m_128441_("originalCostBCount"));
        CompoundTag mythical2 = second.m_45368_().m_41783_().m_128469_("mythicalitems");
        assertEquals(List.of(40, 5, 1), List.of(mythical2.m_128451_("originalCostACount"), mythical2.m_128451_("originalCostBCount"),
                mythical2.m_128451_("originalResultCount")));
        // This flag is what makes later ticks skip offers that are already nerfed.
        assertTrue(v.getPersistentData().m_128471_("nerfed_trades"));

        // A later tick leaves the nerfed offers alone and nerfs one a level-up adds, once.
        v.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42616_, 20), ItemStack.f_41583_, new ItemStack(Items.f_42619_), 0, 12, 1, 0.05F, 0));
        TestHost.tick(level.m_7654_(), 3);
        // The same object is still at index 0, so it was not rebuilt or nerfed again.
        assertSame(first, v.m_6616_().get(0));
        // The new offer at index 2 is doubled from 20 to 40, and only once across three ticks.
        assertEquals(40, v.m_6616_().get(2).m_45352_().m_41613_());
    }

    @Test
    void stockCopyKeepsTheBaseCostSoDemandIsChargedOnce() {
        ServerLevel level = TestHost.server().m_129783_();
        // Cost 6, price multiplier 0.25 and demand 2.
        Villager v = villager(level, new MerchantOffer(new ItemStack(Items.f_42413_, 6), ItemStack.f_41583_, new ItemStack(Items.f_42616_), 0, 16, 2, 0.25F, 2));
        TestHost.tick(level.m_7654_(), 1);
        // 6 doubles to the base 12; with demand 2 and multiplier 0.25 the adjusted count is 12 +
        // 12 × 0.25 × 2 = 18.
        assertEquals(List.of(12, 18), List.of(v.m_6616_().get(0).m_45352_().m_41613_(), v.m_6616_().get(0).m_45358_().m_41613_()));
        TestHost.join(level.m_7654_(), "Buyer").interactOn(v, InteractionHand.MAIN_HAND); // no discount
        // After an interaction with no discount, both counts are unchanged, so demand is added to
        // the base once and not applied on top of an already adjusted cost.
        assertEquals(List.of(12, 18), List.of(v.m_6616_().get(0).m_45352_().m_41613_(), v.m_6616_().get(0).m_45358_().m_41613_()));
    }

    @Test
    void offersNerfedBeforeAnyCountWasKeptAreNotNerfedAgain() {
        MinecraftServer server = TestHost.server();
        // The offer is nerfed by hand and both flags are set, as if from an earlier session.
        Villager v = villager(server.m_129783_(), NerfedTrades.applyNerf(offers()[0]));
        v.getPersistentData().m_128379_("nerfed_trades", true);
        v.getPersistentData().m_128379_("original_trades_stored", true);
        TestHost.tick(server, 1);
        TestHost.join(server, "OldTrader").interactOn(v, InteractionHand.MAIN_HAND);
        // The cost stays at 40 after a tick and an interaction, so the already-doubled 20 is not
        // doubled a second time to 80.
        assertEquals(40, v.m_6616_().get(0).m_45352_().m_41613_());
    }

    @Test
    void villagerWithoutOffersIsNotFlaggedUntilItHasSome() {
        ServerLevel level = TestHost.server().m_129783_();
        Villager v = villager(level);
        // With no offers, two ticks set no flag, so a villager that has no trades yet is not
        // marked as done.
        TestHost.tick(level.m_7654_(), 2);
        assertFalse(v.getPersistentData().m_128471_("nerfed_trades"));

        v.m_6616_().addAll(List.of(offers()));
        TestHost.tick(level.m_7654_(), 1);
        assertTrue(v.getPersistentData().m_128471_("nerfed_trades"));
        // Offers added later still get the normal nerf on the next tick.
        assertCosts(v, 40, 64, 10);
    }

    @Test
    void nerfingAnAlreadyNerfedOfferStartsFromTheStoredOriginals() {
        MerchantOffer offer = new MerchantOffer(new ItemStack(Items.f_42616_, 10), new ItemStack(Items.f_42405_, 6), new ItemStack(Items.f_42619_, 4), 1, 8, 2, 0.2F, 3);
        // A second nerf reads the stored originals, so the output matches the first nerf and not a
        // doubled double.
        MerchantOffer once = NerfedTrades.applyNerf(offer);
        MerchantOffer twice = NerfedTrades.applyNerf(once);
        // The costs 10 and 6 double to 20 and 12, and the result count 4 is kept.
        assertEquals(List.of(20, 12, 4), List.of(once.m_45352_().m_41613_(), once.m_45364_().m_41613_(), once.m_45368_().m_41613_()));
        assertEquals(List.of(20, 12, 4), List.of(twice.m_45352_().m_41613_(), twice.m_45364_().m_41613_(), twice.m_45368_().m_41613_()));
        assertEquals(10, twice.m_45368_().m_41783_().m_128469_("mythicalitems").m_128451_("originalCostACount"));
        assertEquals(List.of(1, 8, 2, 3), List.of(twice.m_45371_(), twice.m_45373_(), twice.m_45379_(), twice.m_45375_()));
        // The input offer still shows 10, so applyNerf builds a new offer instead of changing the
        // one passed in.
        assertEquals(10, offer.m_45352_().m_41613_());
        // A null offer gives null back, for both the nerf and the stock adjustment.
        assertNull(NerfedTrades.applyNerf(null));
        assertNull(LowerStocks.adjustStock(null));
    }

    @Test
    void interactionsDiscountTheStoredOriginalsAndRepeatedOnesDoNotCompound() {
        MinecraftServer server = TestHost.server();
        Villager v = villager(server.m_129783_(), offers());
        ServerPlayer player = TestHost.join(server, "Trader");
        // Reputation and the effect below are what produce the discount worked out in the next
        // comment.
        v.setReputation(player, 120);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 1200, 1));
        TestHost.tick(server, 1);

        // 0.675 of the originals 20, 40 and 5, rounded, then doubled: 14, 27 and 3 become 28, 54 and 6.
        for (int i = 0; i < 3; i++) {
            player.interactOn(v, InteractionHand.MAIN_HAND);
            TestHost.tick(server, 1);
            assertCosts(v, 28, 54, 6);
        }
        // The interaction path sets this flag once it has stored the originals.
        assertTrue(v.getPersistentData().m_128471_("original_trades_stored"));
    }

    @Test
    void jobSiteAndBedInTheVillagersOwnDimensionForceTheCounterToZeroEachTick() {
        MinecraftServer server = TestHost.server();
        ServerLevel nether = server.getLevel(Level.NETHER);
        // Both blocks go in the Nether, the same dimension as the settled villager's memories.
        nether.setBlock(JOB, Blocks.f_50715_.m_49966_());
        nether.setBlock(BED, new BedBlock("red_bed").m_49966_());
        Villager settled = villager(nether);
        remember(settled, Level.NETHER, Level.NETHER);
        // This villager has offers but no memories, and it is still forced to 0.
        Villager trading = villager(server.m_129783_(), offers()); // no job site, no bed, but offers
        settled.m_35319_(7);
        trading.m_35319_(7);

        TestHost.tick(server, 1);
        assertEquals(0, settled.m_35303_());
        assertEquals(0, trading.m_35303_());
        // Setting the counter to 4 and ticking again shows the reset happens every tick, not just
        // once.
        settled.m_35319_(4);
        TestHost.tick(server, 1);
        assertEquals(0, settled.m_35303_());
    }

    @Test
    void villagersWithoutAValidJobSiteAndBedAndWithoutOffersAreRaisedTo20() {
        MinecraftServer server = TestHost.server();
        ServerLevel overworld = server.m_129783_(), nether = server.getLevel(Level.NETHER);
        // Both dimensions get the job block and the bed, so each failure below comes from the
        // memory and not from a missing block.
        for (ServerLevel l : List.of(overworld, nether)) {
            l.setBlock(JOB, Blocks.f_50715_.m_49966_());
            l.setBlock(BED, new BedBlock("red_bed").m_49966_());
        }
        Villager homeless = villager(overworld);
        Villager jobInNether = villager(overworld);
        // The job site points to the Nether while the villager stands in the overworld.
        remember(jobInNether, Level.NETHER, Level.f_46428_);
        Villager bedInNether = villager(overworld);
        remember(bedInNether, Level.f_46428_, Level.NETHER);
        Villager noProfession = villager(overworld);
        // Profession NONE replaces the one set by `villager`, while both memories stay valid.
        noProfession.setVillagerData(new VillagerData(VillagerProfession.NONE));
        remember(noProfession, Level.f_46428_, Level.f_46428_);
        Villager blockGone = villager(nether);
        remember(blockGone, Level.NETHER, Level.NETHER);
        // The job memory was set before this block at JOB was replaced, so the memory now points
        // at a different block.
        nether.setBlock(JOB, Blocks.f_50016_.m_49966_());
        Villager noBedBlock = villager(overworld);
        remember(noBedBlock, Level.f_46428_, null);
        // The bed memory points to (5, 64, 0), where no bed was placed.
        noBedBlock.m_6274_().setMemory(MemoryModuleType.f_26359_, GlobalPos.of(Level.f_46428_, new BlockPos(5, 64, 0)));
        Villager alreadyHigh = villager(overworld);
        // 25 is already above 20, so the test can check that the counter is only raised, never
        // lowered.
        alreadyHigh.m_35319_(25);

        TestHost.tick(server, 1);
        for (Villager v : List.of(homeless, jobInNether, bedInNether, noProfession, blockGone, noBedBlock))
            assertEquals(20, v.m_35303_());
        assertEquals(25, alreadyHigh.m_35303_());
    }
}
