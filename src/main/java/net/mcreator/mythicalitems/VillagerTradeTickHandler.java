/*
 * On the end phase of each server tick, walks the entities of every ServerLevel and, for each
 * villager, sets a value read with m_35303_ and written with m_35319_ from its job-site and bed
 * status and its offer list. Villagers missing either site and holding no offers are lifted to at
 * least 20; any other villager with a positive value is set to 0.
 */
package net.mcreator.mythicalitems;

import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class VillagerTradeTickHandler {

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The event fires for both phases, so checking END keeps this to one pass per tick.
        if (event.phase == TickEvent.Phase.END && event.side.isServer()) {
            for (ServerLevel serverLevel : event.getServer().m_129785_()) {
                for (Entity entity : serverLevel.m_8583_()) {
                    if (entity instanceof Villager villager) {
                        handleVillagerTick(villager);
                    }
                }
            }
        }
    }

    private static void handleVillagerTick(Villager villager) {
        boolean hasJobSite = TradeResetConditions.hasJobSite(villager);
        boolean hasBed = TradeResetConditions.hasBed(villager);

        MerchantOffers offers = villager.m_6616_();

        // Villagers without both a job site and a bed, and without any offers, get their xp raised to 20
        if (!(hasJobSite && hasBed) && (offers == null || offers.isEmpty())) {
            if (offers != null && !offers.isEmpty()) {
                offers.clear();
            }
            // Example: job site but no bed, empty offers, value 5 becomes 20, while 30 stays.
            if (villager.m_35303_() < 20) {
                villager.m_35319_(20);
            }
        } else {
            // Example: both sites, or any offers, with value 20 is reset to 0.
            if (villager.m_35303_() > 0) {
                villager.m_35319_(0);
            }
        }
    }
    private static boolean hasBed(Villager villager) {
        GlobalPos bedPos = villager.m_6274_().m_21952_(MemoryModuleType.f_26359_).orElse(null);

        // A villager with no remembered bed position counts as having none.
        if (bedPos == null) {
            return false;
        }

        Level villagerLevel = villager.f_19853_;
        // True only when the remembered position's level key matches the villager's current level.
        return bedPos.m_122640_().equals(villagerLevel.m_46472_());
    }
}
