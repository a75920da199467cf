// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** What dealt damage: an id, the entity that dealt it directly (an arrow) and the one responsible (its owner). */
public class DamageSource {
    public static final DamageSource f_19306_ = new DamageSource("lightningBolt"); // LIGHTNING_BOLT
    public static final DamageSource f_19320_ = new DamageSource("wither"); // WITHER

    private final String msgId;
    private final Entity directEntity;
    private final Entity entity;

    public DamageSource(String msgId) {
        this(msgId, null, null);
    }

    public DamageSource(String msgId, Entity directEntity, Entity entity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.entity = entity;
    }

    public static DamageSource m_19344_(Player player) {
        return new DamageSource("player", player, player);
    }

    public String m_19385_() {
        return msgId;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    public Entity m_7639_() {
        return entity;
    }
}
