// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<?> type, Level level) {
        super(type, level);
    }

    public Entity m_37282_() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    protected abstract float impactDamage();

    /** Hitting an entity posts ProjectileImpactEvent; unless cancelled the target is hurt and the projectile is gone. */
    public void hit(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this))) return;
        target.m_6469_(new DamageSource(String.valueOf(getType()), this, owner), impactDamage());
        discard();
    }
}
