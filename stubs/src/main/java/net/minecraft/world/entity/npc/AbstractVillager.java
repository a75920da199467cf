// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends Mob {
    private final MerchantOffers offers = new MerchantOffers();
    private int unhappyCounter;

    protected AbstractVillager(EntityType<?> type, Level level) {
        super(type, level, 20.0);
    }

    public MerchantOffers m_6616_() {
        return offers;
    }

    public int m_35303_() {
        return unhappyCounter;
    }

    public void m_35319_(int value) {
        unhappyCounter = value;
    }
}
