/*
 * Starts a PvP protection window the first time each player logs in and carries it across
 * respawns. On login, execute reads the saved spawn-protection settings and writes a join flag, a
 * start tick and a duration into the player's persistent data. onPlayerClone copies those three
 * keys onto the new player entity. The protection checks in the other handlers read the same keys.
 */
import net.mcreator.mythicalitems.command.SpawnProtectionCommand;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnPlayerJoinProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Runs on every login, but execute changes nothing once the join flag is set.
		execute(event.getEntity().f_19853_, event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// The respawned player is a new entity: the join flag and protection window move over to it.
		CompoundTag original = event.getOriginal().getPersistentData();
		CompoundTag playerData = event.getEntity().getPersistentData();
		// The start is copied rather than reset, so a respawn does not restart the window: time
		// keeps counting from the first login.
		playerData.m_128379_("mythicalitems_has_joined_before", original.m_128471_("mythicalitems_has_joined_before"));
		playerData.m_128356_("mythicalitems_protection_start", original.m_128454_("mythicalitems_protection_start"));
		playerData.m_128356_("mythicalitems_protection_duration", original.m_128454_("mythicalitems_protection_duration"));
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world == null)
			return;
		if (world.m_5776_())
			return;
		if (!(entity instanceof ServerPlayer player))
			return;
		// The saved settings are reached through the server, so a ServerLevel is required here.
		if (!(world instanceof ServerLevel serverLevel))
			return;
		
		CompoundTag playerData = player.getPersistentData();
		
		// This block runs once per player, because the flag is set below before the enabled branch
		// is chosen.
		if (!playerData.m_128471_("mythicalitems_has_joined_before")) {
			// Get the saved spawn protection data
			SpawnProtectionCommand.SpawnProtectionData data = 
				serverLevel.m_7654_().m_129783_().m_8895_().m_164861_(
					SpawnProtectionCommand.SpawnProtectionData::load,
					SpawnProtectionCommand.SpawnProtectionData::create,
					"mythicalitems_spawn_protection"
				);
			
			// The settings come from the saved-data entry named in the call above, with
			// SpawnProtectionData::load and ::create passed as its loader and factory.
			boolean protectionEnabled = data.isEnabled();
			long protectionDuration = data.getDuration();
			
			// Set before branching, so a player who first joins while protection is disabled does
			// not get a window later, even if it is turned on.
			playerData.m_128379_("mythicalitems_has_joined_before", true);
			
			if (protectionEnabled) {
				// Start is stored in the same tick clock that the protection checks read: game time,
				// which sleeping or setting the time does not move.
				playerData.m_128356_("mythicalitems_protection_start", serverLevel.m_46467_());
				playerData.m_128356_("mythicalitems_protection_duration", protectionDuration);
				
				// Whole hours by integer division at 72000 ticks per hour (60 × 1200): 72000 and
				// 108000 both read "1 hour", and 36000 reads "0 hours".
				long hours = protectionDuration / 72000L;
				String timeText;
				if (hours == 1L) {
					timeText = "1 hour";
				} else {
					timeText = hours + " hours";
				}
				
				if (!player.f_19853_.m_5776_())
					player.m_213846_(Component.m_237113_("§aWelcome! You are protected from PvP for " + timeText + "."));
			} else {
				// A zero start and duration make the protection checks false from the first tick.
				playerData.m_128356_("mythicalitems_protection_start", 0L);
				playerData.m_128356_("mythicalitems_protection_duration", 0L);
				
				if (!player.f_19853_.m_5776_())
					player.m_213846_(Component.m_237113_("§eWelcome! Spawn protection is currently disabled."));
			}
		}
	}
}
