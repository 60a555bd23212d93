/*
 * Keeps a single stack for a display block, saves it into the block entity's tag and sends each
 * change to clients. A write through m_6836_ runs the container's own setter and then
 * FetzisDisplaysUtil.broadcastUpdate. The update reaches clients through the packet from m_58483_,
 * and m_5995_ hands out a full save from m_187482_, so clients get the stack as it is stored. The
 * menu for the block is a SingleItemMenu over this container, and renderers read the stack through
 * getItemsForRender.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.menu.SingleItemMenu;
import io.github.lorrilin.util.FetzisDisplaysUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One stack kept in a container with the single-slot menu and sent to clients whenever it is set;
 * the horse armor stand and the displays with their own placement values hold their item so.
 */
public abstract class OneSlotDisplayBlockEntity extends RandomizableContainerBlockEntity {
    public static final int SIZE = 1;
    private NonNullList<ItemStack> inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);

    protected OneSlotDisplayBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is rebuilt empty before loading so that a slot the tag leaves out ends up empty
        // instead of keeping the stack held before the load.
        inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, inventory);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, inventory);
    }

    @Override
    protected Component m_6820_() {
        return this.m_58900_().m_60734_().m_49954_();
    }

    @Override
    protected AbstractContainerMenu m_6555_(int syncId, Inventory playerInventory) {
        return new SingleItemMenu(syncId, playerInventory, this);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return inventory;
    }

    /**
     * The given list replaces the field, so from then on the container and getItemsForRender both
     * work on that list.
     */
    @Override
    protected void m_6520_(NonNullList<ItemStack> newInv) {
        this.inventory = newInv;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // The base setter runs before the broadcast so the update sent out already carries the new
        // stack.
        super.m_6836_(slot, stack);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    @Override
    public int m_6643_() {
        return SIZE;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public final NonNullList<ItemStack> getItemsForRender() {
        return inventory;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }
}
