// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /** The effect's translation key, which is what a server without a language shows. */
    public Component m_19482_() {
        String id = String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(this));
        return Component.m_237113_("effect." + id.replace(':', '.'));
    }
}
