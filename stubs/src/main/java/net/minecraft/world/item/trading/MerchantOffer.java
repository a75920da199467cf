// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    // The runtime names of baseCostA and costB.
    private final ItemStack f_45310_;
    private final ItemStack f_45311_;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private int demand;
    private int specialPriceDiff;

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier, int demand) {
        this.f_45310_ = costA;
        this.f_45311_ = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
        this.demand = demand;
    }

    public ItemStack m_45352_() {
        return f_45310_;
    }

    /** A new stack of the first cost, raised by demand times the multiplier and moved by the special price. */
    public ItemStack m_45358_() {
        int base = f_45310_.m_41613_();
        int extra = Math.max(0, (int) Math.floor(base * demand * priceMultiplier));
        ItemStack cost = f_45310_.m_41777_();
        cost.m_41764_(Math.max(1, Math.min(base + extra + specialPriceDiff, f_45310_.getMaxStackSize())));
        return cost;
    }

    public ItemStack m_45364_() {
        return f_45311_;
    }

    public ItemStack m_45368_() {
        return result;
    }

    public int m_45371_() {
        return uses;
    }

    public int m_45373_() {
        return maxUses;
    }

    public int m_45379_() {
        return xp;
    }

    public float m_45378_() {
        return priceMultiplier;
    }

    public int m_45375_() {
        return demand;
    }

    /** Writes the offer into a new tag. */
    public CompoundTag m_45384_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("buy", f_45310_.save(new CompoundTag()));
        tag.m_128365_("buyB", f_45311_.save(new CompoundTag()));
        tag.m_128365_("sell", result.save(new CompoundTag()));
        tag.m_128405_("uses", uses);
        tag.m_128405_("maxUses", maxUses);
        tag.m_128405_("xp", xp);
        tag.putFloat("priceMultiplier", priceMultiplier);
        tag.m_128405_("specialPrice", specialPriceDiff);
        tag.m_128405_("demand", demand);
        return tag;
    }
}
