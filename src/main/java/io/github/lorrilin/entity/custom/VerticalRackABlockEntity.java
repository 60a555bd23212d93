/*
 * Keeps eight item stacks plus per-slot display settings (three rotation angles, scale, Y, X, Z
 * and XZ offsets, a customized flag and an X/Z split flag) in parallel arrays indexed by slot
 * number. Each setter normalizes its value where needed, then calls broadcastUpdate so the change
 * is marked and, on the server, pushed to clients. m_183515_ writes the stacks, the active slot
 * and one compound per slot into a "SlotData" list, and m_142466_ reads that layout back. Opening
 * the container builds an EightItemMenu bound to this entity.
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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity for the 8-item vertical display rack (type A).
 *
 * <p>Each slot has its own display properties, saved to NBT and synced to
 * clients via the block-entity update packet.
 */
public class VerticalRackABlockEntity extends RandomizableContainerBlockEntity
        implements MultiSlotDisplayEntity {

    /**
     * SIZE sets the length of the inventory and of every per-slot array, and m_6643_ reports it,
     * so all slot indices must fall in 0..7.
     */
    public static final int SIZE = 8;

    /**
     * Not final because m_142466_ and m_6520_ both swap in a new list.
     */
    private NonNullList<ItemStack> inventory;
    /**
     * One selection shared by every per-slot editor: the slot whose values are currently being
     * read and edited.
     */
    private int activeSlot = 0;

    private final boolean[] slotCustomized    = new boolean[SIZE];
    private final int[] slotZDegree           = new int[SIZE];
    private final int[] slotXDegree           = new int[SIZE];
    private final int[] slotYDegree           = new int[SIZE];
    private final int[] slotScale             = new int[SIZE];
    // Per-item Y offset slider
    private final int[] slotY                 = new int[SIZE];
    // Per-item X/Z offset sliders
    private final int[] slotX                 = new int[SIZE];
    private final int[] slotZ                 = new int[SIZE];
    private final int[] slotXZ                = new int[SIZE];
    private final boolean[] slotXZSplitMode   = new boolean[SIZE];

    public VerticalRackABlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.VERTICAL_RACK_A_ENTITY_TYPE.get(), pos, state);
        inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        initSlotDefaults();
    }

    /**
     * Only scale and the four offsets start at 50; the rotations stay 0 and both flags stay false
     * from array initialization.
     */
    private void initSlotDefaults() {
        for (int i = 0; i < SIZE; i++) {
            slotScale[i] = 50; // default scale
            slotY[i]     = 50; // default Y
            slotX[i]     = 50; // default X (split mode)
            slotZ[i]     = 50; // default Z (split mode)
            slotXZ[i]    = 50; // default XZ (combined mode)
        }
    }

    // ── MultiSlotDisplayEntity ────────────────────────────────────────────────

    @Override public int getActiveSlot() { return activeSlot; }

    /**
     * The active slot is passed through m_14045_ with bounds 0 and SIZE - 1 before being stored,
     * and the change is broadcast like any other setting.
     */
    @Override public void setActiveSlot(int slot) {
        activeSlot = Mth.m_14045_(slot, 0, SIZE - 1);
        broadcastUpdate();
    }

    /**
     * None of the per-slot accessors check s, so an index outside 0..7 throws
     * ArrayIndexOutOfBoundsException before anything is stored or broadcast.
     */
    @Override public boolean isSlotCustomized(int s) { return slotCustomized[s]; }
    @Override public void setSlotCustomized(int s, boolean v) { slotCustomized[s] = v; broadcastUpdate(); }

    @Override public int getSlotZDegree(int s) { return slotZDegree[s]; }
    /**
     * floorMod keeps angles in 0..359 even for negative input, e.g. -90 becomes 270 and 450
     * becomes 90.
     */
    @Override public void setSlotZDegree(int s, int v) { slotZDegree[s] = Math.floorMod(v, 360); broadcastUpdate(); }

    @Override public int getSlotXDegree(int s) { return slotXDegree[s]; }
    @Override public void setSlotXDegree(int s, int v) { slotXDegree[s] = Math.floorMod(v, 360); broadcastUpdate(); }

    @Override public int getSlotYDegree(int s) { return slotYDegree[s]; }
    @Override public void setSlotYDegree(int s, int v) { slotYDegree[s] = Math.floorMod(v, 360); broadcastUpdate(); }

    @Override public int getSlotScale(int s) { return slotScale[s]; }
    @Override public void setSlotScale(int s, int v) { slotScale[s] = Mth.m_14045_(v, 0, 100); broadcastUpdate(); }

    @Override public int getSlotY(int s) { return slotY[s]; }
    /**
     * Offsets are stored exactly as given, with no range limit, unlike angles and scale.
     */
    @Override public void setSlotY(int s, int v) { slotY[s] = v; broadcastUpdate(); }

    @Override public int getSlotX(int s) { return slotX[s]; }
    @Override public void setSlotX(int s, int v) { slotX[s] = v; broadcastUpdate(); }

    @Override public int getSlotZ(int s) { return slotZ[s]; }
    @Override public void setSlotZ(int s, int v) { slotZ[s] = v; broadcastUpdate(); }

    @Override public int getSlotXZ(int s) { return slotXZ[s]; }
    @Override public void setSlotXZ(int s, int v) { slotXZ[s] = v; broadcastUpdate(); }

    @Override public boolean isSlotXZSplitMode(int s) { return slotXZSplitMode[s]; }
    @Override public void setSlotXZSplitMode(int s, boolean v) { slotXZSplitMode[s] = v; broadcastUpdate(); }

    /**
     * Every setter ends here: m_6596_ runs first, then the block update is sent only when a level
     * is present and its f_46443_ flag is false.
     */
    private void broadcastUpdate() {
        m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    // ── Serialization ─────────────────────────────────────────────────────────

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // A fresh list is built before loading, so slots missing from the tag end up empty rather
        // than keeping stacks from before the load.
        inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        ContainerHelper.m_18980_(nbt, inventory);
        activeSlot = nbt.m_128451_("ActiveSlot");
        // Without a "SlotData" list the slots are reset to their defaults.
        if (nbt.m_128441_("SlotData")) {
            ListTag list = nbt.m_128437_("SlotData", 10);
            // Math.min ignores entries past the eighth; a shorter list leaves the remaining slots
            // with whatever values they already held.
            for (int i = 0; i < Math.min(SIZE, list.size()); i++) {
                CompoundTag s = list.m_128728_(i);
                slotCustomized[i]    = s.m_128471_("C");
                slotZDegree[i]       = s.m_128451_("ZD");
                slotXDegree[i]       = s.m_128451_("XD");
                slotYDegree[i]       = s.m_128451_("YD");
                slotScale[i]         = s.m_128451_("Sc");
                slotY[i]             = s.m_128451_("Y");
                slotX[i]             = s.m_128451_("X");
                slotZ[i]             = s.m_128451_("Z");
                slotXZ[i]            = s.m_128451_("XZ");
                slotXZSplitMode[i]   = s.m_128471_("XZS");
            }
        } else {
            initSlotDefaults();
        }
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        ContainerHelper.m_18973_(nbt, inventory);
        nbt.m_128405_("ActiveSlot", activeSlot);
        ListTag list = new ListTag();
        // All eight entries are always written, in slot order, so a later load fills every slot by
        // position.
        for (int i = 0; i < SIZE; i++) {
            CompoundTag s = new CompoundTag();
            s.m_128379_("C",  slotCustomized[i]);
            s.m_128405_("ZD", slotZDegree[i]);
            s.m_128405_("XD", slotXDegree[i]);
            s.m_128405_("YD", slotYDegree[i]);
            s.m_128405_("Sc", slotScale[i]);
            s.m_128405_("Y",  slotY[i]);
            s.m_128405_("X",  slotX[i]);
            s.m_128405_("Z",  slotZ[i]);
            s.m_128405_("XZ", slotXZ[i]);
            s.m_128379_("XZS", slotXZSplitMode[i]);
            list.add(s);
        }
        nbt.m_128365_("SlotData", list);
    }

    // ── Container boilerplate ─────────────────────────────────────────────────

    @Override
    protected Component m_6820_() {
        return this.m_58900_().m_60734_().m_49954_();
    }

    @Override
    protected AbstractContainerMenu m_6555_(int syncId, Inventory playerInventory) {
        // The menu receives this entity as its container, so menu slot changes reach this
        // inventory.
        return new EightItemMenu(syncId, playerInventory, this);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() { return inventory; }

    @Override
    protected void m_6520_(NonNullList<ItemStack> newInv) { this.inventory = newInv; }

    /**
     * After the superclass stores the stack, this entity is handed to
     * FetzisDisplaysUtil.broadcastUpdate with true, so that call sees the new contents.
     */
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        super.m_6836_(slot, stack);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    @Override
    public int m_6643_() { return SIZE; }

    /**
     * Returns the live list, not a copy; anything written into it changes the stored inventory
     * directly.
     */
    public final NonNullList<ItemStack> getItemsForRender() { return inventory; }

    /**
     * The client packet is built from this entity through
     * ClientboundBlockEntityDataPacket.m_195640_, and m_5995_ supplies the tag that goes with it.
     */
    @Override
    public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    @Override
    public CompoundTag m_5995_() { return this.m_187482_(); }
}
