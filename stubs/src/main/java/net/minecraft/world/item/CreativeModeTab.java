// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40755_ = new CreativeModeTab("food");
    public static final CreativeModeTab f_40756_ = new CreativeModeTab("tools");
    public static final CreativeModeTab f_40757_ = new CreativeModeTab("combat");
    /** In 1.19.x the materials tab is the misc tab. */
    public static final CreativeModeTab f_40759_ = new CreativeModeTab("misc");

    private final String label;

    private CreativeModeTab(String label) {
        this.label = label;
    }

    public String toString() {
        return label;
    }
}
