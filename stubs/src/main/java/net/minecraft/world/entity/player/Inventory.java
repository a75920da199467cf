// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 the hotbar), then 4 armour slots (feet to head), then the off hand. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int selected;

    public ItemStack getSelected() {
        return f_35974_.get(selected);
    }

    public int m_6643_() {
        return 41;
    }

    private NonNullList<ItemStack> part(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : offhand;
    }

    private int index(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : 0;
    }

    public ItemStack m_8020_(int slot) {
        return part(slot).get(index(slot));
    }

    public void m_6836_(int slot, ItemStack stack) {
        part(slot).set(index(slot), stack);
    }

    /** Merges into matching stacks, then fills empty main slots; the stack keeps what did not fit. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_.get(i);
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                slot.m_41764_(slot.m_41613_() + Math.max(0, moved));
                stack.shrink(Math.max(0, moved));
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }
}
