/*
 * Defines a crafting recipe for five mod items, where each result has a fixed 3x3 pattern that
 * needs soul shards carrying a "KilledPlayer" name, and each shard must name a different player.
 * The constructor builds a nine-slot ingredient list from the result item. matches first checks
 * the per-level one-time flags in MythicalItemsModData, then sends the grid to the pattern method
 * for that result item. markCrafted sets those same flags, and the nested Serializer builds
 * recipes from JSON or from a network buffer.
 */
package net.mcreator.mythicalitems.recipes;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.mythicalitems.MythicalItemsModData;
import net.mcreator.mythicalitems.init.MythicalItemsModItems;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class UniqueSoulShardRecipe implements CraftingRecipe {
	/**
	 * Identifier passed in by the serializer and returned unchanged by m_6423_.
	 */
	private final ResourceLocation id;
	/**
	 * The result item decides which pattern matches checks, which ingredient list is built and
	 * which one-time flag is read or set; a result item outside the five known items never
	 * matches.
	 */
	private final ItemStack result;
	/**
	 * When true, matches reads a per-level flag, and markCrafted sets it, for the result item;
	 * when false, neither touches MythicalItemsModData.
	 */
	private final boolean oneTimeOnly;
	/**
	 * Used only by the network writer, which sends it as the last field.
	 */
	private final String recipeName;
	/**
	 * Built once from the result item rather than read from JSON or the buffer, so both sides of
	 * the network rebuild the same list.
	 */
	private final NonNullList<Ingredient> ingredients;

	/**
	 * The ingredient list is derived here, so the result stack must already be set before the
	 * recipe can report its ingredients.
	 */
	public UniqueSoulShardRecipe(ResourceLocation id, ItemStack result, boolean oneTimeOnly, String recipeName) {
		this.id = id;
		this.result = result;
		this.oneTimeOnly = oneTimeOnly;
		this.recipeName = recipeName;
		this.ingredients = createPlaceholderIngredients(result.m_41720_());
	}

	/**
	 * Fills a nine-entry list in row-major order (index = row * 3 + col) to mirror the pattern
	 * that the matching match method checks. Any result item outside the five branches keeps the
	 * fill value in all nine entries.
	 */
	private NonNullList<Ingredient> createPlaceholderIngredients(Item resultItem) {
		NonNullList<Ingredient> ingredientList = NonNullList.m_122780_(9, Ingredient.f_43901_);

		// Add placeholder ingredients based on the result item
		if (resultItem == MythicalItemsModItems.LEGEND_APPLE.get()) {
			ingredientList.set(0, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(1, Ingredient.m_43929_(Items.f_42437_));
			ingredientList.set(2, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(3, Ingredient.m_43929_(Items.f_42437_));
			ingredientList.set(4, Ingredient.m_43929_(Items.f_42686_));
			ingredientList.set(5, Ingredient.m_43929_(Items.f_42437_));
			ingredientList.set(6, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(7, Ingredient.m_43929_(Items.f_42437_));
			ingredientList.set(8, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
		} else if (resultItem == MythicalItemsModItems.LIFE_FRAGMENT.get()) {
			ingredientList.set(0, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(1, Ingredient.m_43929_(Items.f_42747_));
			ingredientList.set(2, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(3, Ingredient.m_43929_(Items.f_42747_));
			ingredientList.set(4, Ingredient.m_43929_(Items.f_220211_));
			ingredientList.set(5, Ingredient.m_43929_(Items.f_42747_));
			ingredientList.set(6, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(7, Ingredient.m_43929_(Items.f_42747_));
			ingredientList.set(8, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
		} else if (resultItem == MythicalItemsModItems.LIGHTNING_SWORD.get()) {
			ingredientList.set(0, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(1, Ingredient.m_43929_(Items.f_42713_));
			ingredientList.set(2, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(3, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(4, Ingredient.m_43929_(Items.f_42364_));
			ingredientList.set(5, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			// Indexes 6 and 8 (bottom corners) keep the fill value because
			// matchesLightningSwordRecipe rejects any item there.
			ingredientList.set(6, Ingredient.f_43901_);
			ingredientList.set(7, Ingredient.m_43929_(Items.f_151041_));
			ingredientList.set(8, Ingredient.f_43901_);
		} else if (resultItem == MythicalItemsModItems.GAMBLERS_DREAM.get()) {
			// For this pattern and the next, the four corners (0, 2, 6, 8) keep the fill value,
			// because the matching methods reject items placed there.
			ingredientList.set(0, Ingredient.f_43901_);
			ingredientList.set(1, Ingredient.m_43929_(Items.f_42065_));
			ingredientList.set(2, Ingredient.f_43901_);
			ingredientList.set(3, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(4, Ingredient.m_43929_(Items.f_186363_));
			ingredientList.set(5, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(6, Ingredient.f_43901_);
			ingredientList.set(7, Ingredient.m_43929_(MythicalItemsModItems.WITHER_BONE.get()));
			ingredientList.set(8, Ingredient.f_43901_);
		} else if (resultItem == MythicalItemsModItems.WITHERED_AXE.get()) {
			ingredientList.set(0, Ingredient.f_43901_);
			ingredientList.set(1, Ingredient.m_43929_(Items.f_42686_));
			ingredientList.set(2, Ingredient.f_43901_);
			ingredientList.set(3, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(4, Ingredient.m_43929_(MythicalItemsModItems.WITHER_BONE.get()));
			ingredientList.set(5, Ingredient.m_43929_(MythicalItemsModItems.SOUL_SHARD.get()));
			ingredientList.set(6, Ingredient.f_43901_);
			ingredientList.set(7, Ingredient.m_43929_(MythicalItemsModItems.WITHER_BONE.get()));
			ingredientList.set(8, Ingredient.f_43901_);
		}

		return ingredientList;
	}

	/**
	 * The one-time flags are read before the grid is examined, so a result already crafted in this
	 * level is refused whatever the grid holds. A null level skips that check completely.
	 */
	public boolean matches(CraftingContainer inv, Level level) {
		if (level != null && oneTimeOnly) {
			if (result.m_41720_() == MythicalItemsModItems.LEGEND_APPLE.get()
					&& MythicalItemsModData.isLegendaryAppleCrafted(level)) {
				return false;
			}
			if (result.m_41720_() == MythicalItemsModItems.LIFE_FRAGMENT.get()
					&& MythicalItemsModData.isLifeFragmentCrafted(level)) {
				return false;
			}
			if (result.m_41720_() == MythicalItemsModItems.LIGHTNING_SWORD.get()
					&& MythicalItemsModData.isLightningSwordCrafted(level)) {
				return false;
			}
			if (result.m_41720_() == MythicalItemsModItems.GAMBLERS_DREAM.get()
					&& MythicalItemsModData.isGamblersDreamCrafted(level)) {
				return false;
			}
			if (result.m_41720_() == MythicalItemsModItems.WITHERED_AXE.get()
					&& MythicalItemsModData.isWitheredAxeCrafted(level)) {
				return false;
			}
		}
		// The name is passed to every pattern method; because it is null, their comparison against
		// the crafting player never rejects a shard.
		String craftingPlayerName = getCraftingPlayerName(inv);
		if (result.m_41720_() == MythicalItemsModItems.LEGEND_APPLE.get()) {
			return matchesLegendAppleRecipe(inv, level, craftingPlayerName);
		} else if (result.m_41720_() == MythicalItemsModItems.LIFE_FRAGMENT.get()) {
			return matchesLifeFragmentRecipe(inv, level, craftingPlayerName);
		} else if (result.m_41720_() == MythicalItemsModItems.LIGHTNING_SWORD.get()) {
			return matchesLightningSwordRecipe(inv, level, craftingPlayerName);
		} else if (result.m_41720_() == MythicalItemsModItems.GAMBLERS_DREAM.get()) {
			return matchesGamblersDreamRecipe(inv, level, craftingPlayerName);
		} else if (result.m_41720_() == MythicalItemsModItems.WITHERED_AXE.get()) {
			return matchesWitheredAxeRecipe(inv, level, craftingPlayerName);
		}
		// Reached only when the result item is none of the five known items.
		return false;
	}

	/**
	 * Returns null for every container.
	 */
	private String getCraftingPlayerName(CraftingContainer inv) {
		return null;
	}

	/**
	 * Every slot is filled in this pattern: corners hold shards, the four edges hold
	 * Items.f_42437_ and the center holds Items.f_42686_. Empty slots are skipped rather than
	 * rejected, so a missing item only shows up as a short count in the final check.
	 */
	private boolean matchesLegendAppleRecipe(CraftingContainer inv, Level level, String craftingPlayerName) {
		Set<String> players = new HashSet<>();
		int soulShards = 0;
		int goldenApples = 0;
		boolean netherStar = false;
		for (int slot = 0; slot < inv.m_6643_(); slot++) {
			ItemStack stack = inv.m_8020_(slot);
			// Maps a slot index to grid coordinates, assuming a 3-wide container; for example slot
			// 5 gives row 1, col 2 (middle right).
			int row = slot / 3;
			int col = slot % 3;
			if (stack.m_41619_())
				continue;
			// Corner slots 0, 2, 6 and 8: each must be a shard with a stored name, and the name
			// must not repeat among the shards already seen.
			if (((row == 0 || row == 2) && (col == 0 || col == 2))) {
				if (stack.m_41720_() != MythicalItemsModItems.SOUL_SHARD.get())
					return false;
				String playerName = getPlayerName(stack);
				if (playerName == null)
					return false;
				// A null craftingPlayerName means no crafting-player comparison takes place.
				if (craftingPlayerName != null && playerName.equals(craftingPlayerName))
					return false;
				// HashSet.add returns false for a name already present, so two shards from the
				// same player reject the whole grid.
				if (!players.add(playerName))
					return false;
				soulShards++;
			} else if ((row == 0 || row == 2) && col == 1) {
				if (stack.m_41720_() != Items.f_42437_)
					return false;
				goldenApples++;
			} else if (row == 1 && (col == 0 || col == 2)) {
				if (stack.m_41720_() != Items.f_42437_)
					return false;
				goldenApples++;
			} else if (row == 1 && col == 1) {
				if (stack.m_41720_() != Items.f_42686_)
					return false;
				netherStar = true;
			}
		}
		// Counts confirm that no slot was left empty; for example, three named shards plus four
		// apples plus the center item gives soulShards == 3 and returns false.
		return soulShards == 4 && goldenApples == 4 && netherStar;
	}

	/**
	 * Same layout and duplicate-name rules as the legendary apple pattern, with Items.f_42747_ on
	 * the four edges and Items.f_220211_ in the center.
	 */
	private boolean matchesLifeFragmentRecipe(CraftingContainer inv, Level level, String craftingPlayerName) {
		Set<String> players = new HashSet<>();
		int soulShards = 0;
		int totems = 0;
		boolean compass = false;
		for (int slot = 0; slot < inv.m_6643_(); slot++) {
			ItemStack stack = inv.m_8020_(slot);
			int row = slot / 3;
			int col = slot % 3;
			if (stack.m_41619_())
				continue;
			if (((row == 0 || row == 2) && (col == 0 || col == 2))) {
				if (stack.m_41720_() != MythicalItemsModItems.SOUL_SHARD.get())
					return false;
				String playerName = getPlayerName(stack);
				if (playerName == null)
					return false;
				if (craftingPlayerName != null && playerName.equals(craftingPlayerName))
					return false;
				if (!players.add(playerName))
					return false;
				soulShards++;
			} else if ((row == 0 || row == 2) && col == 1) {
				if (stack.m_41720_() != Items.f_42747_)
					return false;
				totems++;
			} else if (row == 1 && (col == 0 || col == 2)) {
				if (stack.m_41720_() != Items.f_42747_)
					return false;
				totems++;
			} else if (row == 1 && col == 1) {
				if (stack.m_41720_() != Items.f_220211_)
					return false;
				compass = true;
			}
		}
		return soulShards == 4 && totems == 4 && compass;
	}

	/**
	 * Shards fill both side columns of the top two rows (slots 0, 2, 3, 5), while the middle
	 * column holds three distinct items. The bottom corners must be empty.
	 */
	private boolean matchesLightningSwordRecipe(CraftingContainer inv, Level level, String craftingPlayerName) {
		Set<String> players = new HashSet<>();
		boolean trident = false;
		boolean conduit = false;
		boolean lightningRod = false;
		for (int slot = 0; slot < inv.m_6643_(); slot++) {
			ItemStack stack = inv.m_8020_(slot);
			int row = slot / 3;
			int col = slot % 3;
			if (stack.m_41619_())
				continue;
			// Rows 0 and 1 with column 0 or 2 cover slots 0, 2, 3 and 5.
			if (((row == 0 || row == 1) && (col == 0 || col == 2))) {
				if (stack.m_41720_() != MythicalItemsModItems.SOUL_SHARD.get())
					return false;
				String playerName = getPlayerName(stack);
				if (playerName == null)
					return false;
				if (craftingPlayerName != null && playerName.equals(craftingPlayerName))
					return false;
				if (!players.add(playerName))
					return false;
			} else if (row == 0 && col == 1) {
				if (stack.m_41720_() != Items.f_42713_)
					return false;
				trident = true;
			} else if (row == 1 && col == 1) {
				if (stack.m_41720_() != Items.f_42364_)
					return false;
				conduit = true;
			} else if (row == 2 && col == 1) {
				if (stack.m_41720_() != Items.f_151041_)
					return false;
				lightningRod = true;
			} else {
				// The bottom-left and bottom-right slots must stay empty.
				return false;
			}
		}
		// With no counter, players.size() == 4 confirms that all four shard slots held distinct
		// names; three filled shard slots give 3 and fail.
		return players.size() == 4 && trident && conduit && lightningRod;
	}

	/**
	 * Only the cross-shaped slots (1, 3, 4, 5, 7) may hold items, and two distinct named shards
	 * sit in the middle row beside Items.f_186363_.
	 */
	private boolean matchesGamblersDreamRecipe(CraftingContainer inv, Level level, String craftingPlayerName) {
		Set<String> players = new HashSet<>();
		boolean beacon = false;
		boolean othersideDisc = false;
		boolean witherBoneBottom = false;
		for (int slot = 0; slot < inv.m_6643_(); slot++) {
			ItemStack stack = inv.m_8020_(slot);
			int row = slot / 3;
			int col = slot % 3;
			if (stack.m_41619_())
				continue;
			if (row == 0 && col == 1) {
				if (stack.m_41720_() != Items.f_42065_)
					return false;
				beacon = true;
			} else if ((row == 1 && col == 0) || (row == 1 && col == 2)) {
				if (stack.m_41720_() != MythicalItemsModItems.SOUL_SHARD.get())
					return false;
				String playerName = getPlayerName(stack);
				if (playerName == null)
					return false;
				if (craftingPlayerName != null && playerName.equals(craftingPlayerName))
					return false;
				if (!players.add(playerName))
					return false;
			} else if (row == 1 && col == 1) {
				if (stack.m_41720_() != Items.f_186363_)
					return false;
				othersideDisc = true;
			} else if (row == 2 && col == 1) {
				if (stack.m_41720_() != MythicalItemsModItems.WITHER_BONE.get())
					return false;
				witherBoneBottom = true;
			} else {
				// The four corners must stay empty.
				return false;
			}
		}
		// players.size() == 2 requires both side slots of the middle row to hold shards with
		// different names.
		return players.size() == 2 && beacon && othersideDisc && witherBoneBottom;
	}

	/**
	 * Uses the same cross layout as the Gambler's Dream pattern, but with Items.f_42686_ on top
	 * and WITHER_BONE in both the center and the bottom middle.
	 */
	private boolean matchesWitheredAxeRecipe(CraftingContainer inv, Level level, String craftingPlayerName) {
		Set<String> players = new HashSet<>();
		boolean witherBoneCenter = false;
		boolean witherBoneBottom = false;
		boolean netherStarTop = false;
		for (int slot = 0; slot < inv.m_6643_(); slot++) {
			ItemStack stack = inv.m_8020_(slot);
			int row = slot / 3;
			int col = slot % 3;
			if (stack.m_41619_())
				continue;
			if (row == 0 && col == 1) {
				if (stack.m_41720_() != Items.f_42686_)
					return false;
				netherStarTop = true;
			} else if ((row == 1 && col == 0) || (row == 1 && col == 2)) {
				if (stack.m_41720_() != MythicalItemsModItems.SOUL_SHARD.get())
					return false;
				String playerName = getPlayerName(stack);
				if (playerName == null)
					return false;
				if (craftingPlayerName != null && playerName.equals(craftingPlayerName))
					return false;
				if (!players.add(playerName))
					return false;
			} else if (row == 1 && col == 1) {
				if (stack.m_41720_() != MythicalItemsModItems.WITHER_BONE.get())
					return false;
				witherBoneCenter = true;
			} else if (row == 2 && col == 1) {
				if (stack.m_41720_() != MythicalItemsModItems.WITHER_BONE.get())
					return false;
				witherBoneBottom = true;
			} else {
				// The four corners must stay empty.
				return false;
			}
		}
		return players.size() == 2 && netherStarTop && witherBoneCenter && witherBoneBottom;
	}

	/**
	 * Returns the stored "KilledPlayer" string, or null when the stack has no tag or no such key.
	 * Callers treat null as an unusable shard and reject the grid.
	 */
	private String getPlayerName(ItemStack stack) {
		if (stack.m_41782_() && stack.m_41783_().m_128441_("KilledPlayer")) {
			return stack.m_41783_().m_128461_("KilledPlayer");
		}
		return null;
	}

	/**
	 * Passing a null level makes matches skip the one-time flags and check only the pattern. For a
	 * non-matching grid the method returns ItemStack.f_41583_; for a match it returns the value of
	 * result.m_41777_() rather than the stored result field itself.
	 */
	public ItemStack assemble(CraftingContainer inv) {
		return matches(inv, null) ? result.m_41777_() : ItemStack.f_41583_;
	}

	/**
	 * Sets the flag that matches reads for this result, so later matches calls in the same level
	 * return false. The method does nothing when oneTimeOnly is false, the level is null or the
	 * result is none of the five items.
	 */
	public void markCrafted(Level level) {
		if (oneTimeOnly && level != null) {
			if (result.m_41720_() == MythicalItemsModItems.LEGEND_APPLE.get()) {
				MythicalItemsModData.setLegendaryAppleCrafted(level, true);
			} else if (result.m_41720_() == MythicalItemsModItems.LIFE_FRAGMENT.get()) {
				MythicalItemsModData.setLifeFragmentCrafted(level, true);
			} else if (result.m_41720_() == MythicalItemsModItems.LIGHTNING_SWORD.get()) {
				MythicalItemsModData.setLightningSwordCrafted(level, true);
			} else if (result.m_41720_() == MythicalItemsModItems.GAMBLERS_DREAM.get()) {
				MythicalItemsModData.setGamblersDreamCrafted(level, true);
			} else if (result.m_41720_() == MythicalItemsModItems.WITHERED_AXE.get()) {
				MythicalItemsModData.setWitheredAxeCrafted(level, true);
			}
		}
	}

	@Override
	public boolean m_8004_(int width, int height) {
		// Every pattern addresses nine slots through slot / 3 and slot % 3, so grids smaller than
		// 3 by 3 are refused.
		return width >= 3 && height >= 3;
	}

	@Override
	public ItemStack m_8043_() {
		return result;
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return Serializer.INSTANCE;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return RecipeType.f_44107_;
	}

	@Override
	public NonNullList<Ingredient> m_7527_() {
		return ingredients;
	}

	public boolean m_5598_() {
		return false;
	}

	/**
	 * The container is cast to CraftingContainer, so any other Container type throws
	 * ClassCastException here; the same cast happens in the next method.
	 */
	public ItemStack m_5874_(Container inv) {
		return assemble((CraftingContainer) inv);
	}

	public boolean m_5818_(Container inv, Level level) {
		return matches((CraftingContainer) inv, level);
	}

	/**
	 * Converts between JSON or network data and recipe instances; the ingredient list never
	 * travels because the constructor rebuilds it.
	 */
	public static class Serializer implements RecipeSerializer<UniqueSoulShardRecipe> {
		public static final Serializer INSTANCE = new Serializer();
		/**
		 * Namespace "mythical_items" with path "unique_soul_shard_recipe".
		 */
		public static final ResourceLocation ID = new ResourceLocation("mythical_items", "unique_soul_shard_recipe");

		/**
		 * Reads the "result" object, whose "item" string is required and whose "count" defaults to
		 * 1. The top-level "one_time_only" flag defaults to true when absent. The recipe name
		 * comes from the recipe id, not from the JSON.
		 */
		@Override
		public UniqueSoulShardRecipe m_6729_(ResourceLocation id, JsonObject json) {
			JsonObject resultJson = GsonHelper.m_13930_(json, "result");
			String resultItem = GsonHelper.m_13906_(resultJson, "item");
			int count = GsonHelper.m_13824_(resultJson, "count", 1);
			// The registry lookup result goes straight into the ItemStack; an unknown id is not
			// rejected here.
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(resultItem));
			return new UniqueSoulShardRecipe(id, new ItemStack(item, count),
					GsonHelper.m_13855_(json, "one_time_only", true), id.m_135815_());
		}

		/**
		 * Reads the fields in the exact order m_6178_ writes them (stack, boolean, string);
		 * changing either order breaks the recipe on the receiving side.
		 */
		@Override
		public UniqueSoulShardRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			return new UniqueSoulShardRecipe(id, buf.m_130267_(), buf.readBoolean(), buf.m_130277_());
		}

		/**
		 * Writes the result stack, then oneTimeOnly, then recipeName, matching the read order
		 * above.
		 */
		@Override
		public void m_6178_(FriendlyByteBuf buf, UniqueSoulShardRecipe recipe) {
			buf.m_130055_(recipe.result);
			buf.writeBoolean(recipe.oneTimeOnly);
			buf.m_130070_(recipe.recipeName);
		}
	}
}
