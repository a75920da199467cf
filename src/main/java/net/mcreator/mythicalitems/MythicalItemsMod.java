/*
 * Sets up the mod when it loads. Its constructor registers the item, enchantment and mob-effect
 * registries on the mod event bus, then calls BladeEventHandler.register(). The three registries
 * must be attached during construction so their entries are present once the game's registries
 * fill.
 */
package net.mcreator.mythicalitems;

import net.mcreator.mythicalitems.init.MythicalItemsModEnchantments;
import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.mcreator.mythicalitems.init.MythicalItemsModMobEffects;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("mythical_items")
public class MythicalItemsMod {
	public MythicalItemsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MythicalItemsModItems.REGISTRY.register(bus);
		MythicalItemsModEnchantments.REGISTRY.register(bus);
		MythicalItemsModMobEffects.REGISTRY.register(bus);
		BladeEventHandler.register();
	}
}
