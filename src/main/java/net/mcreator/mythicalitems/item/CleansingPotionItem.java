/*
 * Defines a drinkable cleansing item. When a use finishes on the server, it first prunes the
 * player's stored curse ids, then calls PlayerDeathProcedure.removeRandomCurse, then applies 1
 * damage to the stack. The pruning reads the "Curses" string list under the "MythicalItems"
 * compound of the player's persistent data. It rewrites that list keeping only ids that resolve to
 * a registered MobEffect passing m_21023_ for the player, so any later reader of the list in the
 * same call sees no stale or malformed entries.
 */
package net.mcreator.mythicalitems.item;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.mythicalitems.procedures.PlayerDeathProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class CleansingPotionItem extends Item {

    public CleansingPotionItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41503_(1)
                .m_41491_(CreativeModeTab.f_40757_));
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);

        tooltip.add(Component.m_237113_("Distilled from the forgotten sanctuary")
                .m_130938_(style -> style.m_131140_(ChatFormatting.AQUA).m_131136_(true)));

        tooltip.add(Component.m_237113_("Drink to cleanse yourself from a random negative effect")
                .m_130938_(style -> style.m_131140_(ChatFormatting.GRAY).m_131136_(true)));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only a ServerPlayer on the side where f_46443_ is false gets any effect; every other
        // entity gets the stack back untouched.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            syncCursesWithActiveEffects(player);
            PlayerDeathProcedure.removeRandomCurse(player);
            stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
        }
        return stack;
    }

    private void syncCursesWithActiveEffects(ServerPlayer player) {
        CompoundTag playerData = player.getPersistentData();
        CompoundTag modData = playerData.m_128469_("MythicalItems");

        // Check if curses list exists
        if (!modData.m_128441_("Curses")) {
            // With no "Curses" key there is nothing to prune and nothing is written, so no empty
            // list is created.
            return;
        }

        // Get current curses list
        ListTag cursesList = modData.m_128437_("Curses", 8);
        List<String> validCurses = new ArrayList<>();

        // Check each curse in the stored list
        for (int i = 0; i < cursesList.size(); i++) {
            String curseId = cursesList.m_128778_(i);
            try {
                // A malformed id makes this constructor throw, and the catch drops it just like an
                // inactive one; both cases only print a line.
                ResourceLocation curseLocation = new ResourceLocation(curseId);
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(curseLocation);
                // For example, stored ["minecraft:poison", "minecraft:weakness"] with only poison
                // passing the check keeps just "minecraft:poison".
                if (effect != null && player.m_21023_(effect)) {
                    validCurses.add(curseId);
                } else {
                    System.out.println("Removing inactive curse: " + curseId + " from player: " + player.m_7755_().getString());
                }
            } catch (Exception e) {
                System.out.println("Removing invalid curse: " + curseId + " from player: " + player.m_7755_().getString());
            }
        }

        // Update NBT with only valid curses
        ListTag newCursesList = new ListTag();
        for (String curse : validCurses) {
            newCursesList.add(StringTag.m_129297_(curse));
        }
        modData.m_128365_("Curses", newCursesList);
        // Writing modData back keeps the update attached even if the compound read above was not
        // already stored in playerData.
        playerData.m_128365_("MythicalItems", modData);
    }
}
