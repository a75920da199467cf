/*
 * Builds a more expensive copy of a villager trade by doubling the counts of its cost stacks,
 * capped at 64. The original counts and a marker are kept in a "mythicalitems" compound inside the
 * result stack's tag. Because of that, a second pass over its own output starts again from the
 * stored originals. The result count and the offer's other five values are carried over unchanged.
 */
package net.mcreator.mythicalitems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

public class NerfedTrades {

    /**
     * Worked values: a cost of 20 becomes 40, while a cost of 40 becomes 64 because 80 exceeds
     * COST_MAX.
     */
    private static final int COST_MULTIPLIER = 2;
    private static final int COST_MAX = 64; // stack size limit
    //NBT key to avoid double nerfing something
    private static final String TAG_KEY = "mythicalitems.nerfed_trade";

    /**
     * Takes a MerchantOffer and doubles its costs, capped at a full stack.
     * The original counts are stored in the result's NBT, so an offer that was
     * already nerfed is recomputed from its original counts instead of doubled again.
     * @param offer A live MerchantOffer
     * @return A nerfed version of said offer
     */
    public static MerchantOffer applyNerf(MerchantOffer offer) {
        // A null offer yields null rather than an exception.
        if (offer == null) return null;

        ItemStack costA = offer.m_45352_().m_41777_();
        ItemStack costB = offer.m_45364_().m_41777_(); // may be empty
        ItemStack result = offer.m_45368_().m_41777_();

        CompoundTag resultTagCopy = null;
        if (result.m_41782_()) resultTagCopy = result.m_41783_().m_6426_();

        CompoundTag tradeNBT = result.m_41784_();
        // TAG_KEY is looked up inside the "mythicalitems" compound, not at the top level of the
        // result's tag.
        CompoundTag mythicalTag = tradeNBT.m_128441_("mythicalitems") ? tradeNBT.m_128469_("mythicalitems") : new CompoundTag();

        boolean alreadyNerfed = mythicalTag.m_128441_(TAG_KEY);

        boolean playerSellingForEmeralds = result.m_41720_() == Items.f_42616_;

        int originalCostACount = costA.m_41613_();
        // An empty costB counts as 0; it is never recorded in the tag and never resized.
        int originalCostBCount = costB.m_41619_() ? 0 : costB.m_41613_();
        int originalResultCount = result.m_41613_();

        // The stacks are rebuilt at their stored counts so scaling starts from the originals. For
        // example, the first pass turns 20 into 40 and stores 20; the second pass reads back 20
        // and gives 40 again, not 80.
        if (alreadyNerfed) {
            if (mythicalTag.m_128441_("originalCostACount")) {
                originalCostACount = mythicalTag.m_128451_("originalCostACount");
                costA = new ItemStack(costA.m_41720_(), originalCostACount);
            }
            if (!costB.m_41619_() && mythicalTag.m_128441_("originalCostBCount")) {
                originalCostBCount = mythicalTag.m_128451_("originalCostBCount");
                costB = new ItemStack(costB.m_41720_(), originalCostBCount);
            }
            if (mythicalTag.m_128441_("originalResultCount")) {
                originalResultCount = mythicalTag.m_128451_("originalResultCount");
                result = new ItemStack(result.m_41720_(), originalResultCount);
                if (resultTagCopy != null) result.m_41751_(resultTagCopy);
            }

        } else {
            // On the first pass the marker and the original counts are recorded before any count
            // is changed.
            mythicalTag.m_128379_(TAG_KEY, true);
            mythicalTag.m_128405_("originalCostACount", originalCostACount);
            mythicalTag.m_128405_("originalResultCount", originalResultCount);
            if (!costB.m_41619_()) mythicalTag.m_128405_("originalCostBCount", originalCostBCount);

            tradeNBT.m_128365_("mythicalitems", mythicalTag);
            result.m_41751_(tradeNBT);
        }

        // In every branch a present cost ends at min(original × 2, 64), and the result count stays
        // at its original value.
        if (playerSellingForEmeralds) {
            costA.m_41764_(Math.min(originalCostACount * COST_MULTIPLIER, COST_MAX));
            if (!costB.m_41619_()) {
                costB.m_41764_(Math.min(originalCostBCount * COST_MULTIPLIER, COST_MAX));
            }
        } else {
            if (costA.m_41720_() == Items.f_42616_) {
                costA.m_41764_(Math.min(originalCostACount * COST_MULTIPLIER, COST_MAX));
            } else {
                costA.m_41764_(Math.min(originalCostACount * COST_MULTIPLIER, COST_MAX));
            }

            if (!costB.m_41619_()) {
                if (costB.m_41720_() == Items.f_42616_) {
                    costB.m_41764_(Math.min(originalCostBCount * COST_MULTIPLIER, COST_MAX));
                } else {
                    costB.m_41764_(Math.min(originalCostBCount * COST_MULTIPLIER, COST_MAX));
                }
            }
        }

        // The compound holding the marker and the originals is attached to the result, so a later
        // call can detect an earlier pass.
        if (resultTagCopy != null) {
            resultTagCopy.m_128365_("mythicalitems", mythicalTag);
            result.m_41751_(resultTagCopy);
        } else {
            tradeNBT.m_128365_("mythicalitems", mythicalTag);
            result.m_41751_(tradeNBT);
        }

        return new MerchantOffer(
                costA,
                costB,
                result,
                offer.m_45371_(),
                offer.m_45373_(),
                offer.m_45379_(),
                offer.m_45378_(),
                offer.m_45375_()
        );
    }

    /**
     * Returns a constant true and reads no offer state.
     */
    public static boolean isNerfed() {
        return true;
    }
}
