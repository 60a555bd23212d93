/*
 * Declares every block of the mod as a static RegistrySupplier field and queues each one on a
 * single Architectury DeferredRegister under the "fetzisdisplays" namespace. Field initializers
 * run top to bottom when the class is first touched. Each initializer calls register or
 * registerWithoutItem, which hand a name and a block-building lambda to FetzisDisplaysUtil
 * together with the shared BLOCKS register and its Registrar. register also passes the item
 * register from itemInit and appends the result to BlockList, giving other code an ordered list of
 * every block that was given an item. init then submits the queued entries through
 * BLOCKS.register(), and because calling init forces the static initializer first, every field is
 * queued by that time.
 */
package io.github.lorrilin.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.lorrilin.FetzisDisplays;
import io.github.lorrilin.blocks.GlassCloche;
import io.github.lorrilin.blocks.HorizontalWallHolder;
import io.github.lorrilin.blocks.HorseArmorStand;
import io.github.lorrilin.blocks.KatanaStand;
import io.github.lorrilin.blocks.VerticalRackA;
import io.github.lorrilin.blocks.VerticalRackB;
import io.github.lorrilin.blocks.VerticalRackC;
import io.github.lorrilin.blocks.VerticalRackD;
import io.github.lorrilin.blocks.VerticalWallHolder;
import io.github.lorrilin.blocks.Workbench;
import io.github.lorrilin.util.FetzisDisplaysIdentifier;
import io.github.lorrilin.util.FetzisDisplaysUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds only static state, and the order of its fields matters. BLOCKS, BLOCK_REGISTRAR and
 * BlockList must be initialized before any block field, because each block field's initializer
 * reads them through register.
 */
public class blockInit
{
    /**
     * The one deferred register shared by all blocks, created for the "fetzisdisplays" namespace
     * with the key Registries.f_256747_. It has to stay declared above the block fields. Static
     * initializers run in textual order, so if it were moved below them, the helpers would read it
     * as null when the first block is queued.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create("fetzisdisplays", Registries.f_256747_);
    /**
     * Taken once from BLOCKS and passed beside it to both helpers, so every block goes through the
     * same Registrar instance. Like BLOCKS, it must be initialized before the first block field
     * runs.
     */
    public static final Registrar<Block> BLOCK_REGISTRAR = BLOCKS.getRegistrar();

    /**
     * Collects the supplier of every block queued through register, in field declaration order, so
     * the index of a block here matches its position in this file. registerWithoutItem does not
     * append here, so WORKBENCH_SAW is absent. This list must also be initialized before the first
     * register call, otherwise BlockList.add would throw a NullPointerException during class
     * initialization.
     */
    public static final List<RegistrySupplier<Block>> BlockList = new ArrayList<>();

