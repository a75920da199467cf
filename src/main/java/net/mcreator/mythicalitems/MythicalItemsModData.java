/*
 * Persists five per-world boolean flags, one for each tracked item, as a SavedData record stored
 * under a fixed name. load builds an instance from a tag, and m_7176_ writes the same five keys
 * back. Each instance setter assigns its flag and then calls m_77762_. The static Level-taking
 * helpers fetch the shared record through get on every call, so callers never hold an instance
 * themselves.
 */
package net.mcreator.mythicalitems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MythicalItemsModData extends SavedData {
    /**
     * Lookup key for the record in storage; if it changes, get reads a different entry and flags
     * saved under the old name are no longer seen.
     */
    private static final String DATA_NAME = "mythicalitems_crafting_data";
    
    /**
     * Every flag starts false, so a record created through the no-argument constructor reports
     * every item as not yet crafted.
     */
    private boolean legendaryAppleCrafted = false;
    private boolean lifeFragmentCrafted = false;
    private boolean lightningSwordCrafted = false;
    private boolean gamblersDreamCrafted = false;
    private boolean witheredAxeCrafted = false;

    /**
     * Returns null for any Level that is not a ServerLevel, so direct callers must null-check; the
     * static helpers below already do.
     */
    public static MythicalItemsModData get(Level level) {
        if (level instanceof ServerLevel serverLevel) {
            // Kept in the overworld's storage, so every dimension of the world shares one record.
            DimensionDataStorage storage = serverLevel.m_7654_().m_129783_().m_8895_();
            // load is passed for the case where a stored record exists, and the constructor
            // reference for the case where none does.
            return storage.m_164861_(MythicalItemsModData::load, MythicalItemsModData::new, DATA_NAME);
        }
        return null;
    }

    /**
     * Reads each flag under exactly the key that m_7176_ writes; if the spellings in the two
     * methods drift apart, a saved flag is not read back.
     */
    private static MythicalItemsModData load(CompoundTag tag) {
        MythicalItemsModData data = new MythicalItemsModData();
        data.legendaryAppleCrafted = tag.m_128471_("LegendaryAppleCrafted");
        data.lifeFragmentCrafted = tag.m_128471_("LifeFragmentCrafted");
        data.lightningSwordCrafted = tag.m_128471_("LightningSwordCrafted");
        data.gamblersDreamCrafted = tag.m_128471_("GamblersDreamCrafted");
        data.witheredAxeCrafted = tag.m_128471_("WitheredAxeCrafted");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("LegendaryAppleCrafted", legendaryAppleCrafted);
        tag.m_128379_("LifeFragmentCrafted", lifeFragmentCrafted);
        tag.m_128379_("LightningSwordCrafted", lightningSwordCrafted);
        tag.m_128379_("GamblersDreamCrafted", gamblersDreamCrafted);
        tag.m_128379_("WitheredAxeCrafted", witheredAxeCrafted);
        return tag;
    }

    // Legendary Apple
    public boolean isLegendaryAppleCrafted() { return legendaryAppleCrafted; }
    /**
     * Each setter pairs the assignment with m_77762_; a new flag should follow the same pattern
     * rather than writing the field directly.
     */
    public void setLegendaryAppleCrafted(boolean crafted) { 
        this.legendaryAppleCrafted = crafted; 
        m_77762_(); 
    }

    // Life Fragment
    public boolean isLifeFragmentCrafted() { return lifeFragmentCrafted; }
    public void setLifeFragmentCrafted(boolean crafted) { 
        this.lifeFragmentCrafted = crafted; 
        m_77762_(); 
    }

    // Lightning Sword
    public boolean isLightningSwordCrafted() { return lightningSwordCrafted; }
    public void setLightningSwordCrafted(boolean crafted) { 
        this.lightningSwordCrafted = crafted; 
        m_77762_(); 
    }

    // Gambler's Dream
    public boolean isGamblersDreamCrafted() { return gamblersDreamCrafted; }
    public void setGamblersDreamCrafted(boolean crafted) { 
        this.gamblersDreamCrafted = crafted; 
        m_77762_(); 
    }

    // Withered Axe
    public boolean isWitheredAxeCrafted() { return witheredAxeCrafted; }
    public void setWitheredAxeCrafted(boolean crafted) { 
        this.witheredAxeCrafted = crafted; 
        m_77762_(); 
    }

    // Static convenience methods
    public static boolean isLegendaryAppleCrafted(Level level) {
        MythicalItemsModData data = get(level);
        return data != null && data.isLegendaryAppleCrafted();
    }

    public static void setLegendaryAppleCrafted(Level level, boolean crafted) {
        MythicalItemsModData data = get(level);
        if (data != null) data.setLegendaryAppleCrafted(crafted);
    }

    public static boolean isLifeFragmentCrafted(Level level) {
        MythicalItemsModData data = get(level);
        return data != null && data.isLifeFragmentCrafted();
    }

    public static void setLifeFragmentCrafted(Level level, boolean crafted) {
        MythicalItemsModData data = get(level);
        if (data != null) data.setLifeFragmentCrafted(crafted);
    }

    public static boolean isLightningSwordCrafted(Level level) {
        MythicalItemsModData data = get(level);
        return data != null && data.isLightningSwordCrafted();
    }

    public static void setLightningSwordCrafted(Level level, boolean crafted) {
        MythicalItemsModData data = get(level);
        if (data != null) data.setLightningSwordCrafted(crafted);
    }

    public static boolean isGamblersDreamCrafted(Level level) {
        MythicalItemsModData data = get(level);
        return data != null && data.isGamblersDreamCrafted();
    }

    public static void setGamblersDreamCrafted(Level level, boolean crafted) {
        MythicalItemsModData data = get(level);
        if (data != null) data.setGamblersDreamCrafted(crafted);
    }

    public static boolean isWitheredAxeCrafted(Level level) {
        MythicalItemsModData data = get(level);
        return data != null && data.isWitheredAxeCrafted();
    }

    public static void setWitheredAxeCrafted(Level level, boolean crafted) {
        MythicalItemsModData data = get(level);
        if (data != null) data.setWitheredAxeCrafted(crafted);
    }
}
