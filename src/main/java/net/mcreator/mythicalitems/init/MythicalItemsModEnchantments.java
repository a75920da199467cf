/*
 * Registers one enchantment, HEALTHY_ENCHANT backed by ExtraHeartEnchantment, under the
 * "mythical_items" namespace; its supplier runs only after REGISTRY is attached to the mod event
 * bus and the registry fires.
 */
package net.mcreator.mythicalitems.init;

import net.mcreator.mythicalitems.enchantment.ExtraHeartEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MythicalItemsModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "mythical_items");
	public static final RegistryObject<Enchantment> HEALTHY_ENCHANT = REGISTRY.register("healthy_enchant", () -> new ExtraHeartEnchantment());
}
