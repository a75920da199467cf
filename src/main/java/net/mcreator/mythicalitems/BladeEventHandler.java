package net.mcreator.mythicalitems;

import java.util.UUID;

import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * While a player carries the blade in either hand or in the scanned inventory list, grants bonus
 * max health and an effect, and takes both away once it is no longer carried.
 */
public class BladeEventHandler {
	/**
	 * A fixed UUID lets every tick find and remove exactly the modifier added here. Changing it
	 * would strand modifiers already on players.
	 */
	private static final UUID HEALTH_BOOST_UUID = UUID.fromString("b1a12496-d75b-4fd3-8105-ead0b5b6493d");

	public static void register() {
		MinecraftForge.EVENT_BUS.register(BladeEventHandler.class);
		System.out.println("[MythicalItems] BladeEventHandler registered successfully!");
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs once per tick, in the END phase, and only on the server.
		if (event.phase == TickEvent.Phase.END && !event.player.f_19853_.f_46443_) {
			Player player = event.player;
			boolean hasSword = false;

			// Check if player has the sword in hand or inventory
			if (player.m_21205_().m_41720_() == MythicalItemsModItems.BLADE_OF_THE_FORGOTTEN_KING.get()) {
				hasSword = true;
			} else if (player.m_21206_().m_41720_() == MythicalItemsModItems.BLADE_OF_THE_FORGOTTEN_KING.get()) {
				hasSword = true;
			} else {
				// Only the main inventory is scanned. The hands are checked first, so the loop is
				// skipped in the common case.
				for (ItemStack stack : player.m_150109_().f_35974_) {
					if (!stack.m_41619_() && stack.m_41720_() == MythicalItemsModItems.BLADE_OF_THE_FORGOTTEN_KING.get()) {
						hasSword = true;
						break;
					}
				}
			}

			// Apply or remove health boost
			AttributeInstance attr = player.m_21051_(Attributes.f_22276_);
			boolean hasModifier = attr.m_22111_(HEALTH_BOOST_UUID) != null;

			if (hasSword) {
				// Checked first so the modifier is added once, not on every tick.
				if (!hasModifier) {
					attr.m_22118_(new AttributeModifier(HEALTH_BOOST_UUID, "Blade bonus health", 10.0, AttributeModifier.Operation.ADDITION));
				}
				if (!player.m_21023_(MobEffects.f_19619_)) {
					// Applied only when absent, so it lapses and is renewed every 220 ticks while
					// the blade is carried.
					player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 220, 0, false, false));
				}
			} else {
				if (hasModifier) {
					attr.m_22120_(HEALTH_BOOST_UUID);
					// After the bonus is removed, current health is clamped so it never sits above
					// the lowered maximum.
					if (player.m_21223_() > player.m_21233_()) {
						player.m_21153_(player.m_21233_());
					}
					// Only when the blade's bonus was there, so glowing from another source, such
					// as a carried dragon egg, is left alone.
					if (player.m_21023_(MobEffects.f_19619_)) {
						player.m_21195_(MobEffects.f_19619_);
					}
				}
			}
		}
	}
}
