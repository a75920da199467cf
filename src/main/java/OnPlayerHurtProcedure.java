/*
 * Cancels player-on-player attacks while the target is inside its PvP protection window. The
 * LivingAttackEvent handler passes the attacked entity and the damage source's entity to execute,
 * and it cancels the event when execute returns true. The window test reads the join flag, start
 * tick and duration keys that the join handler writes into persistent data.
 */
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnPlayerHurtProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		// When the source's entity is not a player, execute returns false and the attack goes
		// ahead unchanged.
		if (execute(event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_()))
			event.setCanceled(true);
	}

	public static boolean execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || world == null)
			return false;
		if (world.m_5776_())
			return false;
		
		// Only hits where both sides are server players are considered, so mobs and non-player
		// sources are never blocked here.
		if (entity instanceof ServerPlayer target && sourceentity instanceof ServerPlayer attacker) {
			// A player hurting themselves is let through even while protected.
			if (attacker.equals(target))
				return false;
			
			CompoundTag targetData = target.getPersistentData();
			
			boolean targetProtected = isPlayerProtected(world, targetData);
			if (targetProtected) {
				if (!attacker.f_19853_.m_5776_())
					attacker.m_213846_(Component.m_237113_("§cThis player is protected from PvP!"));
				if (!target.f_19853_.m_5776_())
					target.m_213846_(Component.m_237113_("§aYou were protected from PvP damage!"));
				// Only the target's window counts, so a protected attacker can still hit
				// unprotected players.
				return true;
			}
		}
		return false;
	}
	
	private static boolean isPlayerProtected(LevelAccessor world, CompoundTag playerData) {
		if (!playerData.m_128471_("mythicalitems_has_joined_before")) {
			return false;
		}
		
		long protectionStart = playerData.m_128454_("mythicalitems_protection_start");
		long protectionDuration = playerData.m_128454_("mythicalitems_protection_duration");
		long currentTime = ((Level) world).m_46467_();
		
		return (currentTime - protectionStart) < protectionDuration;
	}
}
