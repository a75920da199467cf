package net.mcreator.mythicalitems.events;

import net.mcreator.mythicalitems.init.MythicalItemsModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HealthyEnchantmentHandler {

    /**
     * Runs every player tick on the server and recomputes the target from scratch. Any other
     * change to max health is rewritten whenever m_21233_() differs from the target.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only run at the end of the tick
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Player player = event.player;

        // Only execute logic on the server side
        if (player.f_19853_.f_46443_) {
            return;
        }

        int extraHearts = 0;

        // Iterate through all armor slots to check for the "Healthy" enchantment
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ItemStack armor = player.m_6844_(slot);
                // Counts enchanted pieces, not enchantment levels. Each piece adds one heart
                // whatever its level.
                if (!armor.m_41619_() && EnchantmentHelper.m_44843_(MythicalItemsModEnchantments.HEALTHY_ENCHANT.get(), armor) > 0) {
                    extraHearts++;
                }
            }
        }

        // Calculate the new maximum health
        float baseHealth = 20.0F; // Base Minecraft health (10 hearts)
        // Four enchanted pieces give 20 + 4 × 2 = 28 health. With none, the result is the base 20.
        float targetMaxHealth = baseHealth + (extraHearts * 2.0F); // Each enchanted armor piece adds 1 heart (2 health)

        // Update the player's max health only if it needs adjustment
        if (player.m_21233_() != targetMaxHealth) {
            // Writing only on a mismatch avoids setting the value on every tick.
            player.m_21051_(Attributes.f_22276_).m_22100_(targetMaxHealth);
        }
    }
}