    //GlassCloches
    public static final RegistrySupplier<Block> GLASS_CLOCHE_BLACK = register("glass_cloche_black", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    /**
     * All sixteen glass cloche colours build a GlassCloche from the identical property chain
     * copied from Blocks.f_50058_, so only the registry name tells them apart. Each lambda
     * constructs a new block every time it is invoked. Other code should read the block through
     * the RegistrySupplier field rather than by calling the lambda.
     */
    public static final RegistrySupplier<Block> GLASS_CLOCHE_BLUE = register("glass_cloche_blue", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_BROWN = register("glass_cloche_brown", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_CYAN = register("glass_cloche_cyan", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    /**
     * The colours are queued in alphabetical order. Gray is the fifth cloche, so it sits at
     * BlockList index 4: black 0, blue 1, brown 2, cyan 3, gray 4.
     */
    public static final RegistrySupplier<Block> GLASS_CLOCHE_GRAY = register("glass_cloche_gray", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_GREEN = register("glass_cloche_green", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_LIGHT_BLUE = register("glass_cloche_light_blue", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_LIGHT_GRAY = register("glass_cloche_light_gray", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    /**
     * Lime is index 8, after light_blue at 6 and light_gray at 7. Inserting a new colour here
     * would shift the index of every later entry in BlockList.
     */
    public static final RegistrySupplier<Block> GLASS_CLOCHE_LIME = register("glass_cloche_lime", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_MAGENTA = register("glass_cloche_magenta", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_ORANGE = register("glass_cloche_orange", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_PINK = register("glass_cloche_pink", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_PURPLE = register("glass_cloche_purple", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_RED = register("glass_cloche_red", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> GLASS_CLOCHE_WHITE = register("glass_cloche_white", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

    /**
     * Yellow is the last cloche queued, so it takes BlockList index 15, and the oak katana stand
     * right after it takes index 16.
     */
    public static final RegistrySupplier<Block> GLASS_CLOCHE_YELLOW = register("glass_cloche_yellow", ()-> new GlassCloche(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_().m_280606_().m_60988_()));

// Katana Stands

    public static final RegistrySupplier<Block> KATANA_STAND_OAK = register("katana_stand_oak", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Unlike the wall holders and racks, each katana stand wood copies properties from its own
     * source block, here Blocks.f_50742_, while oak uses Blocks.f_50705_. The rest of the property
     * chain is the same as for the cloches.
     */
    public static final RegistrySupplier<Block> KATANA_STAND_BIRCH = register("katana_stand_birch", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50742_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> KATANA_STAND_SPRUCE = register("katana_stand_spruce", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50741_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> KATANA_STAND_DARK_OAK = register("katana_stand_dark_oak", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50745_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> KATANA_STAND_ACACIA = register("katana_stand_acacia", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50744_).m_60955_().m_280606_().m_60988_()));

    /**
     * Mangrove copies from Blocks.f_220865_. Its properties therefore come from a different block
     * than the oak stand's, while the class and the three chained calls are unchanged.
     */
    public static final RegistrySupplier<Block> KATANA_STAND_MANGROVE = register("katana_stand_mangrove", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_220865_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> KATANA_STAND_CRIMSON = register("katana_stand_crimson", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50655_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> KATANA_STAND_WARPED = register("katana_stand_warped", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50656_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> KATANA_STAND_JUNGLE = register("katana_stand_jungle", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50743_).m_60955_().m_280606_().m_60988_()));

    /**
     * Bamboo and cherry use Blocks.f_244477_ and Blocks.f_271304_. Adding another wood means
     * adding a new line with its own source block and a new registry name.
     */
    public static final RegistrySupplier<Block> KATANA_STAND_BAMBOO = register("katana_stand_bamboo", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_244477_).m_60955_().m_280606_().m_60988_()));

    /**
     * Cherry closes this group of eleven katana stands, which fill BlockList indices 16 through
     * 26.
     */
    public static final RegistrySupplier<Block> KATANA_STAND_CHERRY = register("katana_stand_cherry", ()-> new KatanaStand(BlockBehaviour.Properties.m_60926_(Blocks.f_271304_).m_60955_().m_280606_().m_60988_()));

// Horizontal WallArmorHolder

    public static final RegistrySupplier<Block> OAK_HORIZONTAL_WALL_HOLDER = register("oak_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Every horizontal wall holder copies from Blocks.f_50705_, whatever wood its name carries.
     * All eleven therefore share the same properties and differ only in registry name.
     */
    public static final RegistrySupplier<Block> BIRCH_HORIZONTAL_WALL_HOLDER = register("birch_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> SPRUCE_HORIZONTAL_WALL_HOLDER = register("spruce_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> DARK_OAK_HORIZONTAL_WALL_HOLDER = register("dark_oak_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> ACACIA_HORIZONTAL_WALL_HOLDER = register("acacia_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> MANGROVE_HORIZONTAL_WALL_HOLDER = register("mangrove_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CRIMSON_HORIZONTAL_WALL_HOLDER = register("crimson_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> WARPED_HORIZONTAL_WALL_HOLDER = register("warped_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> JUNGLE_HORIZONTAL_WALL_HOLDER = register("jungle_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> BAMBOO_HORIZONTAL_WALL_HOLDER = register("bamboo_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * This group holds indices 27 through 37 in BlockList: oak at 27, then one index per wood,
     * ending with cherry at 37.
     */
    public static final RegistrySupplier<Block> CHERRY_HORIZONTAL_WALL_HOLDER = register("cherry_horizontal_wall_holder", ()-> new HorizontalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

// Vertical WallArmorHolder

    public static final RegistrySupplier<Block> OAK_VERTICAL_WALL_HOLDER = register("oak_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * The vertical holders repeat the horizontal pattern with the same eleven wood names,
     * construct VerticalWallHolder, and again copy every variant from Blocks.f_50705_.
     */
    public static final RegistrySupplier<Block> BIRCH_VERTICAL_WALL_HOLDER = register("birch_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> SPRUCE_VERTICAL_WALL_HOLDER = register("spruce_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> DARK_OAK_VERTICAL_WALL_HOLDER = register("dark_oak_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> ACACIA_VERTICAL_WALL_HOLDER = register("acacia_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> MANGROVE_VERTICAL_WALL_HOLDER = register("mangrove_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CRIMSON_VERTICAL_WALL_HOLDER = register("crimson_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> WARPED_VERTICAL_WALL_HOLDER = register("warped_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> JUNGLE_VERTICAL_WALL_HOLDER = register("jungle_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> BAMBOO_VERTICAL_WALL_HOLDER = register("bamboo_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Vertical holders occupy BlockList indices 38 through 48.
     */
    public static final RegistrySupplier<Block> CHERRY_VERTICAL_WALL_HOLDER = register("cherry_vertical_wall_holder", ()-> new VerticalWallHolder(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

//VerticalRacks Style A

    public static final RegistrySupplier<Block> OAK_VERTICAL_RACK_A = register("oak_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Rack styles A to D each use their own class, VerticalRackA to VerticalRackD, with the same
     * eleven wood names and all copied from Blocks.f_50705_. Style A fills indices 49 through 59.
     */
    public static final RegistrySupplier<Block> BIRCH_VERTICAL_RACK_A = register("birch_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> SPRUCE_VERTICAL_RACK_A = register("spruce_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> DARK_OAK_VERTICAL_RACK_A = register("dark_oak_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> ACACIA_VERTICAL_RACK_A = register("acacia_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> MANGROVE_VERTICAL_RACK_A = register("mangrove_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CRIMSON_VERTICAL_RACK_A = register("crimson_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> WARPED_VERTICAL_RACK_A = register("warped_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> JUNGLE_VERTICAL_RACK_A = register("jungle_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> BAMBOO_VERTICAL_RACK_A = register("bamboo_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Cherry rack A is index 59, and the oak style B rack after it starts the next run at 60.
     */
    public static final RegistrySupplier<Block> CHERRY_VERTICAL_RACK_A = register("cherry_vertical_rack_a", ()-> new VerticalRackA(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

// VerticalRacks Style B

    public static final RegistrySupplier<Block> OAK_VERTICAL_RACK_B = register("oak_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Style B occupies BlockList indices 60 through 70.
     */
    public static final RegistrySupplier<Block> BIRCH_VERTICAL_RACK_B = register("birch_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> SPRUCE_VERTICAL_RACK_B = register("spruce_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> DARK_OAK_VERTICAL_RACK_B = register("dark_oak_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> ACACIA_VERTICAL_RACK_B = register("acacia_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> MANGROVE_VERTICAL_RACK_B = register("mangrove_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CRIMSON_VERTICAL_RACK_B = register("crimson_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> WARPED_VERTICAL_RACK_B = register("warped_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> JUNGLE_VERTICAL_RACK_B = register("jungle_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> BAMBOO_VERTICAL_RACK_B = register("bamboo_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CHERRY_VERTICAL_RACK_B = register("cherry_vertical_rack_b", ()-> new VerticalRackB(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

// VerticalRacks Style C

    public static final RegistrySupplier<Block> OAK_VERTICAL_RACK_C = register("oak_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Style C occupies BlockList indices 71 through 81.
     */
    public static final RegistrySupplier<Block> BIRCH_VERTICAL_RACK_C = register("birch_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> SPRUCE_VERTICAL_RACK_C = register("spruce_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> DARK_OAK_VERTICAL_RACK_C = register("dark_oak_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> ACACIA_VERTICAL_RACK_C = register("acacia_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> MANGROVE_VERTICAL_RACK_C = register("mangrove_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CRIMSON_VERTICAL_RACK_C = register("crimson_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> WARPED_VERTICAL_RACK_C = register("warped_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> JUNGLE_VERTICAL_RACK_C = register("jungle_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> BAMBOO_VERTICAL_RACK_C = register("bamboo_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CHERRY_VERTICAL_RACK_C = register("cherry_vertical_rack_c", ()-> new VerticalRackC(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

// VerticalRacks Style D
    public static final RegistrySupplier<Block> OAK_VERTICAL_RACK_D = register("oak_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Style D occupies BlockList indices 82 through 92.
     */
    public static final RegistrySupplier<Block> BIRCH_VERTICAL_RACK_D = register("birch_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> SPRUCE_VERTICAL_RACK_D = register("spruce_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> DARK_OAK_VERTICAL_RACK_D = register("dark_oak_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> ACACIA_VERTICAL_RACK_D = register("acacia_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> MANGROVE_VERTICAL_RACK_D = register("mangrove_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CRIMSON_VERTICAL_RACK_D = register("crimson_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> WARPED_VERTICAL_RACK_D = register("warped_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> JUNGLE_VERTICAL_RACK_D = register("jungle_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> BAMBOO_VERTICAL_RACK_D = register("bamboo_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CHERRY_VERTICAL_RACK_D = register("cherry_vertical_rack_d", ()-> new VerticalRackD(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

// Horse Armor Stands
    public static final RegistrySupplier<Block> OAK_HORSE_ARMOR_STAND = register("oak_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Horse armor stands choose a source block per wood, the same one the katana stand of that
     * wood uses; for example, birch takes Blocks.f_50742_ in both groups.
     */
    public static final RegistrySupplier<Block> BIRCH_HORSE_ARMOR_STAND = register("birch_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50742_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> SPRUCE_HORSE_ARMOR_STAND = register("spruce_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50741_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> DARK_OAK_HORSE_ARMOR_STAND = register("dark_oak_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50745_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> ACACIA_HORSE_ARMOR_STAND = register("acacia_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50744_).m_60955_().m_280606_().m_60988_()));

    /**
     * Mangrove again takes Blocks.f_220865_, matching KATANA_STAND_MANGROVE. Changing the source
     * for one group does not change it for the other, because each line names its own.
     */
    public static final RegistrySupplier<Block> MANGROVE_HORSE_ARMOR_STAND = register("mangrove_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_220865_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> CRIMSON_HORSE_ARMOR_STAND = register("crimson_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50655_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> WARPED_HORSE_ARMOR_STAND = register("warped_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50656_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> JUNGLE_HORSE_ARMOR_STAND = register("jungle_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_50743_).m_60955_().m_280606_().m_60988_()));

    public static final RegistrySupplier<Block> BAMBOO_HORSE_ARMOR_STAND = register("bamboo_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_244477_).m_60955_().m_280606_().m_60988_()));

    /**
     * Cherry is index 103. The workbench that follows is the final BlockList entry at 104, giving
     * 105 entries in all: 16 cloches, eight groups of eleven, and one workbench.
     */
    public static final RegistrySupplier<Block> CHERRY_HORSE_ARMOR_STAND = register("cherry_horse_armor_stand", ()-> new HorseArmorStand(BlockBehaviour.Properties.m_60926_(Blocks.f_271304_).m_60955_().m_280606_().m_60988_()));

// Workbench

    public static final RegistrySupplier<Block> WORKBENCH = register("workbench", ()-> new Workbench(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_280606_().m_60988_()));

    /**
     * Queued through registerWithoutItem, so no item is made for it and it never enters BlockList.
     * It is a plain Block rather than a mod class, copies from Blocks.f_50075_, and uses only two
     * of the chained property calls, in the opposite order to the other entries. Anything that
     * iterates BlockList will not see it.
     */
    public static final RegistrySupplier<Block> WORKBENCH_SAW = registerWithoutItem("workbench_saw", ()-> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60988_().m_60955_()));

    /**
     * Queues a block together with a matching item. It wraps the name in FetzisDisplaysIdentifier
     * and passes it, with the supplier and both the block and item registers and registrars, to
     * FetzisDisplaysUtil.registerWithItem. It then stores the returned supplier in BlockList and
     * returns it to the calling field. The unchecked warning is suppressed because generics are
     * invariant: RegistrySupplier<T> converts to RegistrySupplier<Block> only through a cast, even
     * though T extends Block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Block> RegistrySupplier<T> register(final String name, final Supplier<T> block) {
        // Block entries go to BLOCKS from this class, while the item register and its registrar
        // come from itemInit. Only BLOCKS is submitted by init in this class.
        final RegistrySupplier<T> registeredBlock = FetzisDisplaysUtil.registerWithItem(blockInit.BLOCKS, blockInit.BLOCK_REGISTRAR, itemInit.ITEMS,
                itemInit.ITEM_REGISTRAR, new FetzisDisplaysIdentifier(name), block);
        // The cast changes only the static type, and the same supplier object is stored. Each call
        // appends exactly once, so after the whole class initializes, the list size equals the
        // number of register calls.
        BlockList.add((RegistrySupplier<Block>) registeredBlock);
        // Returning this same supplier keeps the field and its BlockList entry pointing at one
        // object. A block reached through either path is therefore the same registered entry.
        return registeredBlock;
    }

    /**
     * Does the same as register, but without the item register, the item registrar and the
     * BlockList append; in this class it is used only for WORKBENCH_SAW. The result keeps its
     * RegistrySupplier<T> type and is stored nowhere else, so no cast or warning suppression is
     * needed.
     */
    private static <T extends Block> RegistrySupplier<T> registerWithoutItem(final String name, final Supplier<T> block) {
        // The name is wrapped with FetzisDisplaysIdentifier exactly as in register, so item-less
        // entries are identified the same way as the others.
        return FetzisDisplaysUtil.registerWithoutItem(blockInit.BLOCKS, blockInit.BLOCK_REGISTRAR,
                new FetzisDisplaysIdentifier(name), block);
    }
    
    /**
     * Must be called for any block here to be submitted. Calling a static method first runs the
     * class's static initializer, so every field above has queued its supplier before
     * BLOCKS.register() executes.
     */
    public static void init()
    {
        // Logged at debug level through FetzisDisplays.LOGGER. It is therefore visible only when
        // debug output is enabled for that logger.
        FetzisDisplays.LOGGER.debug("[fetzisdisplays] Registered BLOCKS for fetzisdisplays");
        // Hands every supplier queued by the field initializers to Architectury, which registers
        // them for the "fetzisdisplays" namespace under the key given to BLOCKS.
        BLOCKS.register();
    }

}
