// Stand-in for the Forge 43 mod loader, written from this mod's calls; not Forge's code.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Only four registries exist in this stub, while Forge's class offers many more, such as BLOCKS,
 * and has no ALL list.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(Keys.ITEMS);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>(Keys.MOB_EFFECTS);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>(Keys.ENCHANTMENTS);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new IForgeRegistry<>(Keys.RECIPE_SERIALIZERS);

    /** The registries in the order the loader fills them. */
    public static final List<IForgeRegistry<?>> ALL = List.of(ITEMS, MOB_EFFECTS, ENCHANTMENTS, RECIPE_SERIALIZERS);

    public static class Keys {
        public static final ResourceKey<Registry<Item>> ITEMS = key("item");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<Enchantment>> ENCHANTMENTS = key("enchantment");
        public static final ResourceKey<Registry<RecipeSerializer<?>>> RECIPE_SERIALIZERS = key("recipe_serializer");

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.create(new ResourceLocation("root"), new ResourceLocation(name));
        }
    }
}
