// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) {
        super(type, level);
    }

    public ItemStack m_31822_() {
        return item;
    }

    /** Shows a copy of one item of the stack. */
    public void m_31805_(ItemStack stack) {
        item = stack.m_41777_();
        if (!item.m_41619_()) item.m_41764_(1);
    }

    /** An empty frame takes one item from the hand. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (!item.m_41619_() || held.m_41619_()) return InteractionResult.PASS;
        m_31805_(held);
        held.shrink(1);
        return InteractionResult.CONSUME;
    }
}
