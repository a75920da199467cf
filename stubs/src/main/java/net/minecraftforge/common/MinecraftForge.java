// Stand-in for the Forge 43 mod loader, written from this mod's calls; not Forge's code.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game-event (FORGE) bus. */
    public static final IEventBus EVENT_BUS = IEventBus.create();
}
