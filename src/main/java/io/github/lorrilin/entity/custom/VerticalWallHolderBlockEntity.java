package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;
import io.github.lorrilin.menu.SingleItemMenu;
import io.github.lorrilin.util.FetzisDisplaysUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.NotNull;

/**
 * Single-slot container with one set of rotation, scale and position values. The fields start with
 * rotations at 0, scale and positions at 50, split mode off and defaultValues true.
 */
public class VerticalWallHolderBlockEntity extends RandomizableContainerBlockEntity {
    public static final int SIZE = 1;
    private boolean defaultValues = true;
    private int zDegree = 0;
    private int xDegree = 0;
    private int yDegree = 0;
    private int scale = 50;
    private int y = 50;
    private int xz = 50;
    private int x = 50;
    private int z = 50;
    private boolean xzSplitMode = false;
    private NonNullList<ItemStack> inventory;

    public VerticalWallHolderBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.VERTICAL_WALL_ENTITY_TYPE.get(), pos, state);
        this.inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
    }

    public boolean getDefaultValues() {
        return this.defaultValues;
    }

    /**
     * Each setter assigns the value and calls m_6596_. It then makes the second call only when
     * f_58857_ is set and f_46443_ is false, the same sequence as the rack's broadcastUpdate.
     */
    public void setDefaultValues(boolean defaultValues) {
        this.defaultValues = defaultValues;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getZDegree() {
        return zDegree;
    }

    public void setZDegree(int zDegree) {
        // floorMod maps any int into 0..359, so -30 becomes 330 and 720 becomes 0.
        this.zDegree = Math.floorMod(zDegree, 360);
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getXDegree() {
        return xDegree;
    }

    public void setXDegree(int xDegree) {
        this.xDegree = Math.floorMod(xDegree, 360);
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getYDegree() {
        return yDegree;
    }

    public void setYDegree(int yDegree) {
        this.yDegree = Math.floorMod(yDegree, 360);
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = Mth.m_14045_(scale, 0, 100);
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        // Position values are stored unchanged, without wrapping or bounds.
        this.y = y;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getXZ() {
        return xz;
    }

    public void setXZ(int xz) {
        this.xz = xz;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public boolean isXZSplitMode() {
        return xzSplitMode;
    }

    public void setXZSplitMode(boolean xzSplitMode) {
        this.xzSplitMode = xzSplitMode;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    // NBT

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // The list is replaced before reading, so the previous stack never carries over into the
        // loaded state.
        this.inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        // Keys differ from the rack's SlotData keys ("Scale" here, "Sc" there), so the two tags
        // are not interchangeable. Values are assigned as read, without the wrap or bound the
        // setters apply.
        zDegree = tag.m_128451_("zDegree");
        xDegree = tag.m_128451_("xDegree");
        yDegree = tag.m_128451_("yDegree");
        scale = tag.m_128451_("Scale");
        y = tag.m_128451_("Y");
        xz = tag.m_128451_("XZ");
        x = tag.m_128451_("X");
        z = tag.m_128451_("Z");
        xzSplitMode = tag.m_128471_("XZSplitMode");
        defaultValues = tag.m_128471_("defaultValues");
        ContainerHelper.m_18980_(tag, this.inventory);
    }

    @Override
    public void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // Key names must stay identical to those read in m_142466_. Renaming one side drops that
        // value from existing saves.
        tag.m_128405_("zDegree", zDegree);
        tag.m_128405_("xDegree", xDegree);
        tag.m_128405_("yDegree", yDegree);
        tag.m_128405_("Scale", scale);
        tag.m_128405_("Y", y);
        tag.m_128405_("XZ", xz);
        tag.m_128405_("X", x);
        tag.m_128405_("Z", z);
        tag.m_128379_("XZSplitMode", xzSplitMode);
        tag.m_128379_("defaultValues", defaultValues);
        ContainerHelper.m_18973_(tag, this.inventory);
    }

    // Container

    @Override
    protected @NotNull Component m_6820_() {
        return this.m_58900_().m_60734_().m_49954_();
    }

    protected @NotNull AbstractContainerMenu m_6555_(int syncId, @NotNull Inventory playerInventory) {
        return new SingleItemMenu(syncId, playerInventory, this);
    }

    protected @NotNull NonNullList<ItemStack> m_7086_() {
        return this.inventory;
    }

    protected void m_6520_(@NotNull NonNullList<ItemStack> newItems) {
        this.inventory = newItems;
    }

    @Override
    public void m_6836_(int slot, @NotNull ItemStack stack) {
        super.m_6836_(slot, stack);
        // This is called after super has stored the stack, so the broadcast sees it.
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    @Override
    public int m_6643_() {
        return SIZE;
    }

    // Render Items

    public final NonNullList<ItemStack> getItemsForRender() {
        // Returns the live list, so changes made through it alter the inventory.
        return this.inventory;
    }

    // Packets

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }
}
