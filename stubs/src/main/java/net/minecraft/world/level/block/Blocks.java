// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.level.block;

/** Vanilla blocks used by the mod, each a distinct object. */
public class Blocks {
    public static final Block f_50016_ = new Block("air"); // AIR
    public static final Block f_50069_ = new Block("stone"); // STONE
    public static final Block f_50255_ = new Block("brewing_stand"); // BREWING_STAND
    public static final Block f_50256_ = new Block("cauldron"); // CAULDRON
    public static final Block f_50260_ = new Block("dragon_egg"); // DRAGON_EGG
    public static final Block f_50267_ = new Block("tripwire"); // TRIPWIRE
    public static final Block f_50332_ = new Block("hopper"); // HOPPER
    public static final Block f_50617_ = new Block("loom"); // LOOM
    public static final Block f_50618_ = new Block("barrel"); // BARREL
    public static final Block f_50619_ = new Block("smoker"); // SMOKER
    public static final Block f_50620_ = new Block("blast_furnace"); // BLAST_FURNACE
    public static final Block f_50621_ = new Block("cartography_table"); // CARTOGRAPHY_TABLE
    public static final Block f_50622_ = new Block("fletching_table"); // FLETCHING_TABLE
    public static final Block f_50623_ = new Block("grindstone"); // GRINDSTONE
    public static final Block f_50624_ = new Block("lectern"); // LECTERN
    public static final Block f_50625_ = new Block("smithing_table"); // SMITHING_TABLE
    public static final Block f_50679_ = new Block("stonecutter"); // STONECUTTER
    public static final Block f_50715_ = new Block("composter"); // COMPOSTER
    public static final Block f_50724_ = new Block("respawn_anchor"); // RESPAWN_ANCHOR
}
