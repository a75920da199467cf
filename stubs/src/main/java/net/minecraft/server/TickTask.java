// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.server;

/** A job for the server thread, run once the server's tick count reaches its tick. */
public record TickTask(int getTick, Runnable job) implements Runnable {
    public void run() {
        job.run();
    }
}
