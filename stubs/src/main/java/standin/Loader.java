// Stand-in host: loads the mod as Forge's FML does (plain host code, written from the mod's calls).
package standin;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    private static Object mod;
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();

    /**
     * Loads the mod once (later calls only set the game folder): registers the static @SubscribeEvent methods of its
     * @Mod.EventBusSubscriber classes on the MOD or FORGE bus, constructs the @Mod class, then fires the registry
     * events (blocks, items, then the other registries in the order their DeferredRegisters were created) and the
     * setup events.
     */
    public static synchronized void load(Path gameDir) {
        FMLPaths.GAMEDIR.set(gameDir);
        if (mod != null) return;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            Class<?> modClass = null;
            for (Class<?> c : modClasses()) {
                // Only the last @Mod class found by name is constructed, whereas FML constructs
                // every @Mod class.
                if (c.isAnnotationPresent(Mod.class)) modClass = c;
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            if (modClass == null) throw new IllegalStateException("No @Mod class found");
            mod = modClass.getDeclaredConstructor().newInstance();
            Class.forName(CreativeModeTabs.class.getName());
        } catch (Exception e) {
            throw new RuntimeException("Mod loading failed", e);
        }
        Set<Registry<?>> registries = new LinkedHashSet<>(List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM));
        DeferredRegister.ALL.forEach(d -> registries.add(d.registry));
        // RegisterEvent goes only to blocks, items and registries with a DeferredRegister, whereas
        // Forge posts it for every registry.
        registries.forEach(r -> modBus.post(new RegisterEvent(r)));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        Registry<CreativeModeTab> tabs = BuiltInRegistries.get(Registries.f_279569_);
        for (ResourceLocation id : List.copyOf(tabs.keys())) {
            BuildCreativeModeTabContentsEvent e = new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, id));
            modBus.post(e);
            List<ItemStack> all = new ArrayList<>(tabs.m_7745_(id).buildContents());
            all.addAll(e.entries);
            TABS.put(e.getTabKey(), all);
        }
        // These client-side events are always posted here, whereas FML posts them only on a
        // physical client.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterGuiOverlaysEvent());
    }

    /** A tab's contents: its own displayItems, then what BuildCreativeModeTabContentsEvent added, in call order. */
    public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) { return TABS.getOrDefault(tab, List.of()); }

    /** The classes under com/zenmedex of every classpath root holding META-INF/mods.toml, by name. */
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader cl = Loader.class.getClassLoader();
        Set<String> names = new TreeSet<>();
        for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                }
            }
            Path root = Path.of(uri).getParent().getParent(), base = root.resolve("com/zenmedex");
            if (!Files.isDirectory(base)) continue;
            try (Stream<Path> files = Files.walk(base)) {
                files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                        .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.').replace('\\', '.')));
            }
        }
        List<Class<?>> out = new ArrayList<>();
        for (String n : names) out.add(Class.forName(n, false, cl));
        return out;
    }
}
