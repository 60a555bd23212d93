/*
 * Stores up to eight display items in a container block entity, plus display settings for each
 * slot: a customized flag, three rotation angles, a scale, X, Y, Z and XZ offsets, and an XZ
 * split-mode flag. Each setter writes one array entry and then calls broadcastUpdate. That call
 * marks the entity changed and, on the server, sends a block update so clients re-sync through the
 * update tag and packet at the end. The settings are saved as a SlotData list of eight compounds
 * next to the inventory and read back by index on load. Item changes through the container path
 * use a separate utility broadcast instead.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;
import io.github.lorrilin.menu.EightItemMenu;
import io.github.lorrilin.util.FetzisDisplaysUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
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

public class VerticalRackDBlockEntity extends RandomizableContainerBlockEntity implements MultiSlotDisplayEntity {

    public static final int SIZE = 8;
    /**
     * Replaced as a whole on load and through m_6520_, so a reference held elsewhere can go stale;
     * getItemsForRender returns whatever list is current at the time of the call.
     */
    private NonNullList<ItemStack> inventory;

    /**
     * Index of the slot selected for editing. setActiveSlot keeps it in 0..SIZE-1, but load takes
     * the stored value as it is.
     */
    private int activeSlot = 0;

    /**
     * Parallel arrays indexed by slot number, where index i of each array describes inventory slot
     * i. Getters and setters do no bounds check, so a slot outside 0..7 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final boolean[] slotCustomized = new boolean[SIZE];
    private final int[] slotZDegree = new int[SIZE];
    private final int[] slotXDegree = new int[SIZE];
    private final int[] slotYDegree = new int[SIZE];
    private final int[] slotScale = new int[SIZE];
    private final int[] slotY = new int[SIZE];
    private final int[] slotX = new int[SIZE];
    private final int[] slotZ = new int[SIZE];
    private final int[] slotXZ = new int[SIZE];
    private final boolean[] slotXZSplitMode = new boolean[SIZE];

    public VerticalRackDBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.VERTICAL_RACK_D_ENTITY_TYPE.get(), pos, state);
        this.inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        // Scale and position values start at 50 rather than Java's default 0, while angles and
        // flags stay 0 and false.
        initSlotDefaults();
    }

    /**
     * Resets only scale and the four position values to 50. Customized flags, angles and split
     * modes keep their current values.
     */
    private void initSlotDefaults() {
        for (int i = 0; i < SIZE; i++) {
            slotScale[i] = 50;
            slotY[i] = 50;
            slotX[i] = 50;
            slotZ[i] = 50;
            slotXZ[i] = 50;
        }
    }

    // Active slot

    @Override
    public int getActiveSlot() {
        return activeSlot;
    }

    @Override
    public void setActiveSlot(int slot) {
        // Clamped, so a request for 9 becomes 7 and -1 becomes 0.
        this.activeSlot = Mth.m_14045_(slot, 0, SIZE - 1);
        broadcastUpdate();
    }

    // Per-slot getters/setters

    @Override
    public boolean isSlotCustomized(int slot) {
        return slotCustomized[slot];
    }

    @Override
    public void setSlotCustomized(int slot, boolean value) {
        slotCustomized[slot] = value;
        broadcastUpdate();
    }

    @Override
    public int getSlotZDegree(int slot) {
        return slotZDegree[slot];
    }

    @Override
    public void setSlotZDegree(int slot, int deg) {
        // floorMod keeps the angle in 0..359 even for negative input: -90 is stored as 270 and 450
        // as 90.
        slotZDegree[slot] = Math.floorMod(deg, 360);
        broadcastUpdate();
    }

    @Override
    public int getSlotXDegree(int slot) {
        return slotXDegree[slot];
    }

    @Override
    public void setSlotXDegree(int slot, int deg) {
        // Same 0..359 wrap as the Z angle.
        slotXDegree[slot] = Math.floorMod(deg, 360);
        broadcastUpdate();
    }

    @Override
    public int getSlotYDegree(int slot) {
        return slotYDegree[slot];
    }

    @Override
    public void setSlotYDegree(int slot, int deg) {
        // Same 0..359 wrap as the other angles.
        slotYDegree[slot] = Math.floorMod(deg, 360);
        broadcastUpdate();
    }

    @Override
    public int getSlotScale(int slot) {
        return slotScale[slot];
    }

    @Override
    public void setSlotScale(int slot, int scale) {
        // Clamped to 0..100, so 150 is stored as 100; the default of 50 sits at the midpoint.
        slotScale[slot] = Mth.m_14045_(scale, 0, 100);
        broadcastUpdate();
    }

    @Override
    public int getSlotY(int slot) {
        return slotY[slot];
    }

    @Override
    public void setSlotY(int slot, int y) {
        // Position values are stored unclamped, unlike scale and angles.
        slotY[slot] = y;
        broadcastUpdate();
    }

    @Override
    public int getSlotX(int slot) {
        return slotX[slot];
    }

    @Override
    public void setSlotX(int slot, int x) {
        slotX[slot] = x;
        broadcastUpdate();
    }

    @Override
    public int getSlotZ(int slot) {
        return slotZ[slot];
    }

    @Override
    public void setSlotZ(int slot, int z) {
        slotZ[slot] = z;
        broadcastUpdate();
    }

    @Override
    public int getSlotXZ(int slot) {
        return slotXZ[slot];
    }

    @Override
    public void setSlotXZ(int slot, int xz) {
        slotXZ[slot] = xz;
        broadcastUpdate();
    }

    @Override
    public boolean isSlotXZSplitMode(int slot) {
        return slotXZSplitMode[slot];
    }

    @Override
    public void setSlotXZSplitMode(int slot, boolean splitMode) {
        slotXZSplitMode[slot] = splitMode;
        broadcastUpdate();
    }

    //Helper

    private void broadcastUpdate() {
        // Marks the entity as changed so its data gets saved.
        this.m_6596_();
        // The block update is sent only on the server and only once the entity is in a level. It
        // uses flags 3 with the old and new state identical, so the block itself is unchanged and
        // clients just pick up the new entity data.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    //NBT

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // A fresh empty list is built before reading, so slots absent from the saved tag come out
        // empty instead of keeping old items.
        this.inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        ContainerHelper.m_18980_(nbt, this.inventory);

        // A missing key reads as 0, and no clamp is applied here.
        this.activeSlot = nbt.m_128451_("ActiveSlot");

        if (nbt.m_128441_("SlotData")) {
            // 10 is the tag type id for compound tags, so the list is read as compound entries.
            ListTag list = nbt.m_128437_("SlotData", 10);
            // Reads at most SIZE entries; if the list is shorter, the remaining slots keep their
            // current values.
            for (int i = 0; i < Math.min(SIZE, list.size()); i++) {
                CompoundTag s = list.m_128728_(i);
                slotCustomized[i] = s.m_128471_("C");
                slotZDegree[i] = s.m_128451_("ZD");
                slotXDegree[i] = s.m_128451_("XD");
                slotYDegree[i] = s.m_128451_("YD");
                // Values are taken as stored, without the wrap or clamp the setters apply.
                slotScale[i] = s.m_128451_("Sc");
                slotY[i] = s.m_128451_("Y");
                slotX[i] = s.m_128451_("X");
                slotZ[i] = s.m_128451_("Z");
                slotXZ[i] = s.m_128451_("XZ");
                slotXZSplitMode[i] = s.m_128471_("XZS");
            }
        } else {
            // Data with no SlotData key gets the default scale and positions.
            initSlotDefaults();
        }
    }

    @Override
    public void m_183515_(@NotNull CompoundTag nbt) {
        super.m_183515_(nbt);
        ContainerHelper.m_18973_(nbt, this.inventory);

        nbt.m_128405_("ActiveSlot", activeSlot);

        ListTag list = new ListTag();
        // Writes all SIZE entries, so loading this data fills every slot by index.
        for (int i = 0; i < SIZE; i++) {
            CompoundTag s = new CompoundTag();
            s.m_128379_("C", slotCustomized[i]);
            s.m_128405_("ZD", slotZDegree[i]);
            s.m_128405_("XD", slotXDegree[i]);
            s.m_128405_("YD", slotYDegree[i]);
            s.m_128405_("Sc", slotScale[i]);
            s.m_128405_("Y", slotY[i]);
            s.m_128405_("X", slotX[i]);
            s.m_128405_("Z", slotZ[i]);
            s.m_128405_("XZ", slotXZ[i]);
            s.m_128379_("XZS", slotXZSplitMode[i]);
            list.add(s);
        }
        nbt.m_128365_("SlotData", list);
    }

    //Container

    @Override
    protected @NotNull Component m_6820_() {
        // The title is the name of the block this entity belongs to.
        return this.m_58900_().m_60734_().m_49954_();
    }

    @Override
    protected @NotNull AbstractContainerMenu m_6555_(int syncId, @NotNull Inventory playerInventory) {
        return new EightItemMenu(syncId, playerInventory, this);
    }

    @Override
    protected @NotNull NonNullList<ItemStack> m_7086_() {
        return this.inventory;
    }

    @Override
    protected void m_6520_(@NotNull NonNullList<ItemStack> newItems) {
        this.inventory = newItems;
    }

    @Override
    public void m_6836_(int slot, @NotNull ItemStack stack) {
        // Item insertion goes through a shared utility broadcast instead of the local
        // broadcastUpdate.
        super.m_6836_(slot, stack);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    @Override
    public int m_6643_() {
        return SIZE;
    }

    //Render Items

    public final NonNullList<ItemStack> getItemsForRender() {
        // Returns the live list, not a copy, so changes to it alter the inventory.
        return this.inventory;
    }

    //Packets

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Clients receive the same data the save writes, including the inventory and all slot
        // settings.
        return m_187482_();
    }
}
