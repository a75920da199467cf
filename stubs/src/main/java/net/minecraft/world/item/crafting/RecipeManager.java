// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /**
     * Reads every data/<namespace>/recipes/*.json below the roots through the serializer named by
     * its "type", keyed by <namespace>:<file name>. Types with no serializer are skipped.
     */
    public void load(List<Path> roots) throws IOException {
        for (Path root : roots) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                    Path rel = data.relativize(file);
                    if (rel.getNameCount() != 3 || !rel.getName(1).toString().equals("recipes")) continue;
                    String name = rel.getName(2).toString();
                    ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), name.substring(0, name.length() - 5));
                    try (Reader reader = Files.newBufferedReader(file)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                        if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
                    }
                }
            }
        }
    }

    public Map<ResourceLocation, Recipe<?>> getRecipes() {
        return recipes;
    }

    /** The first recipe of the type that matches the container in that level. */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.values().stream().filter(r -> r.m_6671_() == type && r.m_5818_(container, level)).map(r -> (T) r).findFirst();
    }
}
