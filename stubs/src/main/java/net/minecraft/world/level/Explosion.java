// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

/** Hurts what is in reach; blocks are not touched. */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    /**
     * Entities within twice the radius, the exploding entity aside, go through ExplosionEvent.Detonate.
     * Item entities still listed are destroyed, the rest are hurt the more the closer they are.
     */
    public void explode() {
        double reach = radius * 2.0;
        List<Entity> affected = level.m_45976_(Entity.class, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))
                .stream().filter(e -> e != source && distance(e) <= reach).collect(java.util.stream.Collectors.toList());
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, affected));
        for (Entity e : affected) {
            if (e instanceof ItemEntity) e.discard();
            else e.m_6469_(new DamageSource("explosion", source, source), (float) ((1.0 - distance(e) / reach) * radius * 2.0));
        }
    }

    private double distance(Entity e) {
        double dx = e.m_20185_() - x, dy = e.m_20186_() - y, dz = e.m_20189_() - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public enum BlockInteraction {
        NONE, BREAK, DESTROY
    }
}
