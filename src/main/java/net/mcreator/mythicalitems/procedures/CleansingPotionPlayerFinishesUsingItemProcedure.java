/*
 * Handles a player finishing a CleansingPotionItem. First it prunes the curse ids stored under
 * MythicalItems/Curses in the player's persistent data, keeping only ids that resolve to a
 * registered effect the player currently has. It then hands the player to
 * PlayerDeathProcedure.removeRandomCurse. Pruning runs first so the stored list is already trimmed
 * when that call happens.
 */
package net.mcreator.mythicalitems.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.mythicalitems.item.CleansingPotionItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class CleansingPotionPlayerFinishesUsingItemProcedure {

    public static ItemStack execute(ItemStack stack, Level world, Player entity) {
        // Only ServerPlayer users are processed, and only when the stack's item is a
        // CleansingPotionItem.
        if (entity instanceof ServerPlayer serverPlayer && stack.m_41720_() instanceof CleansingPotionItem) {
            // Sync curses with active effects first
            syncCursesWithActiveEffects(serverPlayer);

            // Remove one random curse
            PlayerDeathProcedure.removeRandomCurse(serverPlayer);
        }
        // The stack is returned as passed; nothing here shrinks or replaces it.
        return stack;
    }

    private static void syncCursesWithActiveEffects(ServerPlayer player) {
        CompoundTag playerData = player.getPersistentData();
        CompoundTag modData = playerData.m_128469_("MythicalItems");

        // Without a Curses key, nothing is pruned before the random removal.
        if (!modData.m_128441_("Curses")) {
            return;
        }

        // Type 8 is the NBT string tag id, so this reads the list as string entries.
        ListTag cursesList = modData.m_128437_("Curses", 8);
        List<String> validCurses = new ArrayList<>();

        // Check each curse in the list
        for (int i = 0; i < cursesList.size(); i++) {
            String curseId = cursesList.m_128778_(i);
            try {
                // An id that is not a valid resource location throws here and is dropped in the
                // catch. An id with no registered effect, or whose effect the player lacks, is
                // dropped by the else branch.
                ResourceLocation curseLocation = new ResourceLocation(curseId);
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(curseLocation);

                // Only keep curses that have active effects on the player
                if (effect != null && player.m_21023_(effect)) {
                    validCurses.add(curseId);
                } else {
                    System.out.println("Removing inactive curse: " + curseId + " from player: " + player.m_7755_().getString());
                }
            } catch (Exception e) {
                System.out.println("Removing invalid curse: " + curseId + " from player: " + player.m_7755_().getString());
            }
        }

        // Update the curses list with only valid active curses
        ListTag newCursesList = new ListTag();
        for (String curse : validCurses) {
            newCursesList.add(StringTag.m_129297_(curse));
        }
        // The rebuilt list keeps the original order and replaces the old one, and the
        // MythicalItems compound is written back with it.
        modData.m_128365_("Curses", newCursesList);
        playerData.m_128365_("MythicalItems", modData);
    }
}
