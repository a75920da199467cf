// Stand-in for the Forge 43 mod loader, written from this mod's calls; not Forge's code.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
