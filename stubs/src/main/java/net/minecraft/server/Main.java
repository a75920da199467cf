// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraftforge.fml.ModLoader;

/** Dedicated server: loads the mods, starts, and runs each console line as a command until "stop". */
public class Main {
    public static void main(String[] args) throws IOException {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        server.start();
        System.out.println("Done! Type a command, or \"stop\" to stop the server.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.trim());
        }
        System.out.println("Stopping server");
    }
}
