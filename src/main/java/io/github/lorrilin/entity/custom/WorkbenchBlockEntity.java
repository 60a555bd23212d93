/*
 * Holds a workbench's input and result stacks and opens the workbench menu for players. getRecipe
 * copies the input into a one-slot container and asks the level's recipe manager for a matching
 * workbench recipe. Both stacks are saved under Input and Result and also go to clients in the
 * update tag. Each setter marks the entity changed and sends a block update.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;
import io.github.lorrilin.menu.WorkbenchMenu;
import io.github.lorrilin.recipe.WorkbenchRecipe;
import io.github.lorrilin.recipe.WorkbenchRecipeType;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class WorkbenchBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Scratch container used only for recipe matching. It is not saved, and getRecipe overwrites
     * its content on each call.
     */
    private final SimpleContainer inventory = new SimpleContainer(1);

    /**
     * Both stacks start empty; load replaces them.
     */
    private ItemStack inputItem = ItemStack.f_41583_;
    private ItemStack resultItem = ItemStack.f_41583_;

    public WorkbenchBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.WORKBENCH_ENTITY_TYPE.get(), pos, state);}

    public Optional<WorkbenchRecipe> getRecipe(Level lvl) {
        // Matching reads the one-slot inventory container, so the current input is put there first.
        inventory.m_6836_(0, inputItem);
        // Returns empty when no workbench recipe matches the current input.
        return lvl.m_7465_().m_44015_(
                WorkbenchRecipeType.INSTANCE,
                inventory,
                lvl
        );
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.fetzisdisplays.workbench");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player) {
        // The menu gets a level access bound to this block's position, not a reference to this
        // entity.
        return new WorkbenchMenu(id, playerInv,
                ContainerLevelAccess.m_39289_(f_58857_, f_58858_));
    }

    public void setInput(ItemStack stack) {
        this.inputItem = stack;
        m_6596_();
        if (f_58857_ != null) {
            // Flag 2 sends the change to clients without the neighbor notification that flag 3
            // adds.
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
        }
    }

    public ItemStack getInput() {
        return this.inputItem;
    }

    public void setResult(ItemStack stack) {
        this.resultItem = stack;
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
        }
    }

    public ItemStack getResult() {
        return this.resultItem;
    }

    // --- SAVE / LOAD ---
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Each stack is written as its own compound, and an empty stack is written too.
        tag.m_128365_("Input", inputItem.m_41739_(new CompoundTag()));
        tag.m_128365_("Result", resultItem.m_41739_(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key gives an empty compound, which reads back as an empty stack.
        inputItem = ItemStack.m_41712_(tag.m_128469_("Input"));
        resultItem = ItemStack.m_41712_(tag.m_128469_("Result"));
    }

    // --- SYNC ---
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Starts from the base update tag and adds the saved stacks, so clients receive both Input
        // and Result.
        CompoundTag tag = super.m_5995_();
        m_183515_(tag);
        return tag;
    }

    public Packet m_58483_() {
        // The packet carries this entity's update tag from m_5995_.
        return getUpdatePacket();
    }
}
