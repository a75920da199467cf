/*
 * After a player crafts a non-empty stack outside the client, finds the recipe that matches the
 * crafting grid. If that recipe is a UniqueSoulShardRecipe, it calls markCrafted with the player's
 * level.
 */
package net.mcreator.mythicalitems;

import net.mcreator.mythicalitems.recipes.UniqueSoulShardRecipe;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RecipeServerEvents {
    
    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        // Only handle this on the server side
        if (event.getCrafting().m_41619_() || event.getEntity().f_19853_.m_5776_()) {
            return;
        }
        
        Level level = event.getEntity().f_19853_;
        
        // Check if this was our custom recipe
        if (event.getInventory() instanceof CraftingContainer container) {
            // The match is computed from the container contents when the event fires; if nothing
            // matches, the lookup yields null and the instanceof check below fails.
            Recipe<?> recipe = level.m_7465_()
                .m_44015_(RecipeType.f_44107_, container, level)
                .orElse(null);
                
            // Only a UniqueSoulShardRecipe is marked; any other matching recipe is ignored.
            if (recipe instanceof UniqueSoulShardRecipe uniqueRecipe) {
                uniqueRecipe.markCrafted(level);
            }
        }
    }
}
