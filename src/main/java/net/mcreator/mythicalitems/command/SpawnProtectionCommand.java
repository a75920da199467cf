/*
 * Registers an operator-only "spawnprotection" command that reads and changes a world-saved record
 * of whether spawn protection is on and how long it lasts. Each of the three handlers gets the
 * record through m_164861_ under the same key, "mythicalitems_spawn_protection", passing load for
 * a record that already exists and create for a new one, so they all share one record. The enabled
 * and length branches change it through the setters, and the bare command only reads it and prints
 * it. Only the setting is stored here; nothing in this file applies protection to players.
 */
package net.mcreator.mythicalitems.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpawnProtectionCommand {

    /**
     * Holds the two settings; a new record starts enabled with one hour, while a loaded record
     * takes both values from the tag.
     */
    public static class SpawnProtectionData extends SavedData {
        private boolean enabled = true;
        private long duration = 72000L; // Default to 1 hour in ticks (20 ticks per second * 60 seconds * 60 minutes)

        public SpawnProtectionData() {
            super();
        }

        /**
         * Reads the same two keys that m_7176_ writes, so a key renamed in only one of them would
         * stop the saved value from coming back.
         */
        public SpawnProtectionData(CompoundTag compound) {
            this.enabled = compound.m_128471_("enabled");
            this.duration = compound.m_128454_("duration");
        }

        @Override
        public CompoundTag m_7176_(CompoundTag compound) {
            compound.m_128379_("enabled", this.enabled);
            compound.m_128356_("duration", this.duration);
            return compound;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            m_77762_();
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
            m_77762_();
        }

        public static SpawnProtectionData create() {
            return new SpawnProtectionData();
        }

        public static SpawnProtectionData load(CompoundTag compound) {
            return new SpawnProtectionData(compound);
        }
    }

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The requires check sits on the root node, so it guards all three forms: "enabled
        // <bool>", "length <hours>" and the bare command, which shows the status.
        event.getDispatcher().register(Commands.m_82127_("spawnprotection")
                .requires(source -> source.m_6761_(2)) // Operator permission level
                .then(Commands.m_82127_("enabled")
                        .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                .executes(context -> setSpawnProtectionEnabled(context))
                        )
                )
                .then(Commands.m_82127_("length")
                        .then(Commands.m_82129_("hours", IntegerArgumentType.integer(1, 24)) // 1 to 24 hours
                                .executes(context -> setSpawnProtectionLength(context))
                        )
                )
                .executes(context -> showSpawnProtectionStatus(context))
        );
    }

    private static int setSpawnProtectionEnabled(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        boolean enabled = BoolArgumentType.getBool(context, "value");
        MinecraftServer server = source.m_81377_();
        SpawnProtectionData data = server.m_129783_()
                .m_8895_()
                .m_164861_(
                        SpawnProtectionData::load,
                        SpawnProtectionData::create,
                        "mythicalitems_spawn_protection"
                );
        data.setEnabled(enabled);
        // The § codes set chat colours: a is green, c is red and e is yellow, which the message
        // turns back to after the status word.
        String status = enabled ? "§aenabled" : "§cdisabled";
        // Passes true here so the change is also reported beyond the sender, while the status
        // lines below pass false.
        source.m_81354_(Component.m_237113_("§eSpawn protection has been " + status + "§e."), true);
        // Returns 1 as the command's success count.
        return 1;
    }

    private static int setSpawnProtectionLength(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        int hours = IntegerArgumentType.getInteger(context, "hours");
        MinecraftServer server = source.m_81377_();
        // The cast to long comes before the multiply; at the limit, 24 hours gives 1,728,000
        // ticks.
        long ticks = (long) hours * 72000L; // 1 hour = 72000 ticks
        SpawnProtectionData data = server.m_129783_()
                .m_8895_()
                .m_164861_(
                        SpawnProtectionData::load,
                        SpawnProtectionData::create,
                        "mythicalitems_spawn_protection"
                );
        data.setDuration(ticks);
        source.m_81354_(Component.m_237113_("§eSpawn protection length set to §a" + hours + " hour(s)§e."), true);
        return 1;
    }

    private static int showSpawnProtectionStatus(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        MinecraftServer server = source.m_81377_();
        SpawnProtectionData data = server.m_129783_()
                .m_8895_()
                .m_164861_(
                        SpawnProtectionData::load,
                        SpawnProtectionData::create,
                        "mythicalitems_spawn_protection"
                );
        boolean enabled = data.isEnabled();
        long durationTicks = data.getDuration();
        // Integer division drops any part of an hour, so 108000 ticks would show as 1. The length
        // command only stores whole hours, and so does the default.
        long hours = durationTicks / 72000L;
        String status = enabled ? "§aEnabled" : "§cDisabled";
        source.m_81354_(Component.m_237113_("§e=== Spawn Protection Status ==="), false);
        source.m_81354_(Component.m_237113_("§eStatus: " + status), false);
        source.m_81354_(Component.m_237113_("§eLength: §a" + hours + " hour(s)"), false);
        source.m_81354_(Component.m_237113_("§e================================"), false);
        return 1;
    }
}
