package net.mcreator.mythicalitems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/** Boots the mod once per test run and drives a stand-in server the way the game would. */
public final class TestHost {
    static {
        ModLoader.loadMods();
    }

    private TestHost() {
    }

    public static MinecraftServer server() {
        MinecraftServer server = new MinecraftServer();
        server.start();
        return server;
    }

    /** Runs a console line at that permission level and returns what it sent back, without formatting codes. */
    public static List<String> run(MinecraftServer server, int permission, String command) {
        List<String> out = new ArrayList<>();
        server.getCommands().performPrefixedCommand(new CommandSourceStack(c -> out.add(ChatFormatting.stripFormatting(c.getString())), server, permission), command);
        return out;
    }

    public static List<String> run(MinecraftServer server, String command) {
        return run(server, 4, command);
    }

    public static ServerPlayer join(MinecraftServer server, String name) {
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
        server.m_6846_().placeNewPlayer(player);
        return player;
    }

    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }
}
