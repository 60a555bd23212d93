/*
 * Checks both oak wall holders. Placed, they face north against the wall, a first click with a
 * plaque item adds the plaque, and the shown item's name is then drawn on it, cut to twenty
 * characters. Removing the wall takes the holder down with its item, and placement is refused on
 * top and bottom faces and beside a block that is not sturdy. Without a plaque no name is drawn,
 * and a creative player adds one without using up the held item.
 */
package io.github.lorrilin.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.init.blockInit;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class WallHolderTest extends DisplayTestBase {
    private static Block holder(String id) {
        return BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation("fetzisdisplays", id));
    }

    /**
     * Reads PLAQUE from whichever holder block sits at POS, since each holder block declares its
     * own property.
     */
    private boolean plaque() {
        var state = server.m_8055_(POS);
        return state.m_60734_() instanceof HorizontalWallHolder
                ? state.m_61143_(HorizontalWallHolder.PLAQUE) : state.m_61143_(VerticalWallHolder.PLAQUE);
    }

    private List<String> names() {
        // Renders once and returns the texts the font recorded during that pass.
        render();
        return mc.f_91062_.drawn().stream().map(Font.Drawn::text).toList();
    }

    @ParameterizedTest
    @ValueSource(strings = {"oak_horizontal_wall_holder", "oak_vertical_wall_holder"})
    void aHolderHangsOnAWallShowsTheItemsNameOnItsPlaqueAndFallsWithTheWall(String id) {
        put(holder(id));
        assertEquals(Direction.NORTH, server.m_8055_(POS).m_61143_(RotatableBlock.FACING));
        hold(new ItemStack(Items.f_42417_, 2));
        click(POS, Direction.UP);
        assertTrue(plaque());
        // Adding the plaque took one of the two held items.
        assertEquals(1, player.m_21205_().m_41613_());

        // A second click with the plaque item on a holder that already has a plaque takes nothing.
        click(POS, Direction.UP);
        assertEquals(1, player.m_21205_().m_41613_());
        player.getInventory().add(new ItemStack(Items.DIAMOND_SWORD).setHoverName("Sword of the Northern"));
        // Index 29 is used, not the 28 used for other displays, because the remaining plaque item
        // still fills the first slot and the sword was added to the next one.
        player.containerMenu.quickMoveClick(29, player);
        player.closeContainer();
        // The 21-character name is cut to its first 20 characters.
        assertEquals(List.of("Sword of the Norther"), names());
        assertEquals(-60f, mc.f_91062_.drawn().get(0).x());

        // Removing the block the holder hangs on must break the holder as well.
        server.m_7731_(WALL, Blocks.AIR.m_49966_(), 3);
        assertTrue(server.m_8055_(POS).isAir());
        // Two drops are expected, and one of them must be the sword that was on display.
        assertEquals(2, server.drops().size());
        assertTrue(server.drops().stream().anyMatch(drop -> drop.stack().m_150930_(Items.DIAMOND_SWORD)));
    }

    @ParameterizedTest
    @ValueSource(strings = {"oak_horizontal_wall_holder", "oak_vertical_wall_holder"})
    void aHolderIsRefusedOnTopAndBottomFacesAndBesideWhatIsNotSturdy(String id) {
        server.m_7731_(WALL, Blocks.f_50705_.m_49966_(), 3);
        BlockPos stand = new BlockPos(2, 1, 0);
        server.m_7731_(stand, blockInit.KATANA_STAND_OAK.get().m_49966_(), 3);
        hold(new ItemStack(holder(id)));
        sneak(true);
        click(WALL, Direction.UP);
        click(WALL, Direction.DOWN);
        click(stand, Direction.WEST);
        assertTrue(server.m_8055_(WALL.m_121945_(Direction.UP)).isAir());
        assertTrue(server.m_8055_(WALL.m_121945_(Direction.DOWN)).isAir());
        // (1, 1, 0) is the spot west of the stand at (2, 1, 0), where the click on the stand's
        // west face would have put the holder.
        assertTrue(server.m_8055_(new BlockPos(1, 1, 0)).isAir());
        // The single held holder is still there, so none of the three clicks placed anything.
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @ParameterizedTest
    @ValueSource(strings = {"oak_horizontal_wall_holder", "oak_vertical_wall_holder"})
    void theNameNeedsThePlaqueWhichACreativePlayerAddsForFree(String id) {
        fill(holder(id), new ItemStack(Items.DIAMOND_SWORD).setHoverName("Twenty characters!!!"));
        // Without a plaque no text is drawn, and only the item itself is rendered.
        assertEquals(List.of(), names());
        assertEquals(1, mc.m_91291_().rendered().size());

        player.setGameMode(true, false);
        clientPlayer.setGameMode(true, false);
        hold(new ItemStack(Items.f_42417_));
        click(POS, Direction.UP);
        assertTrue(plaque());
        // In creative mode the plaque is added, but the held count stays at 1.
        assertEquals(1, player.m_21205_().m_41613_());
        // A name of exactly twenty characters is drawn whole.
        assertEquals(List.of("Twenty characters!!!"), names());
    }
}
