/*
 * Checks the mod's world rules on a fresh server: the test builds blocks, items and entities, acts
 * as a player or deals damage, ticks, and inspects the results. It covers explosions that remove
 * only some dropped items, refused actions on an anchor block, end crystals, blocks of string with
 * shears in hand, and dragon eggs taken from containers, carts, frames and open menus. It also
 * covers the replaced wither skeleton drops and a wither whose health is raised once, whose hits
 * are capped, whose health milestones fire once each and whose skulls explode. The helpers spawn
 * entities at a position, drop single items and count egg items in the player's inventory.
 */
package net.mcreator.mythicalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.entity.vehicle.MinecartHopper;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;

class WorldRulesTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private static final DamageSource HIT = new DamageSource("generic");

    /**
     * The position is set before the entity is added to the level.
     */
    private static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        T e = type.m_20615_(level);
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    private static ItemEntity drop(Level level, Item item, double x, double y, double z) {
        ItemEntity e = new ItemEntity(level, x, y, z, new ItemStack(item));
        level.m_7967_(e);
        return e;
    }

    private static ItemStack egg() {
        return new ItemStack(Items.f_42104_);
    }

    /**
     * Sums the stack counts of egg items in the main inventory list f_35974_, so eggs split over
     * several slots still add up.
     */
    private static int eggs(ServerPlayer p) {
        return p.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == Items.f_42104_).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void explosionsDestroyOnlyCommonTerrainItemsAndStillHurtMobs() {
        ServerLevel level = TestHost.server().m_129783_();
        ItemEntity dirt = drop(level, Items.f_42329_, 1, 0, 0);
        ItemEntity emerald = drop(level, Items.f_42616_, -1, 0, 0);
        WitherSkeleton mob = spawn(level, EntityType.f_20497_, 0, 0, 1);
        // The explosion is centred between the two drops, which are each 1 block away, so their
        // fates differ only because of what they are.
        level.m_46511_(null, 0, 0, 0, 2.0F, Explosion.BlockInteraction.BREAK);
        assertTrue(dirt.isRemoved());
        assertFalse(emerald.isRemoved());
        // The skeleton must lose health, so the item filter does not shield mobs.
        assertTrue(mob.m_21223_() < 20.0F);
    }

    @Test
    void glowstoneOnARespawnAnchorIsRefusedOnlyInTheOverworldAndOnlyFromThatHand() {
        MinecraftServer server = TestHost.server();
        ServerPlayer p = TestHost.join(server, "Anchor");
        BlockPos anchor = new BlockPos(1, 0, 0), stone = new BlockPos(2, 0, 0);
        p.f_19853_.setBlock(anchor, Blocks.f_50724_.m_49966_());
        p.f_19853_.setBlock(stone, Blocks.f_50069_.m_49966_());
        p.setItemInHand(MAIN, new ItemStack(Items.f_42054_));
        // Only main-hand use on the anchor is refused; the same item on stone passes.
        assertEquals(InteractionResult.FAIL, p.useItemOn(anchor, MAIN));
        assertEquals(InteractionResult.PASS, p.useItemOn(stone, MAIN));
        assertEquals(InteractionResult.PASS, p.useItemOn(anchor, InteractionHand.OFF_HAND)); // the off hand is empty

        ServerPlayer n = new ServerPlayer(server, server.getLevel(Level.NETHER), "Nether");
        server.m_6846_().placeNewPlayer(n);
        n.f_19853_.setBlock(anchor, Blocks.f_50724_.m_49966_());
        n.setItemInHand(MAIN, new ItemStack(Items.f_42054_));
        // The same use in the Nether passes, so the refusal is tied to the overworld.
        assertEquals(InteractionResult.PASS, n.useItemOn(anchor, MAIN));
    }

    @Test
    void endCrystalsCannotBeUsedOrHit() {
        MinecraftServer server = TestHost.server();
        ServerPlayer p = TestHost.join(server, "Crystal");
        EndCrystal crystal = spawn(p.f_19853_, EntityType.END_CRYSTAL, 2, 0, 0);
        // Interaction is refused, and the attack on the next line must leave the crystal in place.
        assertEquals(InteractionResult.FAIL, p.interactOn(crystal, MAIN));
        p.attack(crystal);
        assertFalse(crystal.isRemoved());
    }

    @Test
    void shearsCannotBreakOrPlaceString() {
        ServerPlayer p = TestHost.join(TestHost.server(), "Shears");
        Level level = p.f_19853_;
        BlockPos string = new BlockPos(1, 0, 0), stone = new BlockPos(2, 0, 0), free = new BlockPos(3, 0, 0);
        level.setBlock(string, Blocks.f_50267_.m_49966_());
        level.setBlock(stone, Blocks.f_50069_.m_49966_());
        p.setItemInHand(MAIN, new ItemStack(new ShearsItem(new Item.Properties())));
        // While shears are held, breaking the string block fails, placing it fails, and breaking
        // stone still works.
        assertFalse(p.destroyBlock(string));
        assertFalse(p.placeBlock(free, Blocks.f_50267_.m_49966_()));
        assertTrue(p.destroyBlock(stone));

        p.setItemInHand(MAIN, ItemStack.f_41583_);
        // With an empty hand the string block can be broken, so the rule depends only on holding
        // shears.
        assertTrue(p.destroyBlock(string));
    }

    @Test
    void dragonEggsNearAPlayerAreTakenOutOfContainersCartsAndFrames() {
        MinecraftServer server = TestHost.server();
        ServerPlayer p = TestHost.join(server, "Keeper");
        ServerLevel level = p.m_9236_();
        // The player stands at the origin; every container below except farFrame is within about
        // 10 blocks of it.
        p.m_6034_(0.5, 64, 0.5);
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(4, 64, -8));
        chest.m_6836_(3, egg());
        level.setBlockEntity(chest);
        BlockPos hopperPos = new BlockPos(1, 65, 2); // off the 4-block grid: only the player-tick hopper scan reaches it
        level.setBlock(hopperPos, Blocks.f_50332_.m_49966_());
        HopperBlockEntity hopper = new HopperBlockEntity(hopperPos);
        hopper.m_6836_(0, egg());
        level.setBlockEntity(hopper);
        MinecartHopper cart = spawn(level, EntityType.HOPPER_MINECART, 10, 64, 10);
        cart.m_6836_(1, egg());
        ItemFrame frame = spawn(level, EntityType.ITEM_FRAME, -5, 65, 3);
        frame.m_31805_(egg());
        ItemFrame glowFrame = spawn(level, EntityType.GLOW_ITEM_FRAME, 3, 65, -5);
        glowFrame.m_31805_(egg());
        ItemFrame farFrame = spawn(level, EntityType.ITEM_FRAME, 50, 64, 0);
        farFrame.m_31805_(egg());

        // 20 ticks give the periodic scans time to run.
        TestHost.tick(server, 20);
        assertTrue(chest.m_8020_(3).m_41619_());
        // The hopper must also be marked as changed after the egg is removed.
        assertTrue(hopper.m_8020_(0).m_41619_() && hopper.isChanged());
        assertTrue(cart.m_8020_(1).m_41619_());
        assertTrue(frame.m_31822_().m_41619_() && glowFrame.m_31822_().m_41619_());
        // The frame 50 blocks out keeps its egg, so collection only covers the nearby area.
        assertFalse(farFrame.m_31822_().m_41619_());
        // 5 eggs: one each from the chest, hopper, cart, frame and glow frame.
        assertEquals(5, eggs(p));
    }

    @Test
    void aPlayerCarryingADragonEggGlows() {
        MinecraftServer server = TestHost.server();
        ServerPlayer p = TestHost.join(server, "Carrier");
        p.m_150109_().m_36054_(egg());
        TestHost.tick(server, 1);
        // One tick with an egg in the inventory is enough for the effect to be applied.
        assertTrue(p.m_21023_(MobEffects.f_19619_));
    }

    @Test
    void dragonEggsAreTakenFromAnOpenMenuAndWhenItCloses() {
        MinecraftServer server = TestHost.server();
        ServerPlayer p = TestHost.join(server, "Looker");
        SimpleContainer box = new SimpleContainer(27);
        box.m_6836_(5, egg());
        p.openMenu(new ChestMenu(box, p.m_150109_()));
        TestHost.tick(server, 10);
        // An egg sitting in an open menu is moved to the player within 10 ticks.
        assertTrue(box.m_8020_(5).m_41619_());
        assertEquals(1, eggs(p));

        box.m_6836_(0, egg());
        // Closing the menu collects an egg added after the last tick straight away, with no
        // further tick.
        p.closeContainer();
        assertTrue(box.m_8020_(0).m_41619_());
        assertEquals(2, eggs(p));
    }

    @Test
    void aDragonEggIsDroppedWhenTheInventoryIsFull() {
        MinecraftServer server = TestHost.server();
        ServerPlayer p = TestHost.join(server, "Hoarder");
        // All 36 main slots are filled with full stacks, so the egg has no room.
        for (int i = 0; i < 36; i++) p.m_150109_().m_6836_(i, new ItemStack(Items.f_42594_, 64));
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(0, 0, 4));
        chest.m_6836_(0, egg());
        p.f_19853_.setBlockEntity(chest);
        TestHost.tick(server, 10);
        assertTrue(chest.m_8020_(0).m_41619_());
        assertEquals(0, eggs(p));
        // Exactly one egg item entity exists, so the egg taken from the chest was dropped into the
        // world and not lost.
        assertEquals(1, p.f_19853_.getEntities().stream()
                .filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == Items.f_42104_).count());
    }

    @Test
    void aDragonEggCannotBePlacedNorPutInAFrame() {
        ServerPlayer p = TestHost.join(TestHost.server(), "Placer");
        p.setItemInHand(MAIN, egg());
        // Placement fails, the egg stays in hand and the player gets one action-bar message.
        assertFalse(p.placeBlock(new BlockPos(1, 0, 0), Blocks.f_50260_.m_49966_()));
        assertEquals(1, eggs(p));
        assertEquals(List.of("The Dragon Egg cannot be placed!"), p.actionBar);

        ItemFrame frame = spawn(p.f_19853_, EntityType.ITEM_FRAME, 2, 0, 0);
        p.interactOn(frame, MAIN);
        assertTrue(frame.m_31822_().m_41619_());
        assertEquals(1, eggs(p));
        // The frame stays empty, and the frame refusal adds a second, different message at index
        // 1.
        assertEquals("The Dragon Egg cannot be placed in item frames!", p.actionBar.get(1));
    }

    @Test
    void witherSkeletonDropsAreReplaced() {
        ServerLevel level = TestHost.server().m_129783_();
        // A fixed seed makes the 300 rolls repeatable, and the ranges below still allow some
        // spread around the expected counts.
        level.f_46441_.setSeed(1234L);
        for (int i = 0; i < 300; i++) spawn(level, EntityType.f_20497_, i, 0, 0).m_6469_(HIT, 100.0F);
        WitherSkeleton looter = spawn(level, EntityType.f_20497_, 0, 0, 0);
        // An item equipped before death must still drop alongside the replaced loot.
        looter.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.f_42616_, 5)); // picked up from a player
        looter.m_6469_(HIT, 100.0F);
        List<ItemStack> drops = level.getEntities().stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).m_32055_()).toList();
        Function<Item, List<ItemStack>> of = item -> drops.stream().filter(s -> s.m_41720_() == item).toList();
        int fragments = of.apply(MythicalItemsModItems.WITHER_SKULL_FRAGMENT.get()).size();
        List<ItemStack> coal = of.apply(Items.f_42413_), bones = of.apply(Items.f_42500_);
        // This item must never drop, since it is one of the replaced drops.
        assertEquals(0, of.apply(Items.f_42679_).size());
        assertTrue(fragments >= 30 && fragments <= 60, "fragments " + fragments); // 15% of 300 = 45
        assertTrue(coal.size() >= 75 && coal.size() <= 125, "coal " + coal.size()); // 33% = 99
        assertTrue(bones.size() >= 75 && bones.size() <= 125, "bones " + bones.size());
        assertTrue(of.apply(MythicalItemsModItems.WITHER_BONE.get()).size() <= 2); // 0.02%
        // Each coal stack holds 1 to 3, while at least one bone stack holds more than 1.
        assertTrue(coal.stream().allMatch(s -> s.m_41613_() >= 1 && s.m_41613_() <= 3));
        assertTrue(bones.stream().anyMatch(s -> s.m_41613_() > 1));
        assertEquals(5, of.apply(Items.f_42616_).get(0).m_41613_(), "picked-up items still drop");
    }

    @Test
    void aWitherIsBuffedOnceAndItsHitsAreCappedUntilTheLethalOne() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.m_129783_();
        WitherBoss wither = spawn(level, EntityType.WITHER, 0, 100, 0);
        // The flag is set as soon as the wither spawns, before any tick.
        assertTrue(wither.getPersistentData().m_128471_("CustomWither"));
        TestHost.tick(server, 2);
        // After two ticks, maximum and current health are both 600, so the buff runs once the
        // wither has ticked.
        assertEquals(600.0F, wither.m_21233_());
        assertEquals(600.0F, wither.m_21223_());

        wither.m_6469_(HIT, 100.0F);
        // A 100 hit is capped at 30, so 600 becomes 570; a 10 hit is under the cap and removes the
        // full 10.
        assertEquals(570.0F, wither.m_21223_());
        wither.m_6469_(HIT, 10.0F);
        assertEquals(560.0F, wither.m_21223_());

        WitherSkeleton bystander = spawn(level, EntityType.f_20497_, 4, 100, 0);
        // 1000 is more than the 560 left, so the lethal hit is not capped and the wither dies,
        // sets IsDying and explodes, hurting the bystander 4 blocks away.
        wither.m_6469_(HIT, 1000.0F);
        assertFalse(wither.m_6084_());
        assertTrue(wither.getPersistentData().m_128471_("IsDying"));
        assertTrue(bystander.m_21223_() < 20.0F, "death explosion");
    }

    @Test
    void witherHealthMilestonesFireOnceEachAndHalfHealthHealsToThreeQuarters() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.m_129783_();
        WitherBoss wither = spawn(level, EntityType.WITHER, 0, 100, 0);
        // One tick applies the 600-health buff before any damage is dealt.
        TestHost.tick(server, 1);
        // A dropped dirt item 8 blocks out is only reached by a milestone's explosions.
        int[][] steps = { { 6, 1 }, { 0, 0 }, { 5, 1 }, { 6, 0 }, { 5, 1 }, { 0, 0 } };
        // With 30 per hit: 600 − 180 = 420 fires a milestone; 420 − 150 = 270 passes half health,
        // fires and heals to 450, three quarters of 600; 450 − 180 = 270 fires nothing and does
        // not heal; 270 − 150 = 120 fires another milestone. Steps with 0 hits show that nothing
        // fires twice.
        float[] healthAfter = { 420, 420, 450, 270, 120, 120 };
        for (int i = 0; i < steps.length; i++) {
            // A new marker is dropped each step, so each step checks only its own explosion.
            ItemEntity marker = drop(level, Items.f_42329_, 8, 100, 0);
            for (int h = 0; h < steps[i][0]; h++) wither.m_6469_(HIT, 100.0F); // each capped at 30
            TestHost.tick(server, 1);
            assertEquals(steps[i][1] == 1, marker.isRemoved(), "milestone at step " + i);
            assertEquals(healthAfter[i], wither.m_21223_(), "health at step " + i);
        }
    }

    @Test
    void anEnhancedWithersSkullExplodesAndWithersNearbyNonWithers() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.m_129783_();
        WitherBoss enhanced = spawn(level, EntityType.WITHER, 0, 100, 0);
        // Only `enhanced` is ticked; `fresh` is spawned after that tick and never ticks before its
        // skull hits.
        TestHost.tick(server, 1);
        WitherBoss fresh = spawn(level, EntityType.WITHER, 0, 100, 60);

        WitherSkeleton target = spawn(level, EntityType.f_20497_, 20, 100, 0);
        WitherBoss nearWither = spawn(level, EntityType.WITHER, 22, 100, 0);
        ItemEntity dirt = drop(level, Items.f_42329_, 21, 100, 0);
        WitherSkull skull = new WitherSkull(level, enhanced, 1, 0, 0);
        skull.m_6034_(20, 100, 0);
        level.m_7967_(skull);
        // The skull from the enhanced wither explodes, removing the dirt 1 block away, and puts
        // the asserted effect on the skeleton but not on the wither 2 blocks away.
        skull.hit(target);
        assertTrue(dirt.isRemoved());
        assertTrue(target.m_21023_(MobEffects.f_19615_));
        assertFalse(nearWither.m_21023_(MobEffects.f_19615_));

        // A wither that has not had its first tick is not enhanced yet: a plain skull.
        WitherSkeleton plainTarget = spawn(level, EntityType.f_20497_, 20, 100, 60);
        ItemEntity plainDirt = drop(level, Items.f_42329_, 21, 100, 60);
        WitherSkull plain = new WitherSkull(level, fresh, 1, 0, 0);
        plain.m_6034_(20, 100, 60);
        level.m_7967_(plain);
        plain.hit(plainTarget);
        // The skull from the un-ticked wither neither removes the dirt nor applies the effect.
        assertFalse(plainDirt.isRemoved());
        assertFalse(plainTarget.m_21023_(MobEffects.f_19615_));
    }
}
