/*
 * Cancels two player actions on the Blocks.f_50267_ block while the main hand holds a ShearsItem:
 * breaking it and placing it. Each handler reads the main-hand item and the block state, and
 * cancels the Forge event when both match.
 */
package net.mcreator.mythicalitems.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DisableStringShearsProcedure {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level world = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getPlayer();

        // Breaks with no player attached are left untouched.
        if (player == null) {
            return;
        }

        // Only the main-hand item is checked, so shears held in the off hand do not block the
        // break.
        ItemStack heldItem = player.m_21205_();
        BlockState blockState = world.m_8055_(pos);

        // Check if the player is using shears and if the block is a string
        if (heldItem.m_41720_() instanceof ShearsItem && blockState.m_60713_(Blocks.f_50267_)) {
            // Canceling the event leaves the block in place.
            event.setCanceled(true); // Disable shears on string
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only player placements are checked. Because the main-hand item is tested, placing the
        // block from the off hand while shears are in the main hand is also canceled.
        if (event.getEntity() instanceof Player player) {
            ItemStack heldItem = player.m_21205_();
            BlockState blockState = event.getPlacedBlock();

            // Cancel placing string while holding shears
            if (heldItem.m_41720_() instanceof ShearsItem && blockState.m_60713_(Blocks.f_50267_)) {
                event.setCanceled(true);
            }
        }
    }
}
