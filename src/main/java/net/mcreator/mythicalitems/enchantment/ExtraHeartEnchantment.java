package net.mcreator.mythicalitems.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ExtraHeartEnchantment extends Enchantment {

    /**
     * The category limits this enchantment to armour. The slots passed in decide where it counts.
     */
    public ExtraHeartEnchantment(EquipmentSlot... slots) {
        super(Rarity.VERY_RARE, EnchantmentCategory.ARMOR, slots);
    }

    /**
     * The maximum level is 1, so only level 1 applies: minimum cost 22, maximum 22 + 38 = 60.
     */
    @Override
    public int m_6183_(int level) {
        // Define the minimum cost for the enchantment
        return 22 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        // Define the maximum cost for the enchantment
        return m_6183_(level) + 38;
    }

    @Override
    public int m_6586_() {
        // Define the maximum level of the enchantment
        return 1;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }

    @Override
    public boolean m_6591_() {
        // Specifies if the enchantment is treasure-only
        return false;
    }
}
