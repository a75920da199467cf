/*
 * Two yes/no checks on a villager. Each reads a GlobalPos from the villager's m_6274_ memories and
 * rejects it if it is absent or recorded in a different level. It then tests the block at that
 * position: the job check needs the exact block mapped to the villager's profession, and the bed
 * check accepts any BedBlock.
 */
package net.mcreator.mythicalitems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class TradeResetConditions {

    /**
     * Returns false when the memory is missing, when the profession has no mapped block, when the
     * levels differ, or when the block found is not the required block (compared by identity).
     */
    public static boolean hasJobSite(Villager villager) {
        VillagerProfession profession = villager.m_7141_().m_35571_();
        GlobalPos globalJobSitePos = villager.m_6274_().m_21952_(MemoryModuleType.f_26360_).orElse(null);

        if (globalJobSitePos == null) return false;

        BlockPos jobSitePos = globalJobSitePos.m_122646_();
        Block requiredBlock = getJobBlockForProfession(profession);
        if (requiredBlock == null) return false; // no job block

        // The stored m_122640_ must equal the villager level's m_46472_; otherwise the position
        // would be looked up in the wrong level.
        if (!globalJobSitePos.m_122640_().equals(villager.f_19853_.m_46472_())) return false;

        return villager.f_19853_.m_8055_(jobSitePos).m_60734_() == requiredBlock;
    }

    /**
     * Unlike hasJobSite, this accepts any block that is an instance of BedBlock or one of its
     * subclasses.
     */
    public static boolean hasBed(Villager villager) {
        GlobalPos bedPos = villager.m_6274_().m_21952_(MemoryModuleType.f_26359_).orElse(null);
        if (bedPos == null) return false;

        if (!bedPos.m_122640_().equals(villager.f_19853_.m_46472_())) return false;

        return villager.f_19853_.m_8055_(bedPos.m_122646_()).m_60734_() instanceof BedBlock;
    }


    /**
     * Maps 13 professions to one block each; any other profession returns null, which makes
     * hasJobSite return false.
     */
    private static Block getJobBlockForProfession(VillagerProfession profession) {
        if (profession == VillagerProfession.f_35590_) return Blocks.f_50715_;
        if (profession == VillagerProfession.f_35594_) return Blocks.f_50624_;
        if (profession == VillagerProfession.f_35589_) return Blocks.f_50255_;
        if (profession == VillagerProfession.f_35588_) return Blocks.f_50621_;
        if (profession == VillagerProfession.f_35598_) return Blocks.f_50625_;
        if (profession == VillagerProfession.f_35599_) return Blocks.f_50623_;
        if (profession == VillagerProfession.f_35586_) return Blocks.f_50620_;
        if (profession == VillagerProfession.f_35587_) return Blocks.f_50619_;
        if (profession == VillagerProfession.f_35593_) return Blocks.f_50256_;
        if (profession == VillagerProfession.f_35595_) return Blocks.f_50679_;
        if (profession == VillagerProfession.f_35597_) return Blocks.f_50617_;
        if (profession == VillagerProfession.f_35592_) return Blocks.f_50622_;
        if (profession == VillagerProfession.f_35591_) return Blocks.f_50618_;
        return null;
    }
}
