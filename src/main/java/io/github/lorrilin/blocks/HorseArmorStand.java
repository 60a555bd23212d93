/*
 * A rotatable stand with a HorseArmorStandBlockEntity whose menu opens on the server when a player
 * right-clicks it. Its shape is one of two boxes that extend past the block, one shared by north
 * and south and the other by east and west. Contents are dropped when the block is replaced by
 * another block. FACING is inherited from RotatableBlock, since no state setup happens in this
 * class.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.HorseArmorStandBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HorseArmorStand extends RotatableBlock implements EntityBlock {
    /**
     * Both boxes reach past the block's own 0 to 1 cell. The north/south one runs from -0.1875 to
     * 1.1875 along z and up to 1.25, and the east/west one is nearly the same box with x and z
     * swapped (about -0.1887 to 1.1863 along x).
     */
    private static VoxelShape SHAPE_NS = HorseArmorStand.makeShape_NS();
    private static VoxelShape SHAPE_EW = HorseArmorStand.makeShape_EW();

    public HorseArmorStand(BlockBehaviour.Properties properties) {
        super(properties);
    }
    //Define shapes

    public static VoxelShape makeShape_NS(){
        VoxelShape shape;

        shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.625, -0.1875, 0.8125, 1.25, 1.1875), BooleanOp.f_82695_);
        return shape;
    }

    public static VoxelShape makeShape_EW(){
        VoxelShape shape;

        shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.18868938230451127, 0.625, 0.18868938230451104, 1.1863106176954887, 1.25, 0.813689382304511), BooleanOp.f_82695_);
        return shape;
    }




    //Block shape


    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {

        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();

        // Opposite facings share a shape; any other direction keeps the starting Shapes.m_83040_()
        // value.
        switch (direction) {
            case WEST -> returnShape = SHAPE_EW;
            case SOUTH -> returnShape = SHAPE_NS;
            case EAST -> returnShape = SHAPE_EW;
            case NORTH -> returnShape = SHAPE_NS;
            default -> {}
        }

        return returnShape;

    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();

        switch (direction) {
            case WEST -> returnShape = SHAPE_EW;
            case SOUTH -> returnShape = SHAPE_NS;
            case EAST -> returnShape = SHAPE_EW;
            case NORTH -> returnShape = SHAPE_NS;
            default -> {}
        }

        return returnShape;
    }


    //Open the menu on the server
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand,
                                    BlockHitResult hit) {
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        }

        // The client returns SUCCESS without touching the block entity; the server casts the
        // entity at pos, opens its menu and returns CONSUME.
        if (world.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        HorseArmorStandBlockEntity hase = (HorseArmorStandBlockEntity) world.m_7702_(pos);
        player.m_5893_(hase);

        return InteractionResult.CONSUME;
    }





    //drop items if destroyed

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops contents and calls the parent only when the new state no longer matches this block
        // per m_60713_, so a FACING change within the same block keeps the stored items.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof HorseArmorStandBlockEntity) {
                Containers.m_19002_(world, pos, (HorseArmorStandBlockEntity) tileentity);
                world.m_46672_(pos, this);


            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }


    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        // Hands stack.m_41611_() to the block entity only when m_41788_() holds and the entity at
        // pos is a HorseArmorStandBlockEntity.
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof HorseArmorStandBlockEntity) {
                ((HorseArmorStandBlockEntity) tileentity).m_58638_(stack.m_41611_());
            }
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The use and removal handlers look this entity up again at pos.
        return new HorseArmorStandBlockEntity(pos, state);
    }


}
