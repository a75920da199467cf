/*
 * Tests each mythical item's ability on a TestHost server: right-click use, melee hits, carrying,
 * eating, inventory ticks and tooltips. Helpers spawn a wither skeleton at a chosen spot, give a
 * joined player an item in the main hand, and check an effect's amplifier and duration together.
 * Cooldowns are checked by ticking to one tick short of their end and then one tick more.
 */
package net.mcreator.mythicalitems;

import static net.mcreator.mythicalitems.init.MythicalItemsModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.mcreator.mythicalitems.init.MythicalItemsModEnchantments;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.RegistryObject;

class ItemAbilitiesTest {
    /** A worn piece with durability, standing in for armour. */
    private static final Item ARMOUR = new Item(new Item.Properties().m_41503_(100));

    private static WitherSkeleton mob(ServerLevel level, double x, double z) {
        WitherSkeleton mob = EntityType.f_20497_.m_20615_(level);
        // The mob is placed at y 0, so the x and z given set its distance from the player.
        mob.m_6034_(x, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    private static ServerPlayer holding(MinecraftServer server, String name, Item item) {
        ServerPlayer player = TestHost.join(server, name);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        return player;
    }

    private static void assertEffect(LivingEntity e, MobEffect effect, int amplifier, int duration) {
        MobEffectInstance i = e.m_21124_(effect);
        // Amplifier and duration are compared as one "amplifier/duration" string, or "none" if the
        // effect is missing, so a failure shows both values. The message names the effect.
        assertEquals(amplifier + "/" + duration, i == null ? "none" : i.m_19564_() + "/" + i.m_19557_(), String.valueOf(effect));
    }

    @Test
    void bladeRightClickHealsBuffsAndBlastsNearbyMobsThenRecharges() {
        MinecraftServer server = TestHost.server();
        Item blade = BLADE_OF_THE_FORGOTTEN_KING.get();
        ServerPlayer player = holding(server, "BladeUser", blade);
        WitherSkeleton mob = mob(server.m_129783_(), 2, 0);
        // Health starts at 10 so the 8 points of healing can be seen.
        player.m_21153_(10);

        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(18.0F, player.m_21223_()); // healed 8, the blast spares its source
        assertEffect(player, MobEffects.f_19606_, 1, 100);
        assertEffect(player, MobEffects.f_19617_, 4, 100);
        assertEffect(player, MobEffects.f_19607_, 0, 600);
        assertEffect(player, MobEffects.f_19605_, 1, 100);
        assertEquals(6.0F, mob.m_21223_()); // 10 from the blast 2 blocks off, then 4 more
        // The right-click puts the blade on the player's item cooldown.
        assertTrue(player.m_36335_().m_41519_(blade));

        // After 899 ticks the blade still refuses: it shows the recharging message, heals nothing,
        // hurts no mob and gives no effect.
        TestHost.tick(server, 899);
        player.m_21153_(10);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("Blade is recharging...", player.actionBar.get(player.actionBar.size() - 1));
        assertEquals(10.0F, player.m_21223_());
        assertEquals(6.0F, mob.m_21223_());
        assertNull(player.m_21124_(MobEffects.f_19606_));

        // At tick 900 the cooldown has run out and the heal works again.
        TestHost.tick(server, 1);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(18.0F, player.m_21223_());
    }

    @Test
    void bladeHitWithersAndSlowsTheTarget() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = holding(server, "BladeHitter", BLADE_OF_THE_FORGOTTEN_KING.get());
        WitherSkeleton mob = mob(server.m_129783_(), 1, 0);
        player.attack(mob);
        // A melee hit gives the target two effects, each at amplifier 1 for 100 ticks.
        assertEffect(mob, MobEffects.f_19615_, 1, 100);
        assertEffect(mob, MobEffects.f_19597_, 1, 100);
    }

    @Test
    void carryingTheBladeAddsMaxHealthAndGlowingUntilItIsGone() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server, "BladeCarrier");
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(BLADE_OF_THE_FORGOTTEN_KING.get()));
        // Carried in the offhand for two ticks, the blade raises max health from 20 to 30 and adds
        // its effect.
        TestHost.tick(server, 2);
        assertEquals(30.0F, player.m_21233_());
        assertTrue(player.m_21023_(MobEffects.f_19619_));

        // Moving the blade into inventory slot 20 keeps the bonus, so the blade counts anywhere in
        // the inventory, not only in the hands.
        player.m_150109_().m_6836_(20, player.m_21206_());
        player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        TestHost.tick(server, 1);
        assertEquals(30.0F, player.m_21233_());

        // With health at 30, taking the blade out of the inventory drops max health to 20 and caps
        // current health at 20.
        player.m_21153_(30);
        player.m_150109_().m_6836_(20, ItemStack.f_41583_);
        TestHost.tick(server, 1);
        assertEquals(20.0F, player.m_21233_());
        assertEquals(20.0F, player.m_21223_());
        assertFalse(player.m_21023_(MobEffects.f_19619_));
    }

    @Test
    void gamblersDreamRollsOneOutcomeThenCoolsDownFor800Ticks() {
        MinecraftServer server = TestHost.server();
        Item dream = GAMBLERS_DREAM.get();
        ServerPlayer player = holding(server, "Gambler", dream);
        // The welcome line is cleared so only the item's messages are counted.
        player.chat.clear();

        player.useItem(InteractionHand.MAIN_HAND);
        // One use sends exactly two chat lines, the activation and one outcome starting with "You
        // ". The activation also goes to the action bar.
        assertEquals(2, player.chat.size(), player.chat::toString);
        assertEquals("Gamblers Dream Activated!", player.chat.get(0));
        assertTrue(player.chat.get(1).startsWith("You "), player.chat.get(1));
        assertEquals(List.of("Gamblers Dream Activated!"), player.actionBar);

        // The cooldown is 800 ticks: at 799 the use is refused with a message, and one tick later
        // the cooldown is over.
        TestHost.tick(server, 799);
        player.chat.clear();
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(List.of("Gamblers Dream is on cooldown!"), player.chat);
        TestHost.tick(server, 1);
        assertFalse(player.m_36335_().m_41519_(dream));
    }

    @Test
    void gamblersDreamHitOnAPlayerWearsEachArmourPieceBy2() {
        MinecraftServer server = TestHost.server();
        // Protection is off so both players join hittable.
        TestHost.run(server, "spawnprotection enabled false");
        Item dream = GAMBLERS_DREAM.get();
        ServerPlayer attacker = holding(server, "DreamHitter", dream);
        ServerPlayer target = TestHost.join(server, "Armoured");
        // All four armour slots are filled with the durability-100 piece.
        for (int i = 0; i < 4; i++) target.m_150109_().f_35975_.set(i, new ItemStack(ARMOUR));

        attacker.attack(target);
        // A melee hit wears every armour piece by 2. Calling the item's hit method directly
        // returns true and wears each piece by 2 more, to 4.
        target.m_150109_().f_35975_.forEach(piece -> assertEquals(2, piece.getDamageValue()));
        assertTrue(dream.m_7579_(attacker.m_21205_(), target, attacker));
        target.m_150109_().f_35975_.forEach(piece -> assertEquals(4, piece.getDamageValue()));
    }

    @Test
    void legendAppleBuffsStaysInHandAndShowsCooldownOnASecondBite() {
        MinecraftServer server = TestHost.server();
        Item apple = LEGEND_APPLE.get();
        ServerPlayer player = holding(server, "Eater", apple);

        player.useItem(InteractionHand.MAIN_HAND);
        // Eating takes 32 ticks, so the effects and the action-bar message appear only after that.
        TestHost.tick(server, 32);
        assertEffect(player, MobEffects.f_19617_, 4, 600);
        assertEffect(player, MobEffects.f_19607_, 0, 600);
        assertEffect(player, MobEffects.f_19605_, 0, 600);
        assertEquals("Legend Apple Activated!", player.actionBar.get(player.actionBar.size() - 1));
        // The stack still holds one apple, so eating does not use it up.
        assertEquals("1 mythical_items:legend_apple", player.m_21205_().toString());

        player.useItem(InteractionHand.MAIN_HAND);
        TestHost.tick(server, 32);
        assertEquals("\u231b Cooldown: 38s", player.actionBar.get(player.actionBar.size() - 1)); // 40 s less 1.6 s of eating
        // The effect has run 32 ticks since the first bite: 600 minus 32 is 568.
        assertEquals(568, player.m_21124_(MobEffects.f_19617_).m_19557_()); // not renewed
        assertEquals(apple, player.m_21205_().m_41720_());
    }

    @Test
    void lightningSwordStrikesOnlyAtFullAttackStrength() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = holding(server, "Zeus", LIGHTNING_SWORD.get());
        WitherSkeleton mob = mob(level, 2, 3);
        // Twenty ticks let the attack strength recharge fully before the first swing.
        TestHost.tick(server, 20);

        player.attack(mob);
        List<LightningBolt> bolts = level.m_45976_(LightningBolt.class, mob.m_20191_());
        assertEquals(1, bolts.size());
        // The bolt lands at the mob's exact position.
        assertEquals(mob.m_20182_().toString(), bolts.get(0).m_20182_().toString());

        float health = mob.m_21223_();
        // A second swing right away is weak. It still does damage, but no new bolt appears, so the
        // count stays at 1.
        player.attack(mob);
        assertTrue(mob.m_21223_() < health); // the weak hit landed
        assertEquals(1, level.m_45976_(LightningBolt.class, mob.m_20191_()).size());
    }

    @Test
    void witheredAxeAfflictsTargetThenWaits1500TicksByItsStamp() {
        MinecraftServer server = TestHost.server();
        // Game time is moved to 1500 first, so the stamp written on use is 1500.
        TestHost.tick(server, 1500);
        ServerPlayer player = holding(server, "Axeman", WITHERED_AXE.get());
        WitherSkeleton mob = mob(server.m_129783_(), 1, 0);

        player.attack(mob);
        for (MobEffect e : List.of(MobEffects.f_19615_, MobEffects.f_19614_, MobEffects.f_19613_, MobEffects.f_19597_, MobEffects.f_19604_))
            assertEffect(mob, e, 1, 160);
        // The "lastUsed" tag records the game time of the last successful hit.
        assertEquals(1500L, player.m_21205_().m_41783_().m_128454_("lastUsed"));

        TestHost.tick(server, 1499);
        // 1499 ticks later the hit gives no effects and leaves the stamp alone, so a refused use
        // does not restart the wait.
        player.attack(mob);
        assertTrue(mob.m_21220_().isEmpty());
        assertEquals(1500L, player.m_21205_().m_41783_().m_128454_("lastUsed"));

        TestHost.tick(server, 1);
        // At exactly 1500 ticks after the stamp the axe works again, giving all five effects and
        // stamping 3000.
        player.attack(mob);
        assertEquals(5, mob.m_21220_().size());
        assertEquals(3000L, player.m_21205_().m_41783_().m_128454_("lastUsed"));
    }

    @Test
    void healthyEnchantAddsTwoMaxHealthPerEnchantedArmourPiece() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server, "Healthy");
        ItemStack head = new ItemStack(ARMOUR), chest = new ItemStack(ARMOUR);
        head.enchant(MythicalItemsModEnchantments.HEALTHY_ENCHANT.get(), 1);
        chest.enchant(MythicalItemsModEnchantments.HEALTHY_ENCHANT.get(), 3); // a piece counts once, whatever its level
        player.setItemSlot(EquipmentSlot.HEAD, head);
        player.setItemSlot(EquipmentSlot.CHEST, chest);
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ARMOUR));
        player.setItemSlot(EquipmentSlot.MAINHAND, head.m_41777_()); // held, not worn
        TestHost.tick(server, 1);
        // Two enchanted worn pieces add 2 each: 20 + 4 = 24. The plain leggings and the held copy
        // add nothing.
        assertEquals(24.0F, player.m_21233_());

        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.f_41583_);
        TestHost.tick(server, 1);
        // Taking off the enchanted pieces removes their bonus on the next tick.
        assertEquals(20.0F, player.m_21233_());
    }

    @Test
    void inventoryTickMakesTheWeaponsAndAppleUnbreakable() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server, "Keeper");
        List<Item> items = Stream.of(BLADE_OF_THE_FORGOTTEN_KING, LEGEND_APPLE,
                LIGHTNING_SWORD, GAMBLERS_DREAM, WITHERED_AXE).map(RegistryObject::get).toList();
        for (int i = 0; i < items.size(); i++) player.m_150109_().m_6836_(10 + i, new ItemStack(items.get(i)));
        // The first stack is given an explicit false flag. The tick must still set every listed
        // item's Unbreakable flag to true.
        player.m_150109_().m_8020_(10).m_41784_().m_128379_("Unbreakable", false);
        TestHost.tick(server, 1);
        for (int i = 0; i < items.size(); i++)
            assertTrue(player.m_150109_().m_8020_(10 + i).m_41783_().m_128471_("Unbreakable"), String.valueOf(items.get(i)));
    }

    @Test
    void tooltipsAddTheirLines() {
        // Each expected value is the List.toString form of the tooltip lines' plain text, in
        // order.
        Map<Item, String> lines = Map.of(
                GAMBLERS_DREAM.get(), "[99% of gamblers quit before they hit big, [Right Click]: give yourself a random effect, some good and some bad]",
                LEGEND_APPLE.get(), "[The golden fruit of undying resolve. It does not wither away. It does not end., an enchanted golden apple that does not deplete when eaten]",
                LIGHTNING_SWORD.get(), "[Forged in Olympus, blessed by the god of the storm, [On Hit]: strike enemies with lightning, 3% chance to do extra damage]",
                WITHERED_AXE.get(), "[Forged from the core of a Wither Storm, [On Hit] give target various negative effects]",
                CLEANSING_POTION.get(), "[Distilled from the forgotten sanctuary, Drink to cleanse yourself from a random negative effect]",
                LIFE_FRAGMENT.get(), "[Grants 20 hearts when held in offhand, Acts as a totem of undying, 1 minute cooldown between uses, \"A fragment of pure life energy\"]");
        MinecraftServer server = TestHost.server();
        lines.forEach((item, expected) -> {
            List<Component> tooltip = new ArrayList<>();
            // The tooltip is built for a new stack in the overworld with the normal tooltip flag.
            item.m_7373_(new ItemStack(item), server.m_129783_(), tooltip, TooltipFlag.NORMAL);
            assertEquals(expected, tooltip.stream().map(Component::getString).toList().toString());
        });
    }
}
