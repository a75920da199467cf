// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public abstract class BlockEntity {
    private final BlockPos pos;
    private boolean changed;

    protected BlockEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public void m_6596_() {
        changed = true;
    }

    public boolean isChanged() {
        return changed;
    }
}
