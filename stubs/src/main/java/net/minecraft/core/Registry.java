// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.core;

/** Only used as the type of registry keys here; the entries live in Forge's registries. */
public abstract class Registry<T> {
}
