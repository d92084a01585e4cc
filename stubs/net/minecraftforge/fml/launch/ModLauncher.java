// Stand-in for Forge FML's loader: finds and starts one mod the way FML does, for a server or a client.
package net.minecraftforge.fml.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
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
import net.minecraftforge.fml.common.FMLCommonHandler;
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
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import zone.rong.mixinbooter.ILateMixinLoader;
import zone.rong.mixinbooter.MixinBooter;

public final class ModLauncher {
    public static final String DEFAULT_MOD = "com.dallelix.mekextras.MekanismExtras";
    private static Side booted;
    private static Object mod;
    private static JeiRuntime jei;
    private static List<String> mixinConfigs = List.of();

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

    /** Starts the mod once per JVM; a later call only checks that the side is the same. */
    public static synchronized void boot(Side side, String modClass) {
        if (booted != null) {
            if (booted != side) throw new IllegalStateException("Already started as " + booted);
            return;
        }
        booted = side;
        // The game logs through its own log4j setup; here the API's simple logger stands in for it.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        try {
            FMLCommonHandler.instance().setSide(side);
            Loader.declare("minecraft", "forge", "mekanism", "mekanismgenerators", "mekceumoremachine", "jei", "mixinbooter");
            // FML scans the mod's classes without loading them: late mixin loaders and JEI plugins.
            List<String> classes = scan(modClass.substring(0, modClass.indexOf('.')).replace('.', '/'));
            List<ILateMixinLoader> loaders = new ArrayList<>();
            List<String> plugins = new ArrayList<>();
            for (String name : classes) {
                ClassInfo info = ClassInfo.read(name);
                if (info.interfaces.contains("zone/rong/mixinbooter/ILateMixinLoader")) {
                    loaders.add((ILateMixinLoader) Class.forName(name.replace('/', '.')).getConstructor().newInstance());
                }
                if (info.annotations.contains("Lmezz/jei/api/JEIPlugin;")) plugins.add(name.replace('/', '.'));
            }
            // Mixins are woven before the mod class or anything it names is loaded.
            mixinConfigs = MixinBooter.loadLate(loaders);

            Class<?> cls = Class.forName(modClass);
            Mod annotation = cls.getAnnotation(Mod.class);
            Loader.declare(annotation.modid());
            mod = cls.getConstructor().newInstance();
            for (Field field : cls.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) continue;
                if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
                }
            }
            fire(new FMLPreInitializationEvent());
            register(ForgeRegistries.BLOCKS);
            register(ForgeRegistries.ITEMS);
            register(ForgeRegistries.RECIPES);
            if (side == Side.CLIENT) {
                MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
                // The game bakes one model for every model location the mods asked for.
                RegistrySimple<ModelResourceLocation, IBakedModel> models = new RegistrySimple<>();
                for (ModelResourceLocation location : ModelLoader.getModelLocations()) {
                    models.func_82595_a(location, new IBakedModel() {
                    });
                }
                MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(models));
            }
            fire(new FMLInitializationEvent());
            fire(new FMLPostInitializationEvent());
            if (side == Side.CLIENT) {
                for (String plugin : plugins) {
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

    /** Internal names of the classes under a package root, from every class folder the class loader sees. */
    private static List<String> scan(String root) throws IOException {
        List<String> found = new ArrayList<>();
        for (URL url : Collections.list(ModLauncher.class.getClassLoader().getResources(root))) {
            if (!url.getProtocol().equals("file")) continue;
            Path dir = Paths.get(URI.create(url.toString()));
            Path base = dir.getRoot().resolve(dir.subpath(0, dir.getNameCount() - Paths.get(root).getNameCount()));
            try (Stream<Path> files = Files.walk(dir)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    String name = base.relativize(p).toString().replace(java.io.File.separatorChar, '/');
                    found.add(name.substring(0, name.length() - ".class".length()));
                });
            }
        }
        return found;
    }

    private static final class ClassInfo extends ClassVisitor {
        final List<String> interfaces = new ArrayList<>();
        final List<String> annotations = new ArrayList<>();

        private ClassInfo() {
            super(Opcodes.ASM9);
        }

        static ClassInfo read(String name) throws IOException {
            ClassInfo info = new ClassInfo();
            try (InputStream in = ModLauncher.class.getClassLoader().getResourceAsStream(name + ".class")) {
                new ClassReader(in).accept(info, ClassReader.SKIP_CODE);
            }
            return info;
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.interfaces.addAll(List.of(interfaces));
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            annotations.add(descriptor);
            return null;
        }
    }
}
