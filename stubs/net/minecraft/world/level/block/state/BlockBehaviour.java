// Stand-in for the host (Minecraft 1.20.1): the behaviour every block has by default.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Properties here hold only the air and replaceable flags, while Minecraft's also carry strength,
 * sound, collision, light, loot and other settings that this stub has no way to set.
 */
public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.air ? Shapes.m_83040_() : Shapes.block();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5940_(state, level, pos, context);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** Called when the state at pos is replaced; a block entity goes with its block. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) {
            level.removeBlockEntity(pos);
        }
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos, boolean isMoving) {
    }

    public static class Properties {
        private boolean air;
        private boolean replaceable;

        public static Properties of() {
            return new Properties();
        }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties source = block.properties;
            Properties copy = new Properties();
            copy.air = source.air;
            copy.replaceable = source.replaceable;
            return copy;
        }

        public Properties air() {
            this.air = true;
            // This also marks the block replaceable, which Minecraft's air() does not; its air
            // blocks call replaceable() themselves.
            return replaceable();
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        /** No occlusion: a drawing setting, without effect in the stand-in. */
        public Properties m_60955_() {
            return this;
        }

        /** Solid for support: without effect in the stand-in, where sturdiness comes from the shape. */
        public Properties m_280606_() {
            return this;
        }

        /** Dynamic shape: without effect in the stand-in, which asks the block for its shape each time. */
        public Properties m_60988_() {
            return this;
        }

        public boolean isAir() {
            return air;
        }

        public boolean isReplaceable() {
            return replaceable;
        }
    }
}
