// Stand-in for the host (Minecraft 1.20.1): one state of a block; states are shared, and changing a
// value gives the sibling state of the same block.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        @SuppressWarnings("unchecked")
        T typed = (T) value;
        return typed;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        for (BlockState state : block.m_49965_().getPossibleStates()) {
            if (state.values.get(property).equals(value) && sameExcept(state, property)) {
                return state;
            }
        }
        throw new IllegalStateException();
    }

    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property) {
        var possible = property.getPossibleValues();
        T next = possible.get((possible.indexOf(m_61143_(property)) + 1) % possible.size());
        return m_61124_(property, next);
    }

    private boolean sameExcept(BlockState other, Property<?> property) {
        for (Map.Entry<Property<?>, Comparable<?>> entry : values.entrySet()) {
            if (!entry.getKey().equals(property) && !entry.getValue().equals(other.values.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return block.m_5940_(this, level, pos, CollisionContext.empty());
    }

    /** Whether the block's outline covers the whole face on the given side. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction side) {
        // One box must cover the whole face by itself, and the outline shape is tested, while
        // Minecraft tests the support shape and accepts a face that several boxes cover together.
        for (AABB box : getShape(level, pos).toAabbs()) {
            boolean touches = switch (side) {
                case DOWN -> box.minY() <= 0;
                case UP -> box.maxY() >= 1;
                case NORTH -> box.minZ() <= 0;
                case SOUTH -> box.maxZ() >= 1;
                case WEST -> box.minX() <= 0;
                case EAST -> box.maxX() >= 1;
            };
            boolean coversX = box.minX() <= 0 && box.maxX() >= 1;
            boolean coversY = box.minY() <= 0 && box.maxY() >= 1;
            boolean coversZ = box.minZ() <= 0 && box.maxZ() >= 1;
            boolean covers = switch (side.m_122434_()) {
                case X -> coversY && coversZ;
                case Y -> coversX && coversZ;
                case Z -> coversX && coversY;
            };
            if (touches && covers) {
                return true;
            }
        }
        return false;
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    public boolean m_60629_(BlockPlaceContext context) {
        // Only the property flag counts here, while Minecraft also refuses when the item in hand
        // is this block's own item.
        return block.properties().isReplaceable();
    }

    public boolean isAir() {
        return block.properties().isAir();
    }

    /** A player's use of this block (right click), reaching the block's hook. */
    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.blockPos(), player, hand, hit);
    }

    @Override
    public String toString() {
        // Prints the map in braces, in no set order, while Minecraft prints name=value pairs in
        // square brackets.
        return block + values.toString();
    }
}
