// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WitherSkull extends Projectile {
    private boolean dangerous;

    /** Fired by the shooter from its position along the given direction. */
    public WitherSkull(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        super(null, level);
        setOwner(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        m_20334_(dx, dy, dz);
    }

    public void m_37629_(boolean dangerous) {
        this.dangerous = dangerous;
    }

    public boolean m_37635_() {
        return dangerous;
    }

    protected float impactDamage() {
        return 8.0F;
    }
}
