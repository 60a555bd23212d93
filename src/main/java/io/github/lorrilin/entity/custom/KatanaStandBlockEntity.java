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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity for the single-item display stand (katana renderer).
 *
 * <p>Stores the display properties of the item on the stand. All property
 * fields are saved to NBT and synced to clients via the block-entity update
 * packet.
 */
public class KatanaStandBlockEntity extends RandomizableContainerBlockEntity {

    /**
     * Slot count; the inventory list and m_6643_ both use it, so the stand always holds exactly
     * one stack.
     */
    public static final int SIZE = 1;

    // ── Display property state ────────────────────────────────────────────────
    // Saved in NBT.

    /** Whether the default display values are in use. */
    private boolean defaultValues = true;
    /** Z-axis rotation, 0–359. */
    private int zDegree = 45;
    /** X-axis rotation, 0–359. */
    private int xDegree = 0;
    /** Y-axis rotation, 0–359. */
    private int yDegree = 0;
    /** Display scale, 0–100. */
    private int scale = 100;
    /** Y offset slider value. */
    private int y = 48;
    /** Combined XZ offset slider value. */
    private int xz = 50;
    /** X-axis offset slider value, used in split mode. */
    private int x = 50;
    /** Z-axis offset slider value, used in split mode. */
    private int z = 50;
    /** When {@code true}, X and Z are controlled separately; otherwise XZ combined. */
    private boolean xzSplitMode = false;

    /**
     * Starts as SIZE empty stacks and never holds nulls; m_142466_ and m_6520_ replace the whole
     * list rather than editing it.
     */
    private NonNullList<ItemStack> inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);

    public KatanaStandBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.KATANA_STAND_ENTITY_TYPE.get(), pos, state);
    }

    // ── Getters / Setters ─────────────────────────────────────────────────────

    public boolean getDefaultValues() { return defaultValues; }
    public void setDefaultValues(boolean value) {
        this.defaultValues = value;
        broadcastUpdate();
    }

    public int getZDegree() { return zDegree; }
    public void setZDegree(int zDegree) {
        // Wrapped, not clamped: -30 is stored as 330 and 370 as 10. The X and Y degree setters
        // follow the same rule.
        this.zDegree = Math.floorMod(zDegree, 360);
        broadcastUpdate();
    }

    public int getXDegree() { return xDegree; }
    public void setXDegree(int xDegree) {
        this.xDegree = Math.floorMod(xDegree, 360);
        broadcastUpdate();
    }

    public int getYDegree() { return yDegree; }
    public void setYDegree(int yDegree) {
        this.yDegree = Math.floorMod(yDegree, 360);
        broadcastUpdate();
    }

    public int getScale() { return scale; }
    public void setScale(int scale) {
        // Clamped, not wrapped: 150 is stored as 100 and -5 as 0.
        this.scale = Mth.m_14045_(scale, 0, 100);
        broadcastUpdate();
    }

    public int getY() { return y; }
    public void setY(int y) {
        // The offset setters keep any int unchanged; no range is enforced here.
        this.y = y;
        broadcastUpdate();
    }

    public int getXZ() { return xz; }
    public void setXZ(int xz) {
        this.xz = xz;
        broadcastUpdate();
    }

    public int getX() { return x; }
    public void setX(int x) {
        this.x = x;
        broadcastUpdate();
    }

    public int getZ() { return z; }
    public void setZ(int z) {
        this.z = z;
        broadcastUpdate();
    }

    public boolean isXZSplitMode() { return xzSplitMode; }
    public void setXZSplitMode(boolean xzSplitMode) {
        this.xzSplitMode = xzSplitMode;
        broadcastUpdate();
    }

    // ── Serialization ─────────────────────────────────────────────────────────

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh empty list comes before reading items, so a slot absent from the tag ends up
        // empty instead of keeping its previous stack.
        inventory = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        // Values are taken as stored, without the wrap or clamp the setters apply. A missing key
        // reads as 0 or false, not as the field defaults above, so scale would become 0.
        zDegree     = tag.m_128451_("zDegree");
        xDegree     = tag.m_128451_("xDegree");
        yDegree     = tag.m_128451_("yDegree");
        scale       = tag.m_128451_("Scale");
        y           = tag.m_128451_("Y");
        xz          = tag.m_128451_("XZ");
        x           = tag.m_128451_("X");
        z           = tag.m_128451_("Z");
        xzSplitMode = tag.m_128471_("XZSplitMode");
        defaultValues = tag.m_128471_("defaultValues");
        ContainerHelper.m_18980_(tag, inventory);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Key names must match those read in m_142466_ exactly, including the capitalised "Scale",
        // "Y" and "XZ".
        tag.m_128405_("zDegree",    zDegree);
        tag.m_128405_("xDegree",    xDegree);
        tag.m_128405_("yDegree",    yDegree);
        tag.m_128405_("Scale",      scale);
        tag.m_128405_("Y",          y);
        tag.m_128405_("XZ",         xz);
        tag.m_128405_("X",          x);
        tag.m_128405_("Z",          z);
        tag.m_128379_("XZSplitMode", xzSplitMode);
        tag.m_128379_("defaultValues", defaultValues);
        ContainerHelper.m_18973_(tag, inventory);
    }

    // ── Container boilerplate ─────────────────────────────────────────────────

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

    @Override
    protected void m_6520_(NonNullList<ItemStack> newInv) {
        this.inventory = newInv;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        super.m_6836_(slot, stack);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    @Override
    public int m_6643_() {
        return SIZE;
    }

    /**
     * Returns the backing list itself, so changes made through it affect the stored items
     * directly.
     */
    public final NonNullList<ItemStack> getItemsForRender() {
        return inventory;
    }

    // ── Client sync ───────────────────────────────────────────────────────────
    // Every property change calls broadcastUpdate(), which on the server sends a
    // block update so clients receive the update packet.

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    private void broadcastUpdate() {
        m_6596_();
        // f_58857_ is null before the entity is placed in a level, so setter calls made then only
        // mark it changed. The same state is passed as old and new, so the block itself does not
        // change.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }
}
