/*
 * Confirms that loading the mod filled the registries with the expected entries under
 * "fetzisdisplays", and that the block list, the item registry, the block entity types and the
 * creative tab agree with each other. Every test reads the inherited server level and the global
 * registries rather than building its own, so the fixed counts below must change whenever an entry
 * is added or removed.
 */
package io.github.lorrilin.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.registry.registries.RegistrySupplier;
import io.github.lorrilin.ModTestBase;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class RegistrationTest extends ModTestBase {
    /**
     * Keeps each registry key whose m_135827_ value equals "fetzisdisplays" and maps it to its
     * m_135815_ part. Order follows the registry's key set, so callers only compare sizes or
     * membership, apart from the single-entry lists checked against List.of("workbench").
     */
    private static List<String> ids(Registry<?> registry) {
        return registry.entries().keySet().stream().filter(id -> id.m_135827_().equals("fetzisdisplays"))
                .map(ResourceLocation::m_135815_).toList();
    }

    @Test
    void modLoadRegistersEverythingUnderTheModId() {
        List<String> blocks = ids(BuiltInRegistries.BLOCK);
        List<String> items = ids(BuiltInRegistries.f_257033_);
        // The two counts differ by four: workbench_saw is a block with no item, and the five tools
        // are items with no block, so 106 - 1 + 5 = 110.
        assertEquals(106, blocks.size());
        assertEquals(110, items.size());
        assertTrue(blocks.contains("workbench_saw"));
        assertFalse(items.contains("workbench_saw"));
        assertTrue(items.containsAll(List.of("tweezer", "hammer", "protractor", "magnifying_glass", "ruler")));
        assertEquals(10, ids(BuiltInRegistries.BLOCK_ENTITY_TYPE).size());
        assertEquals(5, ids(BuiltInRegistries.MENU).size());
        assertEquals(List.of("workbench"), ids(BuiltInRegistries.RECIPE_TYPE));
        assertEquals(List.of("workbench"), ids(BuiltInRegistries.RECIPE_SERIALIZER));
    }

    /** Each listed block has its item under its own id, and carries a block entity whose type lists it. */
    @Test
    void everyListedBlockHasItsItemAndAValidBlockEntity() {
        // x steps by 3 (3, 6, 9, ...), so each block is placed at its own position and the next
        // placement never overwrites it.
        int x = 0;
        for (RegistrySupplier<Block> supplier : blockInit.BlockList) {
            Block block = supplier.get();
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            // The item is looked up under the block's own id and cast to BlockItem, so any item at
            // that id that is not a BlockItem throws ClassCastException instead of failing the
            // assertion.
            assertSame(block, ((BlockItem) BuiltInRegistries.f_257033_.m_7745_(id)).getBlock(), id.toString());
            BlockPos pos = new BlockPos(x += 3, 1, 0);
            BlockState state = block.m_49966_();
            server.m_7731_(pos, state, 3);
            // The check is that the block entity's type accepts the exact default state that was
            // placed, not only that some block entity exists.
            assertTrue(server.m_7702_(pos).getBlockEntityType().isValid(state), id.toString());
        }
    }

    @Test
    void creativeTabShowsTheRedClocheAndAllBlocksThenTheTools() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("fetzisdisplays", "fetzisdisplays_tab"));
        // Compares items rather than stacks, because ItemStack does not override equals and two
        // separate stacks would never be equal.
        assertSame(new ItemStack(blockInit.GLASS_CLOCHE_RED.get()).m_41720_(), tab.getIconItem().m_41720_());
        List<Item> expected = new ArrayList<>();
        // The expected order is every BlockList entry in list order, then the five tools in the
        // fixed order below. The tab must match exactly, so reordering BlockList or the tools
        // breaks this test.
        blockInit.BlockList.forEach(block -> expected.add(new ItemStack(block.get()).m_41720_()));
        List.of(itemInit.TWEEZER, itemInit.HAMMER, itemInit.PROTRACTOR, itemInit.MAGNIFYING_GLASS, itemInit.RULER)
                .forEach(tool -> expected.add(tool.get()));
        assertEquals(expected, tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }
}
