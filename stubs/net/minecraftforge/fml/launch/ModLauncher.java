// Stand-in for Forge FML's loader: finds and starts one mod the way FML does, for a server or a client.
package net.minecraftforge.fml.launch;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.JeiRuntime;
import mezz.jei.api.IModPlugin;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import zone.rong.mixinbooter.ILateMixinLoader;
import zone.rong.mixinbooter.MixinBooter;

/**
 * Boots one named mod, where FML loads every mod it finds and runs more lifecycle phases, such as
 * construction and load complete.
 */
public final class ModLauncher {
    private static final String DEFAULT_MOD = "com.dallelix.mekextras.MekanismExtras";
    private static Side booted;
    private static Object mod;
    private static JeiRuntime jei;
    private static List<String> mixinConfigs;

    private ModLauncher() {
    }

    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && args[0].equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER;
        boot(side, args.length > 1 ? args[1] : DEFAULT_MOD);
        System.out.println(report());
    }

    public static void boot(Side side) {
        boot(side, DEFAULT_MOD);
    }

    /** Starts the mod once per JVM; later calls do nothing. */
    public static synchronized void boot(Side side, String modClass) {
        if (booted != null) {
            return;
        }
        booted = side;
        // The game logs through its own log4j setup; here the API's simple logger stands in for it.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        try {
            // These ids count as loaded even if no such mod exists, unlike FML.
            Loader.declare("mekanism", "mekanismgenerators", "mekceumoremachine", "jei", "mixinbooter");
            // FML scans the mod's classes without loading them: late mixin loaders and JEI plugins.
            List<ILateMixinLoader> loaders = new ArrayList<>();
            List<String> plugins = new ArrayList<>();
            // Only class folders under the mod class's package are read; FML scans whole mod
            // files.
            for (ClassNode node : scan(modClass.substring(0, modClass.lastIndexOf('.')).replace('.', '/'))) {
                String name = node.name.replace('/', '.');
                if (node.interfaces.contains("zone/rong/mixinbooter/ILateMixinLoader")) {
                    loaders.add((ILateMixinLoader) Class.forName(name).getConstructor().newInstance());
                }
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals("Lmezz/jei/api/JEIPlugin;"))) {
                    plugins.add(name);
                }
            }
            // Mixins are woven before the mod class or anything it names is loaded.
            mixinConfigs = MixinBooter.loadLate(loaders);

            Class<?> cls = Class.forName(modClass);
            Mod annotation = cls.getAnnotation(Mod.class);
            Loader.declare(annotation.modid());
            mod = cls.getConstructor().newInstance();
            for (Field field : cls.getDeclaredFields()) {
                // The annotation's value is ignored, so every such field gets this mod; FML reads
                // the value as the id of the mod to inject.
                if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
                }
            }
            fire(new FMLPreInitializationEvent());
            // Only these three registries get events; Forge fires one for every registry.
            register(ForgeRegistries.BLOCKS);
            register(ForgeRegistries.ITEMS);
            register(ForgeRegistries.RECIPES);
            if (side == Side.CLIENT) {
                MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
                // The game bakes one model for every model location the mods asked for.
                RegistrySimple<ModelResourceLocation, IBakedModel> models = new RegistrySimple<>();
                for (ModelResourceLocation location : ModelLoader.getModelLocations()) {
                    // Each location gets an empty model; the game bakes one from resource files.
                    models.func_82595_a(location, new IBakedModel() {
                    });
                }
                MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(models));
            }
            fire(new FMLInitializationEvent());
            fire(new FMLPostInitializationEvent());
            if (side == Side.CLIENT) {
                for (String plugin : plugins) {
                    // Only the last plugin's runtime is kept; JEI loads all plugins into one.
                    jei = JeiRuntime.load((IModPlugin) Class.forName(plugin).getConstructor().newInstance());
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("The mod failed to start", e);
        }
    }

    public static JeiRuntime jei() {
        return jei;
    }

    private static <T> void register(IForgeRegistry<T> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
    }

    private static void fire(Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** What the mod registered, in the mod's own namespace. */
    public static String report() {
        String modid = mod.getClass().getAnnotation(Mod.class).modid();
        StringBuilder out = new StringBuilder("Started " + modid + " on the " + booted + " side\n");
        out.append("  mixin configs: ").append(mixinConfigs).append('\n');
        out.append("  blocks: ").append(count(ForgeRegistries.BLOCKS, modid)).append('\n');
        out.append("  items: ").append(count(ForgeRegistries.ITEMS, modid)).append('\n');
        out.append("  recipes: ").append(count(ForgeRegistries.RECIPES, modid)).append('\n');
        out.append("  tile entities: ").append(GameRegistry.getTileEntityIds().stream().filter(id -> id.func_110624_b().equals(modid)).count()).append('\n');
        out.append("  world generators: ").append(GameRegistry.getWorldGenerators().size()).append('\n');
        if (booted == Side.CLIENT) {
            out.append("  item models: ").append(ModelLoader.getModelLocations().size()).append('\n');
            out.append("  tile renderers: ").append(ClientRegistry.getRenderers().size()).append('\n');
            if (jei != null) out.append(jei.describe());
        }
        return out.toString();
    }

    private static long count(IForgeRegistry<?> registry, String modid) {
        return registry.getKeys().stream().filter(key -> key.func_110624_b().equals(modid)).count();
    }

    /** The classes under a package, read from every class folder the class loader sees. */
    private static List<ClassNode> scan(String pkg) throws IOException {
        List<ClassNode> found = new ArrayList<>();
        for (URL url : Collections.list(ModLauncher.class.getClassLoader().getResources(pkg))) {
            try (Stream<Path> files = Files.walk(Paths.get(URI.create(url.toString())))) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    found.add(node);
                }
            }
        }
        return found;
    }
}
