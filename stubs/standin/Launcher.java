// Stand-in for the host: the start. It does Forge's part in loading the mod on the client and no
// more: constructs the @Mod class, registers its client subscribers on the mod bus, fills the
// registries, posts the client setup, loads lang, tags and recipes from the classpath, opens a
// world a player joins (running the JEI plug-in as JEI does then) and prints what it saw.
// The game folder comes from the setting standin.gameDir (default run/).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.registry.registries.RegistrarManager;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.standin.JeiRuntime;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static final List<Class<?>> JEI_PLUGINS = new ArrayList<>();
    private static boolean booted;
    private static JeiRuntime jei;

    private Launcher() {
    }

    public static void main(String[] args) {
        boot();
        Minecraft minecraft = openWorld("Player");
        report(minecraft);
    }

    /** Loads the mod as Forge does on the client; once per process. */
    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        loadLanguage();
        List<IEventBus> modBuses = new ArrayList<>();
        for (Class<?> modClass : ClasspathResources.annotated(Mod.class)) {
            String modId = modClass.getAnnotation(Mod.class).value();
            IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
            construct(modClass);
            for (Class<?> subscriber : ClasspathResources.annotated(Mod.EventBusSubscriber.class)) {
                Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // Only subscribers that name this mod's id, the MOD bus and the current side are
                // registered; Forge also treats a subscriber without modid as the mod's own and
                // puts FORGE-bus subscribers on the game's bus, both of which this skips.
                if (info.modid().equals(modId) && info.bus() == Mod.EventBusSubscriber.Bus.MOD
                        && Arrays.asList(info.value()).contains(Platform.getEnv())) {
                    modBus.register(subscriber);
                }
            }
            modBuses.add(modBus);
        }
        // On each registerAll callback, every mod bus gets a RegisterEvent that names no registry,
        // whereas Forge posts one event per registry carrying its key.
        RegistrarManager.registerAll(key -> modBuses.forEach(bus -> bus.post(new RegisterEvent())));
        // Only the client setup is posted; Forge also posts FMLCommonSetupEvent and other
        // lifecycle events around it.
        modBuses.forEach(bus -> bus.post(new FMLClientSetupEvent()));
        loadItemTags();
        JEI_PLUGINS.addAll(ClasspathResources.annotated(JeiPlugin.class));
    }

    /** Opens a new world with its recipes, in which a player of that name joins; answers the client. */
    public static Minecraft openWorld(String playerName) {
        boot();
        RecipeManager recipes = RecipeManager.fromClasspath();
        ServerLevel serverLevel = new ServerLevel(recipes);
        ClientLevel clientLevel = new ClientLevel(new RecipeManager());
        serverLevel.connect(clientLevel);
        ServerPlayer serverPlayer = new ServerPlayer(serverLevel, playerName);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.joinWorld(clientLevel, new LocalPlayer(clientLevel, playerName), serverLevel, serverPlayer);
        join(serverPlayer);
        recipes.sendTo(clientLevel.m_7465_());
        List<IModPlugin> plugins = new ArrayList<>();
        JEI_PLUGINS.forEach(plugin -> plugins.add((IModPlugin) construct(plugin)));
        jei = JeiRuntime.load(plugins);
        return minecraft;
    }

    /** The player joins the server. */
    public static void join(ServerPlayer player) {
        PlayerEvent.PLAYER_JOIN.invoker().join(player);
    }

    /** What JEI holds for the world last opened. */
    public static JeiRuntime jei() {
        return jei;
    }

    private static Object construct(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + type, e);
        }
    }

    private static void loadLanguage() {
        // Only en_us files are read, whatever language the game would have chosen.
        for (String path : ClasspathResources.list("assets", "/lang/en_us.json")) {
            JsonObject json = JsonParser.parseString(ClasspathResources.read(path)).getAsJsonObject();
            Map<String, String> translations = new HashMap<>();
            json.entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
            Language.add(translations);
        }
    }

    /** Item tags from data/<ns>/tags/items/*.json (plain item ids). */
    private static void loadItemTags() {
        for (String path : ClasspathResources.list("data", ".json")) {
            String[] parts = path.split("/", 5);
            // Only plain item ids are taken, and any id not in the item registry throws;
            // Minecraft's tag files may also list other tags and use replace or optional entries.
            if (parts.length == 5 && parts[2].equals("tags") && parts[3].equals("items")) {
                String name = parts[4].substring(0, parts[4].length() - ".json".length());
                List<Item> items = new ArrayList<>();
                JsonParser.parseString(ClasspathResources.read(path)).getAsJsonObject().getAsJsonArray("values")
                        .forEach(value -> items.add(BuiltInRegistries.f_257033_.getOptional(new ResourceLocation(value.getAsString()))
                                .orElseThrow(() -> new IllegalStateException("Unknown item " + value + " in " + path))));
                BuiltInRegistries.f_257033_.bindTag(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(parts[1], name)), items);
            }
        }
    }

    private static void report(Minecraft minecraft) {
        System.out.println("Game folder: " + Platform.getGameFolder());
        for (Registry<?> registry : BuiltInRegistries.REGISTRATION_ORDER) {
            List<String> ids = modIds(registry);
            System.out.println("Registered " + registry.key().location().m_135815_() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.entries().values()) {
            System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\": " + tab.getDisplayItems().size() + " items");
        }
        List<String> recipes = minecraft.serverLevel.m_7465_().getRecipes().stream().map(r -> r.m_6423_().toString()).toList();
        System.out.println("Loaded " + recipes.size() + " recipes: " + String.join(", ", recipes));
        System.out.println("Block entity renderers: " + BlockEntityRenderers.providers().entrySet().stream()
                .map(e -> BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(e.getKey()) + " -> "
                        + e.getValue().create(new BlockEntityRendererProvider.Context()).getClass().getSimpleName())
                .collect(Collectors.joining(", ")));
        System.out.println("Menu screens: " + MenuScreens.factories().keySet().stream()
                .map(type -> String.valueOf(BuiltInRegistries.MENU.getKey(type))).collect(Collectors.joining(", ")));
        for (KeyMapping mapping : KeyMappingRegistry.mappings()) {
            System.out.println("Key mapping \"" + Component.m_237115_(mapping.getName()).getString() + "\" (key code "
                    + mapping.getDefaultKey() + ") in \"" + Component.m_237115_(mapping.getCategory()).getString() + "\"");
        }
        for (IRecipeCategory<?> category : jei.categories()) {
            System.out.println("JEI category \"" + category.getTitle().getString() + "\": " + jei.recipes(category.getRecipeType()).size()
                    + " recipes, catalysts " + jei.catalysts(category.getRecipeType()));
        }
        System.out.println(minecraft.serverPlayer.m_6302_() + " joined and was told:");
        minecraft.serverPlayer.messages().forEach(message -> System.out.println("  " + message.getString()));
    }

    private static List<String> modIds(Registry<?> registry) {
        return registry.entries().keySet().stream().filter(id -> !id.m_135827_().equals("minecraft")).map(ResourceLocation::toString).toList();
    }
}
