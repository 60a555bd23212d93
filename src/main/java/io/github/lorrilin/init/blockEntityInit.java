/*
 * Registers the block entity types for the display blocks: one type per display family, each tied
 * to every wood or colour variant of its blocks, plus one for the single workbench block. Each
 * public field calls the private register helper while the class initialises, and that helper
 * queues an id and a lazy supplier with the registrar. The suppliers resolve blockInit's block
 * suppliers only when the registrar invokes them, so those block suppliers must be resolvable by
 * then. Calling init forces this class to load, and that is what runs every registration.
 */
package io.github.lorrilin.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.lorrilin.entity.custom.GlassClocheBlockEntity;
import io.github.lorrilin.entity.custom.HorizontalWallHolderBlockEntity;
import io.github.lorrilin.entity.custom.HorseArmorStandBlockEntity;
import io.github.lorrilin.entity.custom.KatanaStandBlockEntity;
import io.github.lorrilin.entity.custom.VerticalRackABlockEntity;
import io.github.lorrilin.entity.custom.VerticalRackBBlockEntity;
import io.github.lorrilin.entity.custom.VerticalRackCBlockEntity;
import io.github.lorrilin.entity.custom.VerticalRackDBlockEntity;
import io.github.lorrilin.entity.custom.VerticalWallHolderBlockEntity;
import io.github.lorrilin.entity.custom.WorkbenchBlockEntity;
import io.github.lorrilin.util.FetzisDisplaysIdentifier;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class blockEntityInit {
    /**
     * Declared ahead of every field below because Java runs static initialisers in source order;
     * each register call reads this registrar, so moving it lower would leave it null when the
     * first type is registered. Only the registrar view is kept; the DeferredRegister it came from
     * is not stored.
     */
    private static final Registrar<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create("fetzisdisplays", Registries.f_256922_).getRegistrar();
    /**
     * Eleven katana stand variants share this type, one per wood: oak, birch, spruce, dark oak,
     * acacia, mangrove, crimson, warped, jungle, bamboo and cherry. The builder takes the
     * constructor reference, which creates the block entity instances, and the blocks allowed to
     * carry this type; a variant left off the list is not accepted by it. The final m_58966_ call
     * with null yields the type the supplier returns.
     */
    public static RegistrySupplier<BlockEntityType<KatanaStandBlockEntity>>
            KATANA_STAND_ENTITY_TYPE = register(
            "katana_stand_entity",
            () -> BlockEntityType.Builder.m_155273_(KatanaStandBlockEntity::new,
                    blockInit.KATANA_STAND_OAK.get(),
                    blockInit.KATANA_STAND_BIRCH.get(),
                    blockInit.KATANA_STAND_SPRUCE.get(),
                    blockInit.KATANA_STAND_DARK_OAK.get(),
                    blockInit.KATANA_STAND_ACACIA.get(),
                    blockInit.KATANA_STAND_MANGROVE.get(),
                    blockInit.KATANA_STAND_CRIMSON.get(),
                    blockInit.KATANA_STAND_WARPED.get(),
                    blockInit.KATANA_STAND_JUNGLE.get(),
                    blockInit.KATANA_STAND_BAMBOO.get(),
                    blockInit.KATANA_STAND_CHERRY.get()).m_58966_(null)


    );
    /**
     * Sixteen colour variants share this type; a new cloche colour block has to be added here as
     * well as in blockInit, or this type will not accept it.
     */
    public static RegistrySupplier<BlockEntityType<GlassClocheBlockEntity>>
            GLASS_CLOCHE_ENTITY_TYPE = register(
            "glass_cloche_entity",
            () -> BlockEntityType.Builder.m_155273_(GlassClocheBlockEntity::new,
                    blockInit.GLASS_CLOCHE_RED.get(),
                    blockInit.GLASS_CLOCHE_BLACK.get(),
                    blockInit.GLASS_CLOCHE_BLUE.get(),
                    blockInit.GLASS_CLOCHE_BROWN.get(),
                    blockInit.GLASS_CLOCHE_CYAN.get(),
                    blockInit.GLASS_CLOCHE_GRAY.get(),
                    blockInit.GLASS_CLOCHE_GREEN.get(),
                    blockInit.GLASS_CLOCHE_LIGHT_BLUE.get(),
                    blockInit.GLASS_CLOCHE_LIGHT_GRAY.get(),
                    blockInit.GLASS_CLOCHE_LIME.get(),
                    blockInit.GLASS_CLOCHE_MAGENTA.get(),
                    blockInit.GLASS_CLOCHE_ORANGE.get(),
                    blockInit.GLASS_CLOCHE_PINK.get(),
                    blockInit.GLASS_CLOCHE_PURPLE.get(),
                    blockInit.GLASS_CLOCHE_WHITE.get(),
                    blockInit.GLASS_CLOCHE_YELLOW.get()).m_58966_(null)
    );


    /**
     * The field name omits holder, but the id passed to register is the full
     * horizontal_wall_holder_entity; code reaches the type through this field, while the id is
     * what ends up in the registry.
     */
    public static RegistrySupplier<BlockEntityType<HorizontalWallHolderBlockEntity>>
            HORIZONTAL_WALL_ENTITY_TYPE = register(
            "horizontal_wall_holder_entity",
            () -> BlockEntityType.Builder.m_155273_(HorizontalWallHolderBlockEntity::new,
                    blockInit.OAK_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.BIRCH_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.SPRUCE_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.DARK_OAK_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.ACACIA_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.MANGROVE_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.CRIMSON_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.WARPED_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.JUNGLE_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.BAMBOO_HORIZONTAL_WALL_HOLDER.get(),
                    blockInit.CHERRY_HORIZONTAL_WALL_HOLDER.get()).m_58966_(null)
    );

    /**
     * Mirrors the horizontal holder with the vertical blocks; the two orientations get separate
     * types, so each block is paired with its own entity class.
     */
    public static RegistrySupplier<BlockEntityType<VerticalWallHolderBlockEntity>>
            VERTICAL_WALL_ENTITY_TYPE = register(
            "vertical_wall_holder_entity",
            () -> BlockEntityType.Builder.m_155273_(VerticalWallHolderBlockEntity::new,
                    blockInit.OAK_VERTICAL_WALL_HOLDER.get(),
                    blockInit.BIRCH_VERTICAL_WALL_HOLDER.get(),
                    blockInit.SPRUCE_VERTICAL_WALL_HOLDER.get(),
                    blockInit.DARK_OAK_VERTICAL_WALL_HOLDER.get(),
                    blockInit.ACACIA_VERTICAL_WALL_HOLDER.get(),
                    blockInit.MANGROVE_VERTICAL_WALL_HOLDER.get(),
                    blockInit.CRIMSON_VERTICAL_WALL_HOLDER.get(),
                    blockInit.WARPED_VERTICAL_WALL_HOLDER.get(),
                    blockInit.JUNGLE_VERTICAL_WALL_HOLDER.get(),
                    blockInit.BAMBOO_VERTICAL_WALL_HOLDER.get(),
                    blockInit.CHERRY_VERTICAL_WALL_HOLDER.get()).m_58966_(null)
    );


    /**
     * Racks A to D are four separate registrations, each with its own block entity class and id
     * and the same eleven woods; adding a wood means adding it to all four lists.
     */
    public static RegistrySupplier<BlockEntityType<VerticalRackABlockEntity>>
            VERTICAL_RACK_A_ENTITY_TYPE = register(
            "vertical_rack_a_entity",
            () -> BlockEntityType.Builder.m_155273_(VerticalRackABlockEntity::new,
                    blockInit.OAK_VERTICAL_RACK_A.get(),
                    blockInit.BIRCH_VERTICAL_RACK_A.get(),
                    blockInit.SPRUCE_VERTICAL_RACK_A.get(),
                    blockInit.DARK_OAK_VERTICAL_RACK_A.get(),
                    blockInit.ACACIA_VERTICAL_RACK_A.get(),
                    blockInit.MANGROVE_VERTICAL_RACK_A.get(),
                    blockInit.CRIMSON_VERTICAL_RACK_A.get(),
                    blockInit.WARPED_VERTICAL_RACK_A.get(),
                    blockInit.JUNGLE_VERTICAL_RACK_A.get(),
                    blockInit.BAMBOO_VERTICAL_RACK_A.get(),
                    blockInit.CHERRY_VERTICAL_RACK_A.get()).m_58966_(null)
    );

    /**
     * Lists only the B version of each wood, since any block placed here is paired with
     * VerticalRackBBlockEntity.
     */
    public static RegistrySupplier<BlockEntityType<VerticalRackBBlockEntity>>
            VERTICAL_RACK_B_ENTITY_TYPE = register(
            "vertical_rack_b_entity",
            () -> BlockEntityType.Builder.m_155273_(VerticalRackBBlockEntity::new,
                    blockInit.OAK_VERTICAL_RACK_B.get(),
                    blockInit.BIRCH_VERTICAL_RACK_B.get(),
                    blockInit.SPRUCE_VERTICAL_RACK_B.get(),
                    blockInit.DARK_OAK_VERTICAL_RACK_B.get(),
                    blockInit.ACACIA_VERTICAL_RACK_B.get(),
                    blockInit.MANGROVE_VERTICAL_RACK_B.get(),
                    blockInit.CRIMSON_VERTICAL_RACK_B.get(),
                    blockInit.WARPED_VERTICAL_RACK_B.get(),
                    blockInit.JUNGLE_VERTICAL_RACK_B.get(),
                    blockInit.BAMBOO_VERTICAL_RACK_B.get(),
                    blockInit.CHERRY_VERTICAL_RACK_B.get()).m_58966_(null)
    );

    /**
     * Third rack variant, built the same way as A and B from the C blocks.
     */
    public static RegistrySupplier<BlockEntityType<VerticalRackCBlockEntity>>
            VERTICAL_RACK_C_ENTITY_TYPE = register(
            "vertical_rack_c_entity",
            () -> BlockEntityType.Builder.m_155273_(VerticalRackCBlockEntity::new,
                    blockInit.OAK_VERTICAL_RACK_C.get(),
                    blockInit.BIRCH_VERTICAL_RACK_C.get(),
                    blockInit.SPRUCE_VERTICAL_RACK_C.get(),
                    blockInit.DARK_OAK_VERTICAL_RACK_C.get(),
                    blockInit.ACACIA_VERTICAL_RACK_C.get(),
                    blockInit.MANGROVE_VERTICAL_RACK_C.get(),
                    blockInit.CRIMSON_VERTICAL_RACK_C.get(),
                    blockInit.WARPED_VERTICAL_RACK_C.get(),
                    blockInit.JUNGLE_VERTICAL_RACK_C.get(),
                    blockInit.BAMBOO_VERTICAL_RACK_C.get(),
                    blockInit.CHERRY_VERTICAL_RACK_C.get()).m_58966_(null)
    );

    /**
     * Fourth rack variant; as with the others, its blocks are read inside the lambda, not when
     * this field is assigned.
     */
    public static RegistrySupplier<BlockEntityType<VerticalRackDBlockEntity>>
            VERTICAL_RACK_D_ENTITY_TYPE = register(
            "vertical_rack_d_entity",
            () -> BlockEntityType.Builder.m_155273_(VerticalRackDBlockEntity::new,
                    blockInit.OAK_VERTICAL_RACK_D.get(),
                    blockInit.BIRCH_VERTICAL_RACK_D.get(),
                    blockInit.SPRUCE_VERTICAL_RACK_D.get(),
                    blockInit.DARK_OAK_VERTICAL_RACK_D.get(),
                    blockInit.ACACIA_VERTICAL_RACK_D.get(),
                    blockInit.MANGROVE_VERTICAL_RACK_D.get(),
                    blockInit.CRIMSON_VERTICAL_RACK_D.get(),
                    blockInit.WARPED_VERTICAL_RACK_D.get(),
                    blockInit.JUNGLE_VERTICAL_RACK_D.get(),
                    blockInit.BAMBOO_VERTICAL_RACK_D.get(),
                    blockInit.CHERRY_VERTICAL_RACK_D.get()).m_58966_(null)
    );
    /**
     * The workbench has a single block, so this type accepts exactly that one; another workbench
     * block would have to be added to this builder call.
     */
    public static RegistrySupplier<BlockEntityType<WorkbenchBlockEntity>>
            WORKBENCH_ENTITY_TYPE = register(
            "workbench_entity",
            () -> BlockEntityType.Builder.m_155273_(WorkbenchBlockEntity::new,
                    blockInit.WORKBENCH.get()).m_58966_(null)
    );

    /**
     * Covers the same eleven woods. Its id ends in entity_type, unlike the other ids, which end in
     * entity; renaming it to match would register the type under a different id.
     */
    public static RegistrySupplier<BlockEntityType<HorseArmorStandBlockEntity>>
            HORSE_ARMOR_STAND_ENTITY_TYPE = register(
            "horse_armor_stand_entity_type",
            () -> BlockEntityType.Builder.m_155273_(HorseArmorStandBlockEntity::new,
                    blockInit.OAK_HORSE_ARMOR_STAND.get(),
                    blockInit.BIRCH_HORSE_ARMOR_STAND.get(),
                    blockInit.SPRUCE_HORSE_ARMOR_STAND.get(),
                    blockInit.DARK_OAK_HORSE_ARMOR_STAND.get(),
                    blockInit.ACACIA_HORSE_ARMOR_STAND.get(),
                    blockInit.MANGROVE_HORSE_ARMOR_STAND.get(),
                    blockInit.CRIMSON_HORSE_ARMOR_STAND.get(),
                    blockInit.WARPED_HORSE_ARMOR_STAND.get(),
                    blockInit.JUNGLE_HORSE_ARMOR_STAND.get(),
                    blockInit.BAMBOO_HORSE_ARMOR_STAND.get(),
                    blockInit.CHERRY_HORSE_ARMOR_STAND.get()).m_58966_(null)
    );

    /**
     * Wraps the path in FetzisDisplaysIdentifier and passes it, with the unbuilt supplier, to the
     * registrar, returning the RegistrySupplier handle that the public fields store. Being generic
     * in T lets each field keep its exact type, for example BlockEntityType<WorkbenchBlockEntity>,
     * without a cast.
     */
    private static <T extends BlockEntityType<?>> RegistrySupplier<T> register(String path, Supplier<T> type) {
        return BLOCK_ENTITY_TYPES.register(new FetzisDisplaysIdentifier(path), type);
    }


    /**
     * Has no body: calling it makes the JVM initialise this class if it has not already, which
     * runs every static initialiser above and so queues all ten registrations.
     */
    public static void init() {}
}
