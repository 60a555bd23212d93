/*
 * Holds nine item stacks and, for each slot, a set of display parameters: three rotation angles, a
 * scale, four offset values and two flags. It also holds an active-slot index. Every setter writes
 * one slot's array entry, normalizes angles and scale, and then calls broadcastUpdate so the
 * change is saved and pushed to clients. Saving writes the inventory, ActiveSlot, and one compound
 * per slot under SlotData. Loading reads those back by list index. The update tag reuses the save
 * output, so clients receive the full inventory and every slot setting at once.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;
import io.github.lorrilin.menu.NineItemMenu;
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
 * 9-slot vertical rack with per-slot display settings.
 */
public class VerticalRackBBlockEntity
        extends RandomizableContainerBlockEntity
        implements MultiSlotDisplayEntity {

    /**
     * SIZE sets the inventory length, every per-slot array length, the active-slot clamp range and
     * the reported container size.
     */
    public static final int SIZE = 9;
    private NonNullList<ItemStack> inventory;

    private int     activeSlot;
    /**
     * The arrays below are parallel and indexed by slot, so index i in each describes the same
     * stack; slot arguments outside 0..SIZE-1 throw from the array access.
     */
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

    public VerticalRackBBlockEntity(BlockPos pos, BlockState blockState) {
        super(blockEntityInit.VERTICAL_RACK_B_ENTITY_TYPE.get(), pos, blockState);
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
     * Scale and the four offset values start at 50, the middle of the 0..100 range that
     * setSlotScale clamps to; rotations stay 0 and both flags stay false.
     */
    private void initSlotDefaults() {
        for (int i = 0; i < SIZE; i++) {
            slotScale[i] = 50; slotY[i] = 50; slotX[i] = 50; slotZ[i] = 50; slotXZ[i] = 50;
        }
    }

    @Override public int     getActiveSlot()                { return activeSlot; }
    /**
     * The index is clamped rather than rejected, so setActiveSlot(12) stores 8 and
     * setActiveSlot(-1) stores 0.
     */
    @Override public void    setActiveSlot(int slot)        { activeSlot = Mth.m_14045_(slot, 0, SIZE - 1); broadcastUpdate(); }
    @Override public boolean isSlotCustomized(int slot)    { return slotCustomized[slot]; }
    @Override public void    setSlotCustomized(int s, boolean v)  { slotCustomized[s] = v;  broadcastUpdate(); }
    @Override public int     getSlotZDegree(int slot)      { return slotZDegree[slot]; }
    /**
     * floorMod keeps angles in 0..359 even for negatives: -90 becomes 270 and 725 becomes 5.
     */
    @Override public void    setSlotZDegree(int s, int v)  { slotZDegree[s] = Math.floorMod(v, 360);  broadcastUpdate(); }
    @Override public int     getSlotXDegree(int slot)      { return slotXDegree[slot]; }
    @Override public void    setSlotXDegree(int s, int v)  { slotXDegree[s] = Math.floorMod(v, 360);  broadcastUpdate(); }
    @Override public int     getSlotYDegree(int slot)      { return slotYDegree[slot]; }
    @Override public void    setSlotYDegree(int s, int v)  { slotYDegree[s] = Math.floorMod(v, 360);  broadcastUpdate(); }
    @Override public int     getSlotScale(int slot)         { return slotScale[slot]; }
    /**
     * Scale is clamped to 0..100, so 150 is stored as 100 and -5 as 0.
     */
    @Override public void    setSlotScale(int s, int v)     { slotScale[s] = Mth.m_14045_(v, 0, 100);   broadcastUpdate(); }
    @Override public int     getSlotY(int slot)             { return slotY[slot]; }
    /**
     * The offset setters store any int unchanged, with no clamping or wrapping.
     */
    @Override public void    setSlotY(int s, int v)         { slotY[s] = v;  broadcastUpdate(); }
    @Override public int     getSlotX(int slot)             { return slotX[slot]; }
    @Override public void    setSlotX(int s, int v)         { slotX[s] = v;  broadcastUpdate(); }
    @Override public int     getSlotZ(int slot)             { return slotZ[slot]; }
    @Override public void    setSlotZ(int s, int v)         { slotZ[s] = v;  broadcastUpdate(); }
    @Override public int     getSlotXZ(int slot)            { return slotXZ[slot]; }
    @Override public void    setSlotXZ(int s, int v)        { slotXZ[s] = v;  broadcastUpdate(); }
    @Override public boolean isSlotXZSplitMode(int slot)    { return slotXZSplitMode[slot]; }
    @Override public void    setSlotXZSplitMode(int s, boolean v) { slotXZSplitMode[s] = v; broadcastUpdate(); }

    /**
     * Marks the entity changed so it is saved, then, only on the server side, sends a block update
     * with the unchanged state as both old and new, using flag 3, so clients re-fetch the update
     * tag.
     */
    private void broadcastUpdate() {
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_)
            this.f_58857_.m_7260_(this.f_58858_,
                    this.m_58900_(), this.m_58900_(), 3);
    }

    // =========================================================================
    // Persistence / network
    // =========================================================================

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // A fresh empty list is needed because the item loader only fills slots present in the
        // tag, so stacks from before the load would otherwise survive.
        this.inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        ContainerHelper.m_18980_(nbt, this.inventory);
        // A missing ActiveSlot key reads as 0.
        this.activeSlot = nbt.m_128451_("ActiveSlot");

        if (nbt.m_128441_("SlotData")) {
            // Type 10 asks for compound elements only; a list stored with another element type
            // comes back empty and no slot is overwritten.
            ListTag list = nbt.m_128437_("SlotData", 10);
            // The min bound ignores extra entries; a shorter list leaves the trailing slots with
            // their current values.
            for (int i = 0; i < Math.min(SIZE, list.size()); i++) {
                CompoundTag s = list.m_128728_(i);
                slotCustomized[i]  = s.m_128471_("C");
                slotZDegree[i]     = s.m_128451_("ZD");
                slotXDegree[i]     = s.m_128451_("XD");
                slotYDegree[i]     = s.m_128451_("YD");
                // A slot compound without Sc yields scale 0, not the default of 50, since missing
                // int keys read as 0.
                slotScale[i]       = s.m_128451_("Sc");
                slotY[i]           = s.m_128451_("Y");
                slotX[i]           = s.m_128451_("X");
                slotZ[i]           = s.m_128451_("Z");
                slotXZ[i]          = s.m_128451_("XZ");
                slotXZSplitMode[i] = s.m_128471_("XZS");
            }
        } else {
            // Only scale and offsets are reset to 50 here; rotations and both flags keep whatever
            // they already held.
            initSlotDefaults();
        }
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // Only non-empty stacks are written, each tagged with its slot index, which is why loading
        // starts from an all-empty list.
        ContainerHelper.m_18973_(nbt, this.inventory);
        nbt.m_128405_("ActiveSlot", activeSlot);

        // Entries are appended in slot order because loading maps list index i straight back to
        // slot i.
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

    // =========================================================================
    // Container overrides
    // =========================================================================

    @Override protected Component m_6820_()                                      { return m_58900_().m_60734_().m_49954_(); }
    /**
     * The menu receives this entity as its container, so menu slot changes go through this class's
     * item methods.
     */
    @Override protected AbstractContainerMenu m_6555_(int syncId, Inventory p)   { return new NineItemMenu(syncId, p, this); }
    @Override protected NonNullList<ItemStack> m_7086_()                         { return this.inventory; }
    /**
     * Replacing the list swaps the backing storage that getItemsForRender returns.
     */
    @Override protected void m_6520_(NonNullList<ItemStack> newInv)              { this.inventory = newInv; }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // The stack is stored by the base class first, then the shared helper is called with this
        // entity rather than the private broadcastUpdate.
        super.m_6836_(slot, stack);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    @Override public int                  m_6643_()   { return SIZE; }
    /**
     * Returns the live list, not a copy, so changes to it alter the inventory directly.
     */
    public final NonNullList<ItemStack> getItemsForRender() { return inventory; }
    @Override public Packet<ClientGamePacketListener>        m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    /**
     * The update tag is the full save output without id metadata, so every stack and slot setting
     * reaches the client in one tag.
     */
    @Override public CompoundTag                             m_5995_()    { return this.m_187482_(); }
}
