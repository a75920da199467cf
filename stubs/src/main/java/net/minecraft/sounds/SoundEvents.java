// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * The game registers each of these in its sound event registry; these stub constants are plain
 * objects registered nowhere.
 */
public class SoundEvents {
    public static final SoundEvent f_11757_ = new SoundEvent(new ResourceLocation("item.chorus_fruit.teleport")); // CHORUS_FRUIT_TELEPORT
    public static final SoundEvent f_11871_ = new SoundEvent(new ResourceLocation("entity.experience_orb.pickup")); // EXPERIENCE_ORB_PICKUP
    public static final SoundEvent f_11913_ = new SoundEvent(new ResourceLocation("entity.generic.explode")); // GENERIC_EXPLODE
    public static final SoundEvent f_12321_ = new SoundEvent(new ResourceLocation("entity.player.burp")); // PLAYER_BURP
    public static final SoundEvent f_12419_ = new SoundEvent(new ResourceLocation("entity.silverfish.ambient")); // SILVERFISH_AMBIENT
    public static final SoundEvent f_12421_ = new SoundEvent(new ResourceLocation("entity.silverfish.hurt")); // SILVERFISH_HURT
    public static final SoundEvent f_12513_ = new SoundEvent(new ResourceLocation("item.totem.use")); // TOTEM_USE
    public static final SoundEvent f_12554_ = new SoundEvent(new ResourceLocation("entity.wither.ambient")); // WITHER_AMBIENT
    public static final SoundEvent f_12556_ = new SoundEvent(new ResourceLocation("entity.wither.death")); // WITHER_DEATH
    public static final SoundEvent f_12557_ = new SoundEvent(new ResourceLocation("entity.wither.hurt")); // WITHER_HURT
    public static final SoundEvent f_12558_ = new SoundEvent(new ResourceLocation("entity.wither.shoot")); // WITHER_SHOOT
}
