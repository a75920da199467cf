// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * Only NETHERITE exists here; the game's Tiers also has wood, stone, iron, diamond and gold.
 */
public enum Tiers implements Tier {
    NETHERITE(4, 2031, 9.0F, 4.0F, 15);

    private final int level, uses, enchantmentValue;
    private final float speed, damage;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
    }

    public int m_6609_() {
        return uses;
    }

    public float m_6624_() {
        return speed;
    }

    public float m_6631_() {
        return damage;
    }

    public int m_6604_() {
        return level;
    }

    public int m_6601_() {
        return enchantmentValue;
    }

    /**
     * Always empty here, whereas the game repairs netherite tools with netherite ingots.
     */
    public Ingredient m_6282_() {
        return Ingredient.f_43901_;
    }
}
