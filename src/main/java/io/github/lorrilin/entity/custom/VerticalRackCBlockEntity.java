/*
 * Keeps five item stacks together with per-slot display settings: rotation angles, a scale,
 * offsets and two flags. It also tracks which slot is active. Setters normalize their input, write
 * the value into that slot's array entry and call broadcastUpdate to persist the change and notify
 * clients. NBT saving produces an ActiveSlot int and a SlotData list with one compound per slot,
 * and loading consumes them positionally. Clients get the same save output through the update tag
 * and packet.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;
import io.github.lorrilin.menu.FiveItemMenu;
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

/**
 * Each slot's display data lives in parallel arrays of length SIZE, and the menu opened for
 * players is a five-slot one.
 */
public class VerticalRackCBlockEntity
        extends RandomizableContainerBlockEntity
        implements MultiSlotDisplayEntity {

    /**
     * Changing SIZE changes the array lengths, the active-slot clamp upper bound of SIZE - 1, and
     * the container size together.
     */
    public static final int SIZE = 5;
    private NonNullList<ItemStack> inventory;

    private int     activeSlot;
    private final boolean[] slotCustomized;
    private final int[]     slotZDegree;
    private final int[]     slotXDegree;
    private final int[]     slotYDegree;
    private final int[]     slotScale;
    private final int[]     slotY;
    private final int[]     slotX;
    private final int[]     slotZ;
    private final int[]     slotXZ;
    private final boolean[] slotXZSplitMode;

    public VerticalRackCBlockEntity(BlockPos pos, BlockState blockState) {
        super(blockEntityInit.VERTICAL_RACK_C_ENTITY_TYPE.get(), pos, blockState);
        this.inventory        = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        this.activeSlot       = 0;
        this.slotCustomized   = new boolean[SIZE];
        this.slotZDegree      = new int[SIZE];
        this.slotXDegree      = new int[SIZE];
        this.slotYDegree      = new int[SIZE];
        this.slotScale        = new int[SIZE];
        this.slotY            = new int[SIZE];
        this.slotX            = new int[SIZE];
        this.slotZ            = new int[SIZE];
        this.slotXZ           = new int[SIZE];
        this.slotXZSplitMode  = new boolean[SIZE];
        initSlotDefaults();
    }

    /**
     * Sets scale and all four offset values to 50, the midpoint of the scale's 0..100 clamp;
     * rotation angles remain 0 and flags false.
     */
    private void initSlotDefaults() {
        for (int i = 0; i < SIZE; i++) {
            slotScale[i] = 50; slotY[i] = 50; slotX[i] = 50; slotZ[i] = 50; slotXZ[i] = 50;
        }
    }

    @Override
    public int getActiveSlot() {
        return activeSlot;
    }

    @Override
    public void setActiveSlot(int slot) {
        // Out-of-range slots are clamped into 0..4, so 7 becomes 4 and -3 becomes 0.
        activeSlot = Mth.m_14045_(slot, 0, SIZE - 1);
        broadcastUpdate();
    }

    @Override public boolean isSlotCustomized(int slot){ return slotCustomized[slot]; }
    @Override public void    setSlotCustomized(int s, boolean v){ slotCustomized[s] = v; broadcastUpdate(); }
    @Override public int     getSlotZDegree(int slot)   { return slotZDegree[slot]; }
    /**
     * Angles wrap through floorMod into 0..359, so -30 is stored as 330 and 360 as 0.
     */
    @Override public void    setSlotZDegree(int s, int v){ slotZDegree[s] = Math.floorMod(v, 360); broadcastUpdate(); }
    @Override public int     getSlotXDegree(int slot)   { return slotXDegree[slot]; }
    @Override public void    setSlotXDegree(int s, int v){ slotXDegree[s] = Math.floorMod(v, 360); broadcastUpdate(); }
    @Override public int     getSlotYDegree(int slot)   { return slotYDegree[slot]; }
    @Override public void    setSlotYDegree(int s, int v){ slotYDegree[s] = Math.floorMod(v, 360); broadcastUpdate(); }
    @Override public int     getSlotScale(int slot)     { return slotScale[slot]; }
    /**
     * Scale is clamped into 0..100, so 250 becomes 100.
     */
    @Override public void    setSlotScale(int s, int v) { slotScale[s] = Mth.m_14045_(v, 0, 100); broadcastUpdate(); }
    @Override public int     getSlotY(int slot)         { return slotY[slot]; }
    /**
     * Offsets are stored as given with no range check.
     */
    @Override public void    setSlotY(int s, int v)     { slotY[s] = v; broadcastUpdate(); }
    @Override public int     getSlotX(int slot)         { return slotX[slot]; }
    @Override public void    setSlotX(int s, int v)     { slotX[s] = v; broadcastUpdate(); }
    @Override public int     getSlotZ(int slot)         { return slotZ[slot]; }
    @Override public void    setSlotZ(int s, int v)     { slotZ[s] = v; broadcastUpdate(); }
    @Override public int     getSlotXZ(int slot)        { return slotXZ[slot]; }
    @Override public void    setSlotXZ(int s, int v)    { slotXZ[s] = v; broadcastUpdate(); }
    @Override public boolean isSlotXZSplitMode(int slot){ return slotXZSplitMode[slot]; }
    @Override public void setSlotXZSplitMode(int s, boolean v){ slotXZSplitMode[s] = v; broadcastUpdate(); }

    /**
     * After marking the entity changed, a block update with flag 3 is sent only when a level
     * exists and it is not the client side, so client-side calls change local values without
     * resending.
     */
    private void broadcastUpdate() {
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_)
            this.f_58857_.m_7260_(this.f_58858_,
                    this.m_58900_(), this.m_58900_(), 3);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Starts from an empty list so stacks absent from the tag end up empty rather than left
        // over from before.
        this.inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        ContainerHelper.m_18980_(nbt, this.inventory);
        this.activeSlot = nbt.m_128451_("ActiveSlot");

        if (nbt.m_128441_("SlotData")) {
            // Requesting compound elements (type 10) means a list of any other type reads as
            // empty, leaving slot values as they were.
            ListTag list = nbt.m_128437_("SlotData", 10);
            // Entries beyond five are ignored, and missing entries leave later slots unchanged.
            for (int i = 0; i < Math.min(SIZE, list.size()); i++) {
                CompoundTag s = list.m_128728_(i);
                slotCustomized[i]  = s.m_128471_("C");
                slotZDegree[i]     = s.m_128451_("ZD");
                slotXDegree[i]     = s.m_128451_("XD");
                slotYDegree[i]     = s.m_128451_("YD");
                // A missing Sc key gives 0, not 50, because absent int keys read as 0.
                slotScale[i]       = s.m_128451_("Sc");
                slotY[i]           = s.m_128451_("Y");
                slotX[i]           = s.m_128451_("X");
                slotZ[i]           = s.m_128451_("Z");
                slotXZ[i]          = s.m_128451_("XZ");
                slotXZSplitMode[i] = s.m_128471_("XZS");
            }
        } else {
            // Without SlotData only scale and offsets return to 50; angles and flags are left
            // unchanged.
            initSlotDefaults();
        }
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        ContainerHelper.m_18973_(nbt, this.inventory);
        nbt.m_128405_("ActiveSlot", activeSlot);

        // List order is slot order, matching the index-based read in the load method.
        ListTag list = new ListTag();
        for (int i = 0; i < SIZE; i++) {
            CompoundTag s = new CompoundTag();
            s.m_128379_("C",   slotCustomized[i]);
            s.m_128405_("ZD",      slotZDegree[i]);
            s.m_128405_("XD",      slotXDegree[i]);
            s.m_128405_("YD",      slotYDegree[i]);
            s.m_128405_("Sc",      slotScale[i]);
            s.m_128405_("Y",       slotY[i]);
            s.m_128405_("X",       slotX[i]);
            s.m_128405_("Z",       slotZ[i]);
            s.m_128405_("XZ",      slotXZ[i]);
            s.m_128379_("XZS", slotXZSplitMode[i]);
            list.add(s);
        }
        nbt.m_128365_("SlotData", list);
    }

    @Override protected Component m_6820_() { return m_58900_().m_60734_().m_49954_(); }
    /**
     * The menu is built around this entity as its five-slot container.
     */
    @Override protected AbstractContainerMenu m_6555_(int syncId, Inventory p) { return new FiveItemMenu(syncId, p, this); }
    @Override protected NonNullList<ItemStack> m_7086_() { return this.inventory; }
    @Override protected void m_6520_(NonNullList<ItemStack> newInv) { this.inventory = newInv; }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // The base class stores the stack, then the shared helper is told about the change; the
        // private broadcastUpdate is not used here.
        super.m_6836_(slot, stack);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    @Override public int m_6643_() { return SIZE; }
    /**
     * Hands out the live backing list, so callers must not modify it.
     */
    public final NonNullList<ItemStack> getItemsForRender() { return inventory; }
    @Override public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    /**
     * Sends the full saved data without id metadata, so clients get all stacks and slot settings
     * in one tag.
     */
    @Override public CompoundTag m_5995_() { return this.m_187482_(); }
}
