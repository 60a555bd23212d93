/*
 * A rotatable display block with a GlassClocheBlockEntity, whose outline and collision shape
 * follow the CLOCHE property. Right-clicking with Items.f_42524_ in the main hand goes through
 * isAnimated to change ANIMATED, and other right-clicks open the block entity's menu on the
 * server. Both shapes are built once into static fields. Contents are dropped when the block is
 * replaced by another block.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.GlassClocheBlockEntity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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

public class GlassCloche extends RotatableBlock implements EntityBlock {
    /**
     * Built once at class load and shared by every GlassCloche; the shape overrides return these
     * instances instead of rebuilding them per call.
     */
    private static final VoxelShape SHAPE_CLOCHE = GlassCloche.makeShape_Cloche();
    private static final VoxelShape SHAPE_NO_CLOCHE = GlassCloche.makeShape_NoCloche();

    /**
     * Both are added to the state definition in m_7926_ along with FACING, and the constructor's
     * default state sets each of them to true.
     */
    public static final BooleanProperty CLOCHE = BooleanProperty.m_61465_("cloche");
    public static final BooleanProperty ANIMATED = BooleanProperty.m_61465_("animated");


    public GlassCloche(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(CLOCHE, true).m_61124_(ANIMATED, true));
    }
    //Define shapes

    public static VoxelShape makeShape_Cloche(){
        VoxelShape shape;

        shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0, 0.125, 0.875, 0.125, 0.875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.125, 0.1875, 0.8125, 0.9375, 0.8125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375, 0.9375, 0.4375, 0.5625, 1, 0.5625), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Keeps only the wide low box of makeShape_Cloche, so the footprint stays the same when CLOCHE
     * is false and only the upper boxes go away.
     */
    public static VoxelShape makeShape_NoCloche(){
        VoxelShape shape;

        shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0, 0.125, 0.875, 0.125, 0.875), BooleanOp.f_82695_);
        return shape;
    }

    //Block shape


    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // This override and the next must choose on CLOCHE the same way, or the two shapes for one
        // state would disagree.
        VoxelShape returnShape = Shapes.m_83040_();
        if (state.m_61143_(CLOCHE)) {
            returnShape = GlassCloche.SHAPE_CLOCHE;
        }else{
            returnShape = GlassCloche.SHAPE_NO_CLOCHE;
        }
        return returnShape;

    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape returnShape;
        returnShape = Shapes.m_83040_();
        if (state.m_61143_(CLOCHE)) {
            returnShape = GlassCloche.SHAPE_CLOCHE;
        }else{
            returnShape = GlassCloche.SHAPE_NO_CLOCHE;
        }
        return returnShape;
    }


    //Toggle the animation or open the menu
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand,
                                    BlockHitResult hit) {
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        }

        // Only the main-hand item picks the path; isAnimated also needs the m_150110_().f_35938_
        // flag and hand == MAIN_HAND, so this path can still end in PASS.
        if (player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(Items.f_42524_)) {
            Optional<BlockState> newState = isAnimated(state, world, pos, player, hand, hit);
            if (newState.isPresent()) {
                world.m_7731_(pos, newState.get(), 3);
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.PASS;
            }


        }else {
            // The client stops here with SUCCESS; only the server looks up the block entity and
            // opens its screen.
            if (world.m_5776_()) {
                //Nothing more to do on the client
                return InteractionResult.SUCCESS;
            }
            //Open screen
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof GlassClocheBlockEntity be) {
                //Open Screen
                player.m_5893_(be);

                //Consume result
                return InteractionResult.CONSUME;
            } else {
                return InteractionResult.PASS;
            }

        }

    }



    //Aler the model of the block
    public static Optional<BlockState> isAnimated(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Returns the new state without storing it, and the caller writes it. Pitch example: if
        // the two m_188501_() calls give 0.7 and 0.2, the pitch is (0.7 - 0.2) * 0.2 + 1.0 = 1.1.
        if (player.m_150110_().f_35938_ && hand == InteractionHand.MAIN_HAND) {
            ItemStack item = player.m_21120_(InteractionHand.MAIN_HAND);
            if (item.m_150930_(Items.f_42524_)) {
                // Play a sound with a slightly random pitch
                world.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 1.0f, (world.m_213780_().m_188501_() - world.m_213780_().m_188501_()) * 0.2f + 1.0f);

                BlockState newState = state.m_61122_(ANIMATED);
                return Optional.of(newState);
            }
        }
        return Optional.empty();


    }


    //drop items if destroyed

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops contents and calls the parent only when the new state no longer matches this block
        // per m_60713_, so property changes such as swapCloche or the ANIMATED change keep the
        // stored items.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof GlassClocheBlockEntity) {
                Containers.m_19002_(world, pos, (GlassClocheBlockEntity) tileentity);
                world.m_46672_(pos, this);


            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }


    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof GlassClocheBlockEntity) {
                ((GlassClocheBlockEntity) tileentity).m_58638_(stack.m_41611_());
            }
        }
    }

    /**
     * Does nothing on the client; on the server the state with CLOCHE changed is written, which
     * switches the shape overrides between SHAPE_CLOCHE and SHAPE_NO_CLOCHE.
     */
    public static void swapCloche(Level world, BlockPos pos, BlockState state, Player player) {
        BlockState newState = state.m_61122_(CLOCHE);

        if (!world.m_5776_()) {
            // Update the block state
            world.m_7731_(pos, newState, 3);
        }
    }



    //Add the CLOCHE property too
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Lists FACING itself rather than calling super, since all three properties are set in the
        // constructor's default state and read elsewhere in this class.
        builder.m_61104_(FACING).m_61104_(CLOCHE).m_61104_(ANIMATED);
        
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The use and removal handlers find this entity again at pos through instanceof checks.
        return new GlassClocheBlockEntity(pos, state);
    }



}
