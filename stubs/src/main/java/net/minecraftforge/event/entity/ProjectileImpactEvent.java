// Stand-in for the Forge 43 mod loader, written from this mod's calls; not Forge's code.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;

public class ProjectileImpactEvent extends EntityEvent {
    private final Projectile projectile;

    public ProjectileImpactEvent(Projectile projectile) {
        super(projectile);
        this.projectile = projectile;
    }

    public Projectile getProjectile() {
        return projectile;
    }
}
