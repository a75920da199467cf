// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla items used by the mod, each a distinct object registered under its id. */
public class Items {
    /**
     * Air is a plain Item in this stub, not the game's AirItem; ItemStack still treats it as empty
     * by identity.
     */
    public static final Item f_41852_ = reg("air"); // AIR
    public static final Item f_151034_ = reg("deepslate"); // DEEPSLATE
    public static final Item f_151035_ = reg("cobbled_deepslate"); // COBBLED_DEEPSLATE
    public static final Item f_151041_ = reg("lightning_rod"); // LIGHTNING_ROD
    public static final Item f_151047_ = reg("calcite"); // CALCITE
    public static final Item f_151048_ = reg("tuff"); // TUFF
    public static final Item f_151050_ = reg("raw_iron"); // RAW_IRON
    public static final Item f_151051_ = reg("raw_copper"); // RAW_COPPER
    public static final Item f_151052_ = reg("copper_ingot"); // COPPER_INGOT
    public static final Item f_151054_ = reg("dripstone_block"); // DRIPSTONE_BLOCK
    public static final Item f_151064_ = reg("rooted_dirt"); // ROOTED_DIRT
    public static final Item f_186363_ = reg("music_disc_otherside"); // MUSIC_DISC_OTHERSIDE
    public static final Item f_220174_ = reg("mangrove_planks"); // MANGROVE_PLANKS
    public static final Item f_220178_ = reg("mangrove_leaves"); // MANGROVE_LEAVES
    public static final Item f_220179_ = reg("mangrove_log"); // MANGROVE_LOG
    public static final Item f_220211_ = reg("recovery_compass"); // RECOVERY_COMPASS
    public static final Item f_41830_ = reg("sand"); // SAND
    public static final Item f_41831_ = reg("red_sand"); // RED_SAND
    public static final Item f_41832_ = reg("gravel"); // GRAVEL
    public static final Item f_41837_ = reg("oak_log"); // OAK_LOG
    public static final Item f_41838_ = reg("spruce_log"); // SPRUCE_LOG
    public static final Item f_41839_ = reg("birch_log"); // BIRCH_LOG
    public static final Item f_41840_ = reg("jungle_log"); // JUNGLE_LOG
    public static final Item f_41841_ = reg("acacia_log"); // ACACIA_LOG
    public static final Item f_41842_ = reg("dark_oak_log"); // DARK_OAK_LOG
    public static final Item f_41856_ = reg("sandstone"); // SANDSTONE
    public static final Item f_41867_ = reg("seagrass"); // SEAGRASS
    public static final Item f_41896_ = reg("oak_leaves"); // OAK_LEAVES
    public static final Item f_41897_ = reg("spruce_leaves"); // SPRUCE_LEAVES
    public static final Item f_41898_ = reg("birch_leaves"); // BIRCH_LEAVES
    public static final Item f_41899_ = reg("jungle_leaves"); // JUNGLE_LEAVES
    public static final Item f_41900_ = reg("acacia_leaves"); // ACACIA_LEAVES
    public static final Item f_41901_ = reg("dark_oak_leaves"); // DARK_OAK_LEAVES
    public static final Item f_41904_ = reg("glass"); // GLASS
    public static final Item f_41905_ = reg("stone"); // STONE
    public static final Item f_41909_ = reg("sugar_cane"); // SUGAR_CANE
    public static final Item f_41910_ = reg("kelp"); // KELP
    public static final Item f_41911_ = reg("bamboo"); // BAMBOO
    public static final Item f_41958_ = reg("granite"); // GRANITE
    public static final Item f_41983_ = reg("clay"); // CLAY
    public static final Item f_41995_ = reg("bricks"); // BRICKS
    public static final Item f_42027_ = reg("glass_pane"); // GLASS_PANE
    public static final Item f_42048_ = reg("netherrack"); // NETHERRACK
    public static final Item f_42049_ = reg("soul_sand"); // SOUL_SAND
    public static final Item f_42050_ = reg("soul_soil"); // SOUL_SOIL
    public static final Item f_42051_ = reg("basalt"); // BASALT
    public static final Item f_42054_ = reg("glowstone"); // GLOWSTONE
    public static final Item f_42064_ = reg("diorite"); // DIORITE
    public static final Item f_42065_ = reg("beacon"); // BEACON
    public static final Item f_42093_ = reg("mycelium"); // MYCELIUM
    public static final Item f_42095_ = reg("nether_bricks"); // NETHER_BRICKS
    public static final Item f_42102_ = reg("end_stone"); // END_STONE
    public static final Item f_42104_ = reg("dragon_egg"); // DRAGON_EGG
    public static final Item f_42170_ = reg("andesite"); // ANDESITE
    public static final Item f_42199_ = reg("terracotta"); // TERRACOTTA
    public static final Item f_42252_ = reg("red_sandstone"); // RED_SANDSTONE
    public static final Item f_42276_ = reg("grass_block"); // GRASS_BLOCK
    public static final Item f_42329_ = reg("dirt"); // DIRT
    public static final Item f_42364_ = reg("conduit"); // CONDUIT
    public static final Item f_42382_ = reg("coarse_dirt"); // COARSE_DIRT
    public static final Item f_42398_ = reg("stick"); // STICK
    public static final Item f_42404_ = reg("wheat_seeds"); // WHEAT_SEEDS
    public static final Item f_42405_ = reg("wheat"); // WHEAT
    public static final Item f_42413_ = reg("coal"); // COAL
    public static final Item f_42416_ = reg("iron_ingot"); // IRON_INGOT
    public static final Item f_42435_ = reg("podzol"); // PODZOL
    public static final Item f_42437_ = reg("enchanted_golden_apple"); // ENCHANTED_GOLDEN_APPLE
    public static final Item f_42452_ = reg("snowball"); // SNOWBALL
    public static final Item f_42455_ = reg("milk_bucket"); // MILK_BUCKET
    public static final Item f_42460_ = reg("brick"); // BRICK
    public static final Item f_42500_ = reg("bone"); // BONE
    public static final Item f_42577_ = reg("pumpkin_seeds"); // PUMPKIN_SEEDS
    public static final Item f_42578_ = reg("melon_seeds"); // MELON_SEEDS
    public static final Item f_42594_ = reg("cobblestone"); // COBBLESTONE
    public static final Item f_42616_ = reg("emerald"); // EMERALD
    public static final Item f_42619_ = reg("carrot"); // CARROT
    public static final Item f_42620_ = reg("potato"); // POTATO
    public static final Item f_42647_ = reg("oak_planks"); // OAK_PLANKS
    public static final Item f_42679_ = reg("wither_skeleton_skull"); // WITHER_SKELETON_SKULL
    public static final Item f_42686_ = reg("nether_star"); // NETHER_STAR
    public static final Item f_42691_ = reg("nether_brick"); // NETHER_BRICK
    public static final Item f_42700_ = reg("spruce_planks"); // SPRUCE_PLANKS
    public static final Item f_42713_ = reg("trident"); // TRIDENT
    public static final Item f_42732_ = reg("beetroot"); // BEETROOT
    public static final Item f_42733_ = reg("beetroot_seeds"); // BEETROOT_SEEDS
    public static final Item f_42747_ = reg("totem_of_undying"); // TOTEM_OF_UNDYING
    public static final Item f_42753_ = reg("birch_planks"); // BIRCH_PLANKS
    public static final Item f_42755_ = reg("blackstone"); // BLACKSTONE
    public static final Item f_42794_ = reg("jungle_planks"); // JUNGLE_PLANKS
    public static final Item f_42795_ = reg("acacia_planks"); // ACACIA_PLANKS
    public static final Item f_42796_ = reg("dark_oak_planks"); // DARK_OAK_PLANKS

    private static Item reg(String id) {
        // Every item here is a plain Item with default properties: a stack size of 64, no
        // durability and no food. So carrot, potato, beetroot and enchanted golden apple can't be
        // eaten in this stub. The trident has no durability, where the game gives it some.
        // Trident, totem of undying, milk bucket and the music disc stack to 64 here, though the
        // game stacks them only to 1. Snowballs also stack to 64 here instead of the game's 16.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
