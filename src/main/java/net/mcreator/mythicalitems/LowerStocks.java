package net.mcreator.mythicalitems;

import net.minecraft.world.item.trading.MerchantOffer;

public class LowerStocks {
   /**
    * Returns a copy of the merchant offer with its max uses recalculated.
    *
    * @param offer The MerchantOffer to copy.
    * @return The adjusted MerchantOffer, or null if offer is null.
    */
   public static MerchantOffer adjustStock(MerchantOffer offer) {
      if (offer == null) {
         return null;
      }
      // Math.max lifts 0 or below to 1, so the copy always allows at least one use; e.g. 12
      // stays 12 and 0 becomes 1.
      int newMaxUses = Math.max(1, offer.m_45373_());
      // Create a new MerchantOffer with the same recipe but new max uses
      return new MerchantOffer(
              offer.m_45352_().m_41777_(),
              offer.m_45364_().m_41777_(),
              offer.m_45368_().m_41777_(),
              offer.m_45371_(),
              newMaxUses, // Adjusted Max Uses
              offer.m_45379_(),
              offer.m_45378_(),
              offer.m_45375_()
      );
   }
   /**
    * @return true, stocks are always nerfed.
    */
   public static boolean isNerfed() {
      // Constant, so callers cannot turn the adjustment off through this method.
      return true;
   }
}
