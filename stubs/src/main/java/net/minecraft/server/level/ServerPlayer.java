// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

/** A player on the server; the messages it is sent are kept, chat and action bar apart. */
public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_9236_() {
        return (ServerLevel) f_19853_;
    }

    public void m_213846_(Component message) {
        chat.add(message.getString());
    }

    public void m_5661_(Component message, boolean toActionBar) {
        (toActionBar ? actionBar : chat).add(message.getString());
    }

    /** Right-click on an entity: the entity's own interaction runs unless the event is cancelled. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : target.interact(this, hand);
    }

    /** Right-click on a block. */
    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
    }

    /** Right-click in the air: the item's use runs unless the event is cancelled. */
    public InteractionResult useItem(InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(this, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = m_21120_(hand);
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(f_19853_, this, hand);
        setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    /** Breaks the block unless BreakEvent is cancelled. */
    public boolean destroyBlock(BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(f_19853_, pos, f_19853_.m_8055_(pos), this))) return false;
        f_19853_.setBlock(pos, Blocks.f_50016_.m_49966_());
        return true;
    }

    /** Places the block unless EntityPlaceEvent is cancelled. */
    public boolean placeBlock(BlockPos pos, BlockState state) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(this, f_19853_, pos, state))) return false;
        f_19853_.setBlock(pos, state);
        return true;
    }

    /** Takes the result of the first crafting recipe that matches the grid and posts ItemCraftedEvent; empty if none does. */
    public ItemStack craft(CraftingContainer grid) {
        ItemStack result = f_19853_.m_7465_().m_44015_(RecipeType.f_44107_, grid, f_19853_).map(r -> r.m_5874_(grid)).orElse(ItemStack.f_41583_);
        if (!result.m_41619_()) MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(this, result, grid));
        return result;
    }

    public void openMenu(AbstractContainerMenu menu) {
        f_36096_ = menu;
    }

    public void closeContainer() {
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, f_36096_));
        f_36096_ = f_36095_;
    }
}
