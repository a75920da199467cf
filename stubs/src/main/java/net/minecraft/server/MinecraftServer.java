// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * A server with an overworld, a nether and an end, a player list, a tick counter and queued tasks.
 * The console is its command source.
 */
public class MinecraftServer implements CommandSource {
    private final Map<String, Map<String, CompoundTag>> worldSave;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Commands commands = new Commands();
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public MinecraftServer() {
        this(new HashMap<>());
    }

    /** A server over a world saved before: its saved data is read back from those tags. */
    public MinecraftServer(Map<String, Map<String, CompoundTag>> worldSave) {
        this.worldSave = worldSave;
        for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.NETHER, Level.END))
            levels.put(key, new ServerLevel(this, key, new DimensionDataStorage(worldSave.computeIfAbsent(key.location().toString(), k -> new HashMap<>()))));
    }

    /** Loads the recipes and lets mods register their commands. */
    public void start() {
        try {
            recipeManager.load(ModLoader.modRoots());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public Commands getCommands() {
        return commands;
    }

    public int m_129921_() {
        return tickCount;
    }

    public void m_6937_(TickTask task) {
        tasks.add(task);
    }

    /** One tick: ServerTickEvent START, due tasks, each level's time and tick, ServerTickEvent END. */
    public void tickServer() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        List<TickTask> due = tasks.stream().filter(t -> t.getTick() <= tickCount).toList();
        tasks.removeAll(due);
        due.forEach(TickTask::run);
        for (ServerLevel level : levels.values()) {
            level.advanceTime(1);
            level.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Writes every level's changed saved data into the world save. */
    public Map<String, Map<String, CompoundTag>> saveAll() {
        levels.values().forEach(level -> level.m_8895_().save());
        return worldSave;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, this, 4);
    }

    /** The console prints what it is sent. */
    public void m_213846_(Component message) {
        System.out.println(ChatFormatting.stripFormatting(message.getString()));
    }
}
