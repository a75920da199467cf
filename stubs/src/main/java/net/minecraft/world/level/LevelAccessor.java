// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.level;

public interface LevelAccessor {
    boolean m_5776_();

    long m_8044_();
}
