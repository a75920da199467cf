// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.decoration.GlowItemFrame;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.vehicle.MinecartHopper;
import net.minecraft.world.level.Level;

/**
 * Only ten types exist here and none goes through a registry, unlike the game, which registers
 * every type.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>("lightning_bolt", LightningBolt::new);
    public static final EntityType<WitherSkeleton> f_20497_ = new EntityType<>("wither_skeleton", WitherSkeleton::new);
    public static final EntityType<Silverfish> f_20523_ = new EntityType<>("silverfish", Silverfish::new);
    public static final EntityType<Villager> VILLAGER = new EntityType<>("villager", Villager::new);
    public static final EntityType<WitherBoss> WITHER = new EntityType<>("wither", WitherBoss::new);
    public static final EntityType<Arrow> ARROW = new EntityType<>("arrow", Arrow::new);
    public static final EntityType<EndCrystal> END_CRYSTAL = new EntityType<>("end_crystal", EndCrystal::new);
    public static final EntityType<ItemFrame> ITEM_FRAME = new EntityType<>("item_frame", ItemFrame::new);
    public static final EntityType<GlowItemFrame> GLOW_ITEM_FRAME = new EntityType<>("glow_item_frame", GlowItemFrame::new);
    public static final EntityType<MinecartHopper> HOPPER_MINECART = new EntityType<>("hopper_minecart", MinecartHopper::new);

    private final String id;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String id, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /** A new entity of this type in the level, not yet added to it. */
    public T m_20615_(Level level) {
        return factory.apply(this, level);
    }

    public String toString() {
        return id;
    }
}
