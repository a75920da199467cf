// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123760_ = new SimpleParticleType(); // PORTAL
    public static final SimpleParticleType f_123767_ = new SimpleParticleType(); // TOTEM_OF_UNDYING
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(); // BLOCK
}
