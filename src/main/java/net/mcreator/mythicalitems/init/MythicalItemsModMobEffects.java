/*
 * Registers the mod's two custom mob effects, CHORUS and INFESTING, in Forge's mob effect registry
 * under "mythical_items". Other code resolves the effects by these ids, e.g.
 * "mythical_items:chorus", and the effect objects exist only after registration runs.
 */
package net.mcreator.mythicalitems.init;

import net.mcreator.mythicalitems.potion.ChorusMobEffect;
import net.mcreator.mythicalitems.potion.InfestingMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MythicalItemsModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "mythical_items");
	public static final RegistryObject<MobEffect> CHORUS = REGISTRY.register("chorus", () -> new ChorusMobEffect());
	public static final RegistryObject<MobEffect> INFESTING = REGISTRY.register("infesting", () -> new InfestingMobEffect());
}
