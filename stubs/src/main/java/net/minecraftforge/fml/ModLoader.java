// Stand-in for the Forge 43 mod loader, written from this mod's calls; not Forge's code.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Finds the mods on the classpath (each root that holds META-INF/mods.toml), constructs each @Mod
 * class with its own mod bus, registers the @Mod.EventBusSubscriber classes and fills the registries.
 */
public class ModLoader {
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/");
    private static boolean loaded;

    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        // the vanilla registries come first, as the game's bootstrap does
        Items.f_41852_.getClass();
        MobEffects.f_19619_.getClass();
        try {
            for (Path root : modRoots()) {
                List<Class<?>> classes = modClasses(root);
                IEventBus modBus = IEventBus.create();
                new FMLJavaModLoadingContext(modBus);
                for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) c.getDeclaredConstructor().newInstance();
                for (Class<?> c : classes) {
                    // The annotation's modid is ignored, so every annotated class in this root is
                    // registered, whereas Forge only registers a subscriber when the modid matches
                    // the mod being loaded.
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub != null) (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
                // RegisterEvent goes out only for the four registries in ForgeRegistries.ALL,
                // while Forge posts one for every registry, vanilla ones included.
                ForgeRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /** The classpath roots (folders or jars) that hold META-INF/mods.toml. */
    public static List<Path> modRoots() {
        List<Path> roots = new ArrayList<>();
        try {
            // Only the classpath is searched, while Forge also loads mod jars from the mods
            // folder.
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                if (url.getProtocol().equals("jar")) {
                    String jar = url.toString().substring(4, url.toString().indexOf("!/"));
                    roots.add(FileSystems.newFileSystem(Path.of(new URL(jar).toURI()), Map.of()).getPath("/"));
                } else {
                    roots.add(Path.of(url.toURI()).getParent().getParent());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private static List<Class<?>> modClasses(Path root) throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (HOST_PACKAGES.stream().anyMatch(name::startsWith)) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return classes;
    }
}
