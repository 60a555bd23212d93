// Stand-in for the host (Minecraft 1.20.1): the vanilla blocks the mod names (and air).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds only air, glass, the iron block and the planks, as plain Blocks with default properties,
 * while Minecraft's Blocks declares every vanilla block with its own class, strength and sound
 * settings.
 */
public final class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of().air());
    public static final Block f_50058_ = register("glass", BlockBehaviour.Properties.of().m_60955_());
    public static final Block f_50075_ = register("iron_block", BlockBehaviour.Properties.of());
    public static final Block f_50705_ = register("oak_planks", BlockBehaviour.Properties.of());
    public static final Block f_50741_ = register("spruce_planks", BlockBehaviour.Properties.of());
    public static final Block f_50742_ = register("birch_planks", BlockBehaviour.Properties.of());
    public static final Block f_50743_ = register("jungle_planks", BlockBehaviour.Properties.of());
    public static final Block f_50744_ = register("acacia_planks", BlockBehaviour.Properties.of());
    public static final Block f_50745_ = register("dark_oak_planks", BlockBehaviour.Properties.of());
    public static final Block f_220865_ = register("mangrove_planks", BlockBehaviour.Properties.of());
    public static final Block f_50655_ = register("crimson_planks", BlockBehaviour.Properties.of());
    public static final Block f_50656_ = register("warped_planks", BlockBehaviour.Properties.of());
    public static final Block f_244477_ = register("bamboo_planks", BlockBehaviour.Properties.of());
    public static final Block f_271304_ = register("cherry_planks", BlockBehaviour.Properties.of());

    private Blocks() {
    }

    public static void bootstrap() {
    }

    /** Registers the block and, but for air, its block item under the same id. */
    private static Block register(String name, BlockBehaviour.Properties properties) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        Block block = BuiltInRegistries.BLOCK.register(id, new Block(properties));
        // This also registers the BlockItem, which Minecraft leaves to its Items class; Blocks
        // there registers the block alone.
        if (!properties.isAir()) {
            BuiltInRegistries.f_257033_.register(id, new BlockItem(block, new Item.Properties()));
        }
        return block;
    }
}
