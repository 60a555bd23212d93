/*
 * Adds steps shared by the display block tests at one fixed spot. put places a block, fill also
 * moves stacks in through its menu, open clicks it bare-handed, reload round-trips an entity
 * through its tag, and render draws it. at and rad build the matrices that rendered poses are
 * compared with.
 */
package io.github.lorrilin.blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import io.github.lorrilin.ModTestBase;
import java.util.List;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.joml.Matrix4f;

/** Display blocks at POS: placing (holders on a wall to the north), filling through the menu, rendering. */
public abstract class DisplayTestBase extends ModTestBase {
    public static final BlockPos POS = new BlockPos(0, 1, 0), WALL = POS.m_121945_(Direction.NORTH);
    protected RecordingBufferSource buffers;

    /** Floor blocks are placed looking north (facing south); holders on the south side of a plank wall (facing north). */
    protected void put(Block block) {
        if (block instanceof HorizontalWallHolder || block instanceof VerticalWallHolder) {
            server.m_7731_(WALL, Blocks.f_50705_.m_49966_(), 3);
            sneak(false);
            hold(new ItemStack(block));
            // WALL lies just north of POS, so clicking its south face puts the holder at POS.
            click(WALL, Direction.SOUTH);
        } else {
            place(block, POS, Direction.NORTH);
        }
    }

    /** Puts the block at POS and shift-clicks each stack into it from the hotbar. */
    protected void fill(Block block, ItemStack... stacks) {
        put(block);
        open();
        for (ItemStack stack : stacks) {
            player.getInventory().add(stack.m_41777_());
            // The click goes to the ninth slot from the end of the menu, so each added stack must
            // land there; that holds only while earlier stacks have already moved out of it.
            player.containerMenu.quickMoveClick(player.containerMenu.f_38839_.size() - 9, player);
        }
        player.closeContainer();
    }

    /** A right click with an empty hand on the block at POS. */
    protected void open() {
        hold(ItemStack.f_41583_);
        click(POS, Direction.UP);
    }

    /** Saves the block entity to its tag and loads that into a new one, as reloading the world does. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> T reload(T be) {
        T copy = (T) ((EntityBlock) be.m_58900_().m_60734_()).m_142194_(be.m_58899_(), be.m_58900_());
        // The copy comes from the block's own factory with the same position and state and never
        // joins a level, so it shows only what the saved tag restores.
        copy.m_142466_(be.m_187482_());
        return copy;
    }

    /** Renders the client's block entity at POS; answers the items drawn. */
    protected List<ItemRenderer.Rendered> render() {
        // Both recorders are cleared first so the result lists only what this one render drew.
        mc.m_91291_().clear();
        mc.f_91062_.clear();
        mc.renderBlockEntity(client.m_7702_(POS), new PoseStack(), buffers = new RecordingBufferSource());
        return mc.m_91291_().rendered();
    }

    public static Matrix4f at(float x, float y, float z) {
        return new Matrix4f().translate(x, y, z);
    }

    public static float rad(float degrees) {
        return (float) Math.toRadians(degrees);
    }
}
