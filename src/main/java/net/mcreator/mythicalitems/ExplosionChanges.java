/*
 * Changes how explosions and a few player actions behave. onExplosionDetonate takes every dropped
 * item out of an explosion's reach except items in COMMON_TERRAIN_ITEMS, so those are the only
 * drops it can destroy. The three interaction handlers run at HIGHEST priority and cancel three
 * actions: using glowstone on a respawn anchor in the overworld, right-clicking an end crystal and
 * attacking an end crystal. The item set is filled once in the static initializer and is only read
 * after that.
 */
package net.mcreator.mythicalitems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ExplosionChanges {

    /**
     * Matches on the Item itself, so a whole item type is covered whatever the stack size or data.
     */
    private static final Set<Item> COMMON_TERRAIN_ITEMS = new HashSet<>();

    static {
        // Adding an item here lets explosions destroy its dropped stacks, and items left out
        // survive. Repeated entries would be ignored by the set.
        COMMON_TERRAIN_ITEMS.add(Items.f_42594_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41905_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42170_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41958_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42064_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151048_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151034_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151035_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42329_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42382_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42435_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151064_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42276_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42093_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41830_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41831_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41856_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42252_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41832_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41837_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41839_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41838_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41840_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41841_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41842_);
        COMMON_TERRAIN_ITEMS.add(Items.f_220179_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42647_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42753_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42700_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42794_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42795_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42796_);
        COMMON_TERRAIN_ITEMS.add(Items.f_220174_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41896_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41898_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41897_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41899_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41900_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41901_);
        COMMON_TERRAIN_ITEMS.add(Items.f_220178_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41983_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42199_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42048_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42755_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42051_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42049_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42050_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42102_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151047_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151054_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42413_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151050_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151051_);
        COMMON_TERRAIN_ITEMS.add(Items.f_151052_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42416_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42404_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42733_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42578_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42577_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42398_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42405_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42732_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42620_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42619_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41909_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41911_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41910_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41867_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42452_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41904_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42027_);
        COMMON_TERRAIN_ITEMS.add(Items.f_41995_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42460_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42095_);
        COMMON_TERRAIN_ITEMS.add(Items.f_42691_);
    }

    /**
     * Registers this instance on the Forge event bus.
     */
    public ExplosionChanges() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Edits the list of entities that the detonating explosion will act on.
     */
    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // An entity removed from this list is left out of the explosion's effect on entities.
        event.getAffectedEntities().removeIf(entity -> {
            // Only item entities are filtered. Players, mobs and other entities stay in the list
            // and are affected as usual.
            if (entity instanceof ItemEntity itemEntity) {
                Item item = itemEntity.m_32055_().m_41720_();
                // Returns true, which removes the entity, for items not in the set. A dropped
                // stack of a listed item stays exposed and can be destroyed, and any other stack
                // is spared.
                return !COMMON_TERRAIN_ITEMS.contains(item);
            }
            return false;
        });
    }

    /**
     * HIGHEST priority lets the cancel happen before normal-priority listeners act on the click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerInteractBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = player.f_19853_;
        BlockPos pos = event.getPos();

        // Only holding glowstone against a respawn anchor in the overworld is refused. The
        // same action in any other dimension, or with the other hand's item, is allowed.
        if (level.m_46472_() == Level.f_46428_ && level.m_8055_(pos).m_60734_() == Blocks.f_50724_) {
            // Only this held item causes a refusal. Any other item, or an empty hand, leaves the
            // anchor usable.
            if (player.m_21120_(event.getHand()).m_41720_() == Items.f_42054_) {
                // Both calls are needed: cancelling stops the use, and FAIL is reported as the
                // interaction's result in place of the default.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        // Any EndCrystal is refused, in any dimension and whatever the player holds.
        if (event.getTarget() instanceof EndCrystal) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        }
    }

    /**
     * Paired with the handler above, so a player can neither right-click nor hit an end crystal.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttackEntity(AttackEntityEvent event) {
        // Cancelling the attack event stops this swing from reaching the crystal.
        if (event.getTarget() instanceof EndCrystal) {
            event.setCanceled(true);
        }
    }
}
