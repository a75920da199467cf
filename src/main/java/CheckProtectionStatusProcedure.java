/*
 * Reports a player's PvP protection state to that player in chat, using values kept in the
 * player's persistent data. execute works out the time left from the stored start tick and
 * duration against current game time, after isPlayerProtected applies the same window test the
 * attack handler uses.
 */
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CheckProtectionStatusProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world == null)
			return;
		if (world.m_5776_())
			return;
		if (!(entity instanceof ServerPlayer player))
			return;
		
		CompoundTag playerData = player.getPersistentData();
		
		boolean isProtected = isPlayerProtected(world, playerData);
		if (isProtected) {
			long protectionStart = playerData.m_128454_("mythicalitems_protection_start");
			long protectionDuration = playerData.m_128454_("mythicalitems_protection_duration");
			long currentTime = ((Level) world).m_46467_();
			long remainingTime = protectionDuration - (currentTime - protectionStart);
			// Minutes are truncated: start 1000, duration 72000 and now 25000 give 72000 - 24000 =
			// 48000 ticks, so 40 minutes; 1199 ticks left shows 0 minutes.
			long remainingMinutes = remainingTime / 1200L; // 1200 ticks = 1 minute
			
			if (!player.f_19853_.m_5776_())
				player.m_213846_(Component.m_237113_("§ePvP Protection: " + remainingMinutes + " minutes remaining"));
		} else {
			if (!player.f_19853_.m_5776_())
				player.m_213846_(Component.m_237113_("§cYou are not protected from PvP"));
		}
	}
	
	private static boolean isPlayerProtected(LevelAccessor world, CompoundTag playerData) {
		// A player whose join flag was never set counts as unprotected, whatever times are stored.
		if (!playerData.m_128471_("mythicalitems_has_joined_before")) {
			return false;
		}
		
		long protectionStart = playerData.m_128454_("mythicalitems_protection_start");
		long protectionDuration = playerData.m_128454_("mythicalitems_protection_duration");
		long currentTime = ((Level) world).m_46467_();
		
		// Protected only while elapsed ticks stay below the duration, so a stored duration of 0
		// gives false for any non-negative elapsed time.
		return (currentTime - protectionStart) < protectionDuration;
	}
}
