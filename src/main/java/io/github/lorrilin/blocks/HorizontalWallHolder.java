/*
 * A wall-mounted holder with a HorizontalWallHolderBlockEntity, whose placement sets FACING to the
 * opposite of the clicked face and returns no state for faces that fail its check. Each facing has
 * its own thin shape, built once into static fields. Right-clicking with Items.f_42417_ while
 * PLAQUE is false goes through addPlaque to set PLAQUE, and any other right-click opens the block
 * entity's menu on the server. The block re-checks its support on neighbor changes and breaks when
 * the check fails. It drops its contents when replaced by another block.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.HorizontalWallHolderBlockEntity;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class HorizontalWallHolder extends RotatableBlock implements EntityBlock {
    /**
     * One shape per side, assigned once at class load; each is the same strip moved around the
     * block. The north strip spans z 0.01875 to 0.14375, and the south one mirrors it as 1 -
     * 0.14375 = 0.85625 to 1 - 0.01875 = 0.98125; east and west do the same along x.
     */
    private static VoxelShape SHAPE_N = HorizontalWallHolder.makeShape_N();
    private static VoxelShape SHAPE_E = HorizontalWallHolder.makeShape_E();
    private static VoxelShape SHAPE_S = HorizontalWallHolder.makeShape_S();
    private static VoxelShape SHAPE_W = HorizontalWallHolder.makeShape_W();

    /**
     * Defaults to false; addPlaque is the only code in this class that sets it, and it sets it to
     * true.
     */
    public static final BooleanProperty PLAQUE = BooleanProperty.m_61465_("plaque");


    public HorizontalWallHolder(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(PLAQUE, false));
    }
    //Define shapes

    public static VoxelShape makeShape_N(){
        VoxelShape shape;

        shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.4125, 0.018750000000000044, 0.875, 0.5, 0.14375000000000004), BooleanOp.f_82695_);
        return shape;
    }
    public static VoxelShape makeShape_E(){
        VoxelShape shape;

        shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.85625, 0.4125, 0.125, 0.98125, 0.5, 0.875), BooleanOp.f_82695_);
        return shape;
    }
    public static VoxelShape makeShape_S(){
        VoxelShape shape;

        shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.4125, 0.85625, 0.875, 0.5, 0.98125), BooleanOp.f_82695_);
        return shape;
    }
    public static VoxelShape makeShape_W(){
        VoxelShape shape;

        shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.018750000000000044, 0.4125, 0.125, 0.14375000000000004, 0.5, 0.875), BooleanOp.f_82695_);
        return shape;
    }




    //Block shape


    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {

        // The four cases cover the sides that have shapes; any other direction keeps the starting
        // Shapes.m_83040_() value.
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();

        switch (direction) {
            case WEST -> returnShape = SHAPE_W;
            case SOUTH -> returnShape = SHAPE_S;
            case EAST -> returnShape = SHAPE_E;
            case NORTH -> returnShape = SHAPE_N;
            default -> {}
        }

        return returnShape;

    }

    /**
     * Makes the same choice as the shape above, so both return the same box for a given FACING.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();

        switch (direction) {
            case WEST -> returnShape = SHAPE_W;
            case SOUTH -> returnShape = SHAPE_S;
            case EAST -> returnShape = SHAPE_E;
            case NORTH -> returnShape = SHAPE_N;
            default -> {}
        }

        return returnShape;
    }


    //Add the plaque or open the menu
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand,
                                    BlockHitResult hit) {
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        }

        // The plaque path needs PLAQUE false and Items.f_42417_ in the main hand; once a plaque is
        // set, holding the same item falls through and opens the menu.
        if (!state.m_61143_(PLAQUE) && player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(Items.f_42417_)) {
            Optional<BlockState> newState = addPlaque(state, world, pos, player, hand, hit);
            if (newState.isPresent()) {
                world.m_7731_(pos, newState.get(), 3);
                return InteractionResult.SUCCESS;
            }else{
                return InteractionResult.PASS;
            }


        }else {

            // Only the server opens the menu; the client, and a server with no block entity at
            // pos, fall through to SUCCESS.
            if (!world.m_5776_()) {
                HorizontalWallHolderBlockEntity blockEntity = (HorizontalWallHolderBlockEntity) world.m_7702_(pos);
                if (blockEntity != null) {
                    player.m_5893_(blockEntity);
                    return InteractionResult.CONSUME;
                }

            }
            return InteractionResult.SUCCESS;

        }

    }



    //Aler the model of the block
    public static Optional<BlockState> addPlaque(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Returns the state with PLAQUE set but does not write it, so the caller must. One item is
        // used up here, before that write happens.
        if (player.m_150110_().f_35938_ && hand == InteractionHand.MAIN_HAND) {
            ItemStack item = player.m_21120_(InteractionHand.MAIN_HAND);
            if (item.m_150930_(Items.f_42417_)) {

                //use up one item if not in creative mode
                if (!player.m_7500_()) {
                    item.m_41774_(1);
                }
                // Play a sound with a slightly random pitch
                world.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 1.0f, (world.m_213780_().m_188501_() - world.m_213780_().m_188501_()) * 0.2f + 1.0f);

                // Sets PLAQUE rather than toggling it, so the result holds true whatever the input
                // state held.
                state = state.m_61124_(PLAQUE, true);
                return Optional.of(state);
            }
        }
        return Optional.empty();

    }

    /**
     * Adds to the parent's lines. When Screen.m_96638_() is true it adds the shift_2 key, a
     * component from Component.m_237119_() and this block's two keys; otherwise it adds only the
     * shift_1 key.
     */
    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        super.m_5871_(stack, level, tooltip, flag);

        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_2"));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.horizontal_wall_holder.1"));
            tooltip.add(Component.m_237115_("tooltip.horizontal_wall_holder.2"));

        } else {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_1"));
        }

    }

    //drop items if destroyed

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops contents and calls the parent only when the new state no longer matches this block
        // per m_60713_, so setting PLAQUE keeps the stored items.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof HorizontalWallHolderBlockEntity) {
                Containers.m_19002_(world, pos, (HorizontalWallHolderBlockEntity) tileentity);
                world.m_46672_(pos, this);


            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }


    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        // Hands stack.m_41611_() to the block entity only when m_41788_() holds and the entity at
        // pos is a HorizontalWallHolderBlockEntity.
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof HorizontalWallHolderBlockEntity) {
                ((HorizontalWallHolderBlockEntity) tileentity).m_58638_(stack.m_41611_());
            }
        }
    }



    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Example: clicked = EAST passes the check and gives FACING = WEST, so SHAPE_W is used.
        // Any clicked face that fails m_122434_().m_122479_() returns null, so no state is offered
        // for it.
        Direction clicked = context.m_43719_();
        if (clicked.m_122434_().m_122479_()) {
            //m_49966_() - default block state based on settings
            //m_61124_() - modify BlockState property
            //It flips the face to the opposite face to "hang" the block logically
            return this.m_49966_().m_61124_(FACING, clicked.m_122424_());
        } else {
            return null;
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {

        // Reads the block at supportPos, found from pos and FACING, and tests its face opposite
        // FACING; in the example above, that is EAST, the face that was clicked.
        Direction facing = state.m_61143_(FACING);
        BlockPos supportPos = pos.m_121945_(facing);

        return world.m_8055_(supportPos).m_60783_(world, supportPos, facing.m_122424_());
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // On each neighbor change the state's m_60710_ check runs again. When it fails, the block
        // is removed through m_46961_ with true, and the parent handling still runs afterward.
        if (!state.m_60710_(level,pos)) {
            level.m_46961_(pos, true);
        }
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
    }




    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new HorizontalWallHolderBlockEntity(pos, state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING is listed here along with PLAQUE instead of through super, and the constructor's
        // default state sets both.
        builder.m_61104_(FACING).m_61104_(PLAQUE);

    }
}
