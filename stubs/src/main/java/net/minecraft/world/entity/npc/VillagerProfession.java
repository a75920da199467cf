// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.npc;

/**
 * Holds only a name and is not registered, while the game's profession also has a job site, wanted
 * items and a work sound.
 */
public class VillagerProfession {
    public static final VillagerProfession NONE = new VillagerProfession("none");
    public static final VillagerProfession f_35586_ = new VillagerProfession("armorer"); // ARMORER
    public static final VillagerProfession f_35587_ = new VillagerProfession("butcher"); // BUTCHER
    public static final VillagerProfession f_35588_ = new VillagerProfession("cartographer"); // CARTOGRAPHER
    public static final VillagerProfession f_35589_ = new VillagerProfession("cleric"); // CLERIC
    public static final VillagerProfession f_35590_ = new VillagerProfession("farmer"); // FARMER
    public static final VillagerProfession f_35591_ = new VillagerProfession("fisherman"); // FISHERMAN
    public static final VillagerProfession f_35592_ = new VillagerProfession("fletcher"); // FLETCHER
    public static final VillagerProfession f_35593_ = new VillagerProfession("leatherworker"); // LEATHERWORKER
    public static final VillagerProfession f_35594_ = new VillagerProfession("librarian"); // LIBRARIAN
    public static final VillagerProfession f_35595_ = new VillagerProfession("mason"); // MASON
    public static final VillagerProfession f_35597_ = new VillagerProfession("shepherd"); // SHEPHERD
    public static final VillagerProfession f_35598_ = new VillagerProfession("toolsmith"); // TOOLSMITH
    public static final VillagerProfession f_35599_ = new VillagerProfession("weaponsmith"); // WEAPONSMITH

    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
