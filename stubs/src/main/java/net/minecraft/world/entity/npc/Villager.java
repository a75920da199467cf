// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private VillagerData data = new VillagerData(VillagerProfession.NONE);
    private final Map<UUID, Integer> reputation = new HashMap<>();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() {
        return data;
    }

    public void setVillagerData(VillagerData data) {
        this.data = data;
    }

    public int m_35532_(Player player) {
        // A plain stored number per player, defaulting to 0, while the game works reputation out
        // from gossip.
        return reputation.getOrDefault(player.m_20148_(), 0);
    }

    public void setReputation(Player player, int value) {
        reputation.put(player.m_20148_(), value);
    }
}
