/*
 * Keeps villager trades in a changed form. On villager ticks, offers not yet handled first get
 * their cost counts recorded in the result item's tag. They then pass through
 * NerfedTrades.applyNerf and LowerStocks.adjustStock, and the handled count and two flags go into
 * the villager's persistent data. When a player interacts with a flagged villager, each offer is
 * rebuilt from its recorded counts scaled by a discount, nerfed again, and its cost fields are
 * overwritten by reflection. The tick handler must run first, because until it sets the flags,
 * interactions change nothing.
 */
package net.mcreator.mythicalitems;

import java.lang.reflect.Field;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class VillagerTradeHandler {

    /**
     * These are keys in the villager's persistent data. The two flags gate the interaction
     * handler, and the count marks how many offers were already processed.
     */
    private static final String NERFS_APPLIED_TAG = "nerfed_trades";
    private static final String ORIGINAL_TRADES_STORED = "original_trades_stored";
    private static final String NERFED_OFFER_COUNT = "nerfed_offer_count";

    @SubscribeEvent
    public static void onVillagerUpdate(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Villager villager && !villager.f_19853_.f_46443_) {
            CompoundTag tag = villager.getPersistentData();
            MerchantOffers offers = villager.m_6616_();

            // Offers past the stored count are new, such as those a level-up adds, so each offer
            // is processed once. An empty offer list sets no flag, so it is checked again on a
            // later tick.
            int nerfedCount = tag.m_128451_(NERFED_OFFER_COUNT);
            if (offers.isEmpty() || nerfedCount >= offers.size()) return;

            // This runs over every offer, but recorded offers are skipped, so only new ones gain
            // baseline counts, before the nerf alters them.
            storeOriginalBaseCosts(offers);

            // The loop starts at the stored count, so with 4 processed and 6 offers only indices 4
            // and 5 are nerfed.
            for (int i = nerfedCount; i < offers.size(); i++) {
                MerchantOffer offer = offers.get(i);

                MerchantOffer nerfedOffer = NerfedTrades.applyNerf(offer);

                nerfedOffer = LowerStocks.adjustStock(nerfedOffer);

                offers.set(i, nerfedOffer);
            }

            tag.m_128379_(NERFS_APPLIED_TAG, true);
            tag.m_128379_(ORIGINAL_TRADES_STORED, true);
            // The size is stored after the loop, so later ticks return early until the list grows.
            tag.m_128405_(NERFED_OFFER_COUNT, offers.size());
        }
    }

    private static void storeOriginalBaseCosts(MerchantOffers offers) {
        for (MerchantOffer offer : offers) {
            // The result's own tag is kept with the offer; m_45384_ only writes a new copy.
            CompoundTag offerTag = offer.m_45368_().m_41784_();

            // Existing values are never overwritten, so the first counts recorded stay the
            // baseline. An offer already nerfed is skipped, so a doubled cost never becomes one.
            if (!offerTag.m_128441_("OriginalBaseCostA") && !offerTag.m_128441_("mythicalitems")) {
                offerTag.m_128405_("OriginalBaseCostA", offer.m_45352_().m_41613_());
                if (!offer.m_45364_().m_41619_()) {
                    offerTag.m_128405_("OriginalBaseCostB", offer.m_45364_().m_41613_());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onVillagerInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof Villager villager && event.getEntity() instanceof Player player) {
            CompoundTag tag = villager.getPersistentData();
            // Only the tick handler sets both flags, so an unprocessed villager keeps its offers
            // here. Costs are rebuilt from the stored baseline on every interaction, so repeated
            // interactions do not compound the discount.
            if (tag.m_128471_(NERFS_APPLIED_TAG) && tag.m_128471_(ORIGINAL_TRADES_STORED)) {
                recalculateTradesWithDiscounts(villager, player);
            }
        }
    }

    private static void recalculateTradesWithDiscounts(Villager villager, Player player) {
        MerchantOffers offers = villager.m_6616_();

        for (MerchantOffer offer : offers) {
            try {
                CompoundTag offerTag = offer.m_45368_().m_41784_();
                // Offers without a recorded first cost are left unchanged.
                if (offerTag.m_128441_("OriginalBaseCostA")) {
                    int originalBaseCostA = offerTag.m_128451_("OriginalBaseCostA");
                    int originalBaseCostB = offerTag.m_128441_("OriginalBaseCostB") ?
                            offerTag.m_128451_("OriginalBaseCostB") : 0;

                    float discountMultiplier = getDiscountMultiplier(villager, player);

                    // The count is rounded and floored at 1. For example, a baseline of 10 with
                    // multiplier 0.8375 gives 8, and a baseline of 1 at the 0.1 floor rounds to 0
                    // and is raised to 1.
                    int discountedBaseCostA = Math.max(1, Math.round(originalBaseCostA * discountMultiplier));

                    ItemStack costACopy = offer.m_45358_().m_41777_();
                    costACopy.m_41764_(discountedBaseCostA);

                    // An empty second cost is copied as it is, and its count is set only when a
                    // positive baseline was recorded.
                    ItemStack costBCopy = offer.m_45364_().m_41777_();
                    if (!offer.m_45364_().m_41619_() && originalBaseCostB > 0) {
                        costBCopy.m_41764_(Math.max(1, Math.round(originalBaseCostB * discountMultiplier)));
                    }

                    // Without the nerf marker, so the nerf doubles the discounted counts instead
                    // of going back to the counts it stored.
                    ItemStack resultCopy = offer.m_45368_().m_41777_();
                    resultCopy.m_41784_().m_128473_("mythicalitems");

                    // The remaining offer values are passed through unchanged from the current
                    // offer.
                    MerchantOffer tempOffer = new MerchantOffer(
                            costACopy, costBCopy,
                            resultCopy,
                            offer.m_45371_(), offer.m_45373_(),
                            offer.m_45379_(), offer.m_45378_(), offer.m_45375_()
                    );

                    MerchantOffer finalOffer = NerfedTrades.applyNerf(tempOffer);
                    finalOffer = LowerStocks.adjustStock(finalOffer);

                    // Only the two cost fields of the live offer change, while the offer object
                    // and its other state stay.
                    updateOfferCosts(offer, finalOffer);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reputation maps to tiers: 100 or more gives 0.20, 50 to 99 gives 0.10, and 1 to 49 gives
     * 0.002 per point, so 30 gives 0.06. Zero or negative reputation gives no discount.
     */
    private static float getDiscountMultiplier(Villager villager, Player player) {
        try {
            int reputation = villager.m_35532_(player);
            float discount = 0.0F;

            if (reputation >= 100) {
                discount = 0.20F;
            } else if (reputation >= 50) {
                discount = 0.10F;
            } else if (reputation > 0) {
                discount = reputation * 0.002F;
            }

            // Each level of the effect adds 0.0625, so amplifier 0 with reputation 75 gives 0.1625
            // and a multiplier of 0.8375.
            if (player.m_21023_(MobEffects.f_19595_)) {
                int amplifier = player.m_21124_(MobEffects.f_19595_).m_19564_();
                discount += (amplifier + 1) * 0.0625F;
            }

            // The multiplier never falls below 0.1, so even a discount of 0.95 gives 0.1.
            return Math.max(0.1f, 1.0f - discount);
        } catch (Exception e) {
            // On any failure the multiplier is 1, so the recorded counts are used undiscounted.
            return 1.0F;
        }
    }

    private static void updateOfferCosts(MerchantOffer original, MerchantOffer updated) {
        try {
            // The runtime names of the base first cost and the second cost.
            Field costAField = MerchantOffer.class.getDeclaredField("f_45310_");
            Field costBField = MerchantOffer.class.getDeclaredField("f_45311_");
            // The fields are looked up on every call and made accessible before they are written.
            costAField.setAccessible(true);
            costBField.setAccessible(true);

            costAField.set(original, updated.m_45352_());
            costBField.set(original, updated.m_45364_());
        } catch (Exception e) {
        }
    }
}
