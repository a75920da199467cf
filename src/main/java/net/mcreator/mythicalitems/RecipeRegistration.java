/*
 * On the mod event bus, registers UniqueSoulShardRecipe.Serializer.INSTANCE as a recipe serializer
 * under the id mythical_items:unique_soul_shard_recipe. Recipe data refers to the serializer by
 * that id.
 */
package net.mcreator.mythicalitems;

import net.mcreator.mythicalitems.recipes.UniqueSoulShardRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RecipeRegistration {
    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.RECIPE_SERIALIZERS, helper -> {
            helper.register(new ResourceLocation("mythical_items", "unique_soul_shard_recipe"), 
                UniqueSoulShardRecipe.Serializer.INSTANCE);
        });
    }
}
