package net.mcreator.mythicalitems.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.decoration.GlowItemFrame;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.MinecartHopper;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side listeners that keep the egg item out of open menus, nearby containers, hopper
 * minecarts and item frames, and stop it from being placed. Each removed stack is first offered to
 * the player the check was made for. When that add returns false, the stack goes to the fallback
 * call on the same player.
 */
@Mod.EventBusSubscriber
public class DragonEggControlProcedure {

    // Handle player ticks for open container checking and the glowing effect
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the START phase is handled here, so this runs once per player per tick.
        // onPlayerTickEnd takes the END phase.
        if (event.phase != TickEvent.Phase.START) return;

        Player player = event.player;
        // The client copy of the player fires this event too. Returning here keeps every inventory
        // change on the server.
        if (player == null || player.f_19853_.m_5776_()) return;

        // Check if player has Dragon Egg in inventory
        boolean hasDragonEgg = false;
        // Stops at the first egg found, because one egg is enough for the glow.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == Items.f_42104_) {
                hasDragonEgg = true;
                break;
            }
        }

        // Give glowing effect if player has Dragon Egg
        if (hasDragonEgg) {
            // The 60-tick (3 s) effect is reapplied every tick while an egg is carried, so the
            // glow fades about 3 s after the last egg leaves the inventory.
            player.m_7292_(
                    new MobEffectInstance(MobEffects.f_19619_, 60, 0, false, false, true));
        }

        // Game time, so every player is checked on the same ticks.
        if (player.f_19853_.m_46467_() % 5 != 0) return; // Check every 5 ticks for all players

        // Check the slots of the container the player has open
        if (player.f_36096_ != player.f_36095_
                && !(player.f_36096_ instanceof InventoryMenu)) {
            // A container menu's slot list also holds the player's own inventory slots, so those
            // slots are scanned here too.
            AbstractContainerMenu container = player.f_36096_;

            for (int i = 0; i < container.f_38839_.size(); i++) {
                ItemStack stack = container.m_38853_(i).m_7993_();
                if (!stack.m_41619_() && stack.m_41720_() == Items.f_42104_) {
                    // Immediately remove Dragon Egg from container
                    container.m_38853_(i).m_5852_(ItemStack.f_41583_);
                    // The slot is emptied before the same stack object is offered to the
                    // inventory, so the egg is never in both places at once.
                    if (!player.m_150109_().m_36054_(stack)) {
                        player.m_36176_(stack, false);
                    }
                }
            }
        }
    }

    // Handle world ticks for checking containers near any players
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // LevelTickEvent fires once per level, so each dimension scans only its own players.
        if (event.phase != TickEvent.Phase.START) return;

        // Only check every 10 ticks
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        // Runs only when game time is a multiple of 10. For example, time 1230 runs and 1231 to
        // 1239 skip.
        if (serverLevel.m_46467_() % 10 != 0) return;

        // For each player in the world, check nearby containers
        for (Player player : serverLevel.m_6907_()) {
            BlockPos playerPos = player.m_20183_();
            // For the entity queries the radius grows the player's bounding box by 32 on every
            // side. For the block loop it is an offset from the player's block position.
            // GlowItemFrame extends ItemFrame, so glow frames are already in the ItemFrame query.
            int radius = 32; // Radius around each player

            // Check hopper minecarts near players
            serverLevel
                    .m_45976_(MinecartHopper.class, player.m_20191_().m_82400_(radius))
                    .forEach(minecart -> checkAndRemoveDragonEggs(minecart, player));

            // Check item frames near players
            serverLevel
                    .m_45976_(ItemFrame.class, player.m_20191_().m_82400_(radius))
                    .forEach(itemFrame -> checkAndRemoveFromItemFrame(itemFrame, player));

            // Check glow item frames near players
            serverLevel
                    .m_45976_(
                            GlowItemFrame.class, player.m_20191_().m_82400_(radius))
                    .forEach(glowItemFrame -> checkAndRemoveFromItemFrame(glowItemFrame, player));

            // Check containers around each player
            for (int x = -radius; x <= radius; x += 4) { // Check every 4th block
                // The grid gives x and z 17 values each (-32 to 32, step 4) and y 9 values (-16 to
                // 16, step 4). That makes 17*17*9 = 2601 positions per player. Blocks between grid
                // points are not visited by this loop.
                for (int z = -radius; z <= radius; z += 4) {
                    for (int y = -16; y <= 16; y += 4) { // Also reduce Y checks
                        BlockPos checkPos = playerPos.m_7918_(x, y, z);
                        // The block entity is read only after this level check passes.
                        if (serverLevel.m_46749_(checkPos)) {
                            BlockEntity blockEntity = serverLevel.m_7702_(checkPos);

                            // Special handling for hoppers
                            if (blockEntity instanceof HopperBlockEntity hopper) {
                                // Hoppers take their own path, which also marks the hopper
                                // changed. The general branch below does not.
                                checkHopperForDragonEggs(hopper, player);
                            }
                            // General container checking for other block entities
                            else if (isValidContainer(blockEntity)) {
                                // isValidContainer only passes Container instances, so this cast
                                // holds.
                                Container container = (Container) blockEntity;
                                // An exception here skips the rest of this container with no log,
                                // and the scan moves on to the next position.
                                try {
                                    for (int i = 0; i < container.m_6643_(); i++) {
                                        ItemStack stack = container.m_8020_(i);
                                        if (!stack.m_41619_() && stack.m_41720_() == Items.f_42104_) {
                                            container.m_6836_(i, ItemStack.f_41583_);
                                            if (!player.m_150109_().m_36054_(stack)) {
                                                player.m_36176_(stack, false);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Ignore any container access errors
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Specific method for checking and removing from hoppers
    private static void checkHopperForDragonEggs(HopperBlockEntity hopper, Player player) {
        // Any exception stops the scan of this hopper quietly, and slots already cleared stay
        // cleared.
        try {
            for (int i = 0; i < hopper.m_6643_(); i++) {
                ItemStack stack = hopper.m_8020_(i);
                if (!stack.m_41619_() && stack.m_41720_() == Items.f_42104_) {
                    // Remove the Dragon Egg immediately from hopper
                    hopper.m_6836_(i, ItemStack.f_41583_);
                    // Mark the hopper as changed
                    hopper.m_6596_();
                    if (!player.m_150109_().m_36054_(stack)) {
                        player.m_36176_(stack, false);
                    }
                }
            }
        } catch (Exception e) {
            // Ignore hopper access errors
        }
    }

    // Method to check and remove Dragon Eggs from containers
    private static void checkAndRemoveDragonEggs(Container container, Player player) {
        // Used for hopper minecarts, with the same clear-then-give order as block containers.
        try {
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (!stack.m_41619_() && stack.m_41720_() == Items.f_42104_) {
                    container.m_6836_(i, ItemStack.f_41583_);
                    if (!player.m_150109_().m_36054_(stack)) {
                        player.m_36176_(stack, false);
                    }
                }
            }
        } catch (Exception e) {
            // Ignore container access errors
        }
    }

    // Method to check and remove Dragon Eggs from item frames
    private static void checkAndRemoveFromItemFrame(ItemFrame itemFrame, Player player) {
        try {
            // A frame holds a single stack. It is cleared before the stack is given to the player.
            ItemStack stack = itemFrame.m_31822_();
            if (!stack.m_41619_() && stack.m_41720_() == Items.f_42104_) {
                itemFrame.m_31805_(ItemStack.f_41583_);
                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
            }
        } catch (Exception e) {
            // Ignore item frame access errors
        }
    }

    // Simplified method to check if block entity is likely a container
    private static boolean isValidContainer(BlockEntity blockEntity) {
        // Positions without a block entity give null and are rejected.
        if (blockEntity == null) return false;

        // Check for most common container types
        return blockEntity instanceof ChestBlockEntity
                || blockEntity instanceof ShulkerBoxBlockEntity
                || blockEntity instanceof HopperBlockEntity
                || blockEntity instanceof BarrelBlockEntity
                ||
                // Any other container of standard size
                (blockEntity instanceof Container && isStandardContainer(blockEntity));
    }

    // Method to check if container has standard size (reduces false positives)
    private static boolean isStandardContainer(BlockEntity blockEntity) {
        try {
            Container container = (Container) blockEntity;
            // Only sizes 1 to 255 pass. A container that reports 0 or at least 256 slots, or
            // throws while being asked, is not treated as a container.
            int size = container.m_6643_();
            // Accept containers with 1 to 255 slots
            return size > 0 && size < 256;
        } catch (Exception e) {
            return false;
        }
    }

    // Handle container closing to check the slots of the closed container (for all players)
    @SubscribeEvent
    public static void onContainerClosed(PlayerContainerEvent.Close event) {
        Player player = event.getEntity();

        // Server side only, as in the tick handlers.
        if (player.f_19853_.m_5776_()) return;

        // Check the slots of any container other than the player inventory
        AbstractContainerMenu container = event.getContainer();
        // Runs the same slot clearing when a menu closes, so an egg moved just before closing is
        // caught at once, not on a later 5-tick check.
        if (container != player.f_36095_ && !(container instanceof InventoryMenu)) {
            for (int i = 0; i < container.f_38839_.size(); i++) {
                ItemStack stack = container.m_38853_(i).m_7993_();
                if (!stack.m_41619_() && stack.m_41720_() == Items.f_42104_) {
                    // Immediately remove Dragon Egg from container
                    container.m_38853_(i).m_5852_(ItemStack.f_41583_);
                    if (!player.m_150109_().m_36054_(stack)) {
                        player.m_36176_(stack, false);
                    }
                }
            }
        }
    }

    // Handle block place event to prevent placing Dragon Egg (for all players)
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only placements made by players are handled. Other entities' placements go through.
        if (!(event.getEntity() instanceof Player player)) return;

        // The placement is cancelled, so the player keeps the held egg. The message goes to the
        // action bar (flag true).
        if (event.getPlacedBlock().m_60734_() == Blocks.f_50260_) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237113_("The Dragon Egg cannot be placed!"), true);
        }
    }

    // Handle right-click interaction to prevent placing Dragon Egg
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        ItemStack heldItem = player.m_21205_();

        // Only the main hand is checked. Right-clicking a block that is itself the egg block is
        // not cancelled.
        if (!heldItem.m_41619_()
                && heldItem.m_41720_() == Items.f_42104_
                && player.f_19853_.m_8055_(event.getPos()).m_60734_() != Blocks.f_50260_) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237113_("The Dragon Egg cannot be placed!"), true);
        }
    }

    // Handle interaction with entities to prevent placing Dragon Egg in item frames
    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        // Uses the hand from the event, so an egg in either hand is blocked, unlike the
        // block-click handler.
        ItemStack heldItem = player.m_21120_(event.getHand());

        if (!heldItem.m_41619_()
                && heldItem.m_41720_() == Items.f_42104_
                && (event.getTarget() instanceof ItemFrame
                        || event.getTarget() instanceof GlowItemFrame)) {
            event.setCanceled(true);
            player.m_5661_(
                    Component.m_237113_("The Dragon Egg cannot be placed in item frames!"), true);
        }
    }

    // Handle player ticks at the end for hopper checking
    @SubscribeEvent
    public static void onPlayerTickEnd(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player == null || player.f_19853_.m_5776_()) return;

        // Only check every 10 ticks
        if (!(player.f_19853_ instanceof ServerLevel serverLevel)) return;
        // Same 10-tick gate as onWorldTick, so both scans run on the same ticks.
        if (serverLevel.m_46467_() % 10 != 0) return;

        BlockPos playerPos = player.m_20183_();
        // Dense scan of 33*33*17 = 18513 positions per player every 10 ticks. The cheap block
        // comparison runs before the block entity is fetched.
        int radius = 16; // Check within 16 blocks radius

        // Check hoppers around player
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = -8; y <= 8; y++) {
                    BlockPos checkPos = playerPos.m_7918_(x, y, z);
                    if (serverLevel.m_46749_(checkPos)) {
                        if (serverLevel.m_8055_(checkPos).m_60734_() == Blocks.f_50332_) {
                            BlockEntity blockEntity = serverLevel.m_7702_(checkPos);
                            if (blockEntity instanceof HopperBlockEntity hopper) {
                                checkHopperForDragonEggs(hopper, player);
                            }
                        }
                    }
                }
            }
        }
    }
}
