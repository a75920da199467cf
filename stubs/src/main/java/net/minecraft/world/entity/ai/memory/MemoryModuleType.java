// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.GlobalPos;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<GlobalPos> f_26359_ = new MemoryModuleType<>(); // HOME
    public static final MemoryModuleType<GlobalPos> f_26360_ = new MemoryModuleType<>(); // JOB_SITE
}
