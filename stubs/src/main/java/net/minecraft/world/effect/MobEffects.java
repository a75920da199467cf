// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla effects used by the mod, each a distinct object registered under its id. */
public class MobEffects {
    public static final MobEffect f_19595_ = reg("hero_of_the_village"); // HERO_OF_THE_VILLAGE
    public static final MobEffect f_19596_ = reg("speed"); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = reg("slowness"); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19600_ = reg("strength"); // DAMAGE_BOOST
    public static final MobEffect f_19604_ = reg("nausea"); // CONFUSION
    public static final MobEffect f_19605_ = reg("regeneration"); // REGENERATION
    public static final MobEffect f_19606_ = reg("resistance"); // DAMAGE_RESISTANCE
    public static final MobEffect f_19607_ = reg("fire_resistance"); // FIRE_RESISTANCE
    public static final MobEffect f_19609_ = reg("invisibility"); // INVISIBILITY
    public static final MobEffect f_19612_ = reg("hunger"); // HUNGER
    public static final MobEffect f_19613_ = reg("weakness"); // WEAKNESS
    public static final MobEffect f_19614_ = reg("poison"); // POISON
    public static final MobEffect f_19615_ = reg("wither"); // WITHER
    public static final MobEffect f_19616_ = reg("health_boost"); // HEALTH_BOOST
    public static final MobEffect f_19617_ = reg("absorption"); // ABSORPTION
    public static final MobEffect f_19619_ = reg("glowing"); // GLOWING

    private static MobEffect reg(String id) {
        MobEffect effect = new MobEffect(MobEffectCategory.NEUTRAL, 0);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(id), effect);
        return effect;
    }
}
