/*
 * Removes PvP protection from a player named in a command argument by zeroing the start and
 * duration in that player's persistent data, then tells both the sender and the target.
 */
import java.util.HashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RemoveProtectionProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap<String, Object> cmdparams) {
		if (entity == null || world == null)
			return;
		if (world.m_5776_())
			return;
		
		// The name comes from the "text" entry of the command parameters. A missing or empty name
		// ends the call with no message.
		String targetPlayerName = (String) cmdparams.get("text");
		if (targetPlayerName == null || targetPlayerName.isEmpty())
			return;
		ServerPlayer targetPlayer = null;
		
		if (world instanceof ServerLevel _level) {
			// When the player list finds no player with that name, the only effect is the
			// not-found message to the sender.
			targetPlayer = _level.m_7654_().m_6846_().m_11255_(targetPlayerName);
			if (targetPlayer != null) {
				CompoundTag playerData = targetPlayer.getPersistentData();
				// The join flag is left set, so the next login does not grant a fresh window.
				playerData.m_128356_("mythicalitems_protection_start", 0L);
				playerData.m_128356_("mythicalitems_protection_duration", 0L);
				
				// A sender that is not a server player gets no confirmation, though the change and
				// the target's message still happen.
				if (entity instanceof ServerPlayer admin) {
					if (!admin.f_19853_.m_5776_())
						admin.m_213846_(Component.m_237113_("§aRemoved PvP protection from " + targetPlayerName));
				}
				
				if (!targetPlayer.f_19853_.m_5776_())
					targetPlayer.m_213846_(Component.m_237113_("§cYour PvP protection has been removed by an admin"));
			} else {
				if (entity instanceof ServerPlayer admin) {
					if (!admin.f_19853_.m_5776_())
						admin.m_213846_(Component.m_237113_("§cPlayer not found: " + targetPlayerName));
				}
			}
		}
	}
}
