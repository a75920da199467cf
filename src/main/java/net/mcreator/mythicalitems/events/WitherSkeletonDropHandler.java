package net.mcreator.mythicalitems.events;

import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WitherSkeletonDropHandler {

    /**
     * HIGHEST priority makes this run before lower-priority handlers, so they see only the
     * replacement drops. The default skull, coal and bone drops are removed and the four rolls
     * that follow add items; anything else, such as gear the skeleton picked up, still drops.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDrops(LivingDropsEvent event) {
        // Check if the entity is a WitherSkeleton
        if (event.getEntity() instanceof WitherSkeleton) {
            // Remove the default skull drop
            event.getDrops().removeIf(itemEntity -> {
                ItemStack stack = itemEntity.m_32055_();
                return stack.m_41720_() == Items.f_42679_ || stack.m_150930_(Items.f_42679_);
            });

            // Remove the default coal and bone drops; the drops below replace them
            event.getDrops().removeIf(itemEntity -> itemEntity.m_32055_().m_150930_(Items.f_42413_) || itemEntity.m_32055_().m_150930_(Items.f_42500_));

            // Adjust drop chance based on looting level
            float baseDropChance = 0.15F;
            float lootingBonus = 0.02F;
            // With looting 3: 0.15 + 0.02 × 3 = 0.21.
            float totalDropChance = baseDropChance + (lootingBonus * event.getLootingLevel());

            // Random chance to drop the fragment. This prevents it from dropping every time.
            if (event.getEntity().f_19853_.f_46441_.m_188501_() < totalDropChance) {
                // All drops spawn at the skeleton's position.
                ItemEntity fragmentDrop = new ItemEntity(
                        event.getEntity().f_19853_,
                        event.getEntity().m_20185_(),
                        event.getEntity().m_20186_(),
                        event.getEntity().m_20189_(),
                        new ItemStack(MythicalItemsModItems.WITHER_SKULL_FRAGMENT.get())
                );
                fragmentDrop.m_32010_(10); // Setting pickup delay to 10 ticks
                event.getDrops().add(fragmentDrop);
            }

            // Much rarer WITHER_BONE drop, also scaled by looting
            float witherBoneDropChance = 0.0002F;
            float witherBoneLootingBonus = 0.01F;
            // Each looting level adds 50 times the base chance. Looting 3 gives 0.0002 + 0.03 =
            // 0.0302.
            float witherBoneTotalDropChance = witherBoneDropChance + (witherBoneLootingBonus * event.getLootingLevel());

            if (event.getEntity().f_19853_.f_46441_.m_188501_() < witherBoneTotalDropChance) {
                ItemEntity witherBoneDrop = new ItemEntity(
                        event.getEntity().f_19853_,
                        event.getEntity().m_20185_(),
                        event.getEntity().m_20186_(),
                        event.getEntity().m_20189_(),
                        new ItemStack(MythicalItemsModItems.WITHER_BONE.get())
                );
                witherBoneDrop.m_32010_(10);
                event.getDrops().add(witherBoneDrop);
            }

            // 33% chance for coal, plus 1% per looting level
            float coalDropChance = 0.33F + (0.01F * event.getLootingLevel());
            // Looting 3 gives 0.33 + 0.03 = 0.36. The bones roll below uses the same formula.
            if (event.getEntity().f_19853_.f_46441_.m_188501_() < coalDropChance) {
                ItemEntity coalDrop = new ItemEntity(
                        event.getEntity().f_19853_,
                        event.getEntity().m_20185_(),
                        event.getEntity().m_20186_(),
                        event.getEntity().m_20189_(),
                        new ItemStack(Items.f_42413_, 1 + event.getEntity().f_19853_.f_46441_.m_188503_(3)) // 1-3 coal
                );
                coalDrop.m_32010_(10);
                event.getDrops().add(coalDrop);
            }

            // 33% chance for bones, plus 1% per looting level
            float boneDropChance = 0.33F + (0.01F * event.getLootingLevel());
            if (event.getEntity().f_19853_.f_46441_.m_188501_() < boneDropChance) {
                ItemEntity boneDrop = new ItemEntity(
                        event.getEntity().f_19853_,
                        event.getEntity().m_20185_(),
                        event.getEntity().m_20186_(),
                        event.getEntity().m_20189_(),
                        new ItemStack(Items.f_42500_, 1 + event.getEntity().f_19853_.f_46441_.m_188503_(3)) // 1-3 bones
                );
                boneDrop.m_32010_(10);
                event.getDrops().add(boneDrop);
            }
        }
    }
}
