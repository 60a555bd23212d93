/*
 * Adds integer placement values to the one-slot storage: three rotations in degrees, a scale, a Y
 * value, an XZ value and separate X and Z values, plus two flags, all saved in the tag next to the
 * stack. Each setter stores its value, wrapping rotations and clamping scale, then marks the
 * entity changed and sends it to clients, so every setter call is one block update. Loading reads
 * the values straight from the tag and sends nothing.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.util.FetzisDisplaysUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One stack shown with its own rotation, scale and position values: the katana stand, the glass
 * cloche and both wall holders. Rotations start at 0 and scale and positions at 50, unless a
 * display gives its own start values.
 */
public abstract class SingleItemDisplayBlockEntity extends OneSlotDisplayBlockEntity {
    // Saved in NBT.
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

    protected SingleItemDisplayBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Subclasses can pass their own starting Z rotation, scale and Y; every other value keeps its
     * field default. These go in unchanged, so a Z rotation of 400 given here stays 400 until a
     * setter wraps it.
     */
    protected SingleItemDisplayBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state,
                                           int zDegree, int scale, int y) {
        this(type, pos, state);
        this.zDegree = zDegree;
        this.scale = scale;
        this.y = y;
    }

    public boolean getDefaultValues() { return defaultValues; }
    /**
     * As with every setter here, the update is sent even when the new value equals the old one.
     */
    public void setDefaultValues(boolean value) {
        this.defaultValues = value;
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public int getZDegree() { return zDegree; }
    public void setZDegree(int zDegree) {
        // floorMod keeps the angle within 0 to 359 for any int, negatives included: -90 is stored
        // as 270 and 450 as 90.
        this.zDegree = Math.floorMod(zDegree, 360);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public int getXDegree() { return xDegree; }
    public void setXDegree(int xDegree) {
        this.xDegree = Math.floorMod(xDegree, 360);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public int getYDegree() { return yDegree; }
    public void setYDegree(int yDegree) {
        this.yDegree = Math.floorMod(yDegree, 360);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public int getScale() { return scale; }
    public void setScale(int scale) {
        // Scale is held to 0 to 100 inclusive: 150 is stored as 100 and -5 as 0.
        this.scale = Mth.m_14045_(scale, 0, 100);
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public int getY() { return y; }
    public void setY(int y) {
        // Y, XZ, X and Z take any int; unlike rotations and scale they get no range check.
        this.y = y;
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public int getXZ() { return xz; }
    public void setXZ(int xz) {
        this.xz = xz;
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public int getX() { return x; }
    public void setX(int x) {
        this.x = x;
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public int getZ() { return z; }
    public void setZ(int z) {
        this.z = z;
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    public boolean isXZSplitMode() { return xzSplitMode; }
    public void setXZSplitMode(boolean xzSplitMode) {
        this.xzSplitMode = xzSplitMode;
        FetzisDisplaysUtil.broadcastUpdate(this, true);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Values are taken as stored, without the wrap or clamp the setters apply; a missing key
        // reads as 0 or false, not as the start values.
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
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        // These key names must match the ones read on load exactly, case included: Scale, Y, XZ, X
        // and Z are capitalised, while the rotation keys and defaultValues are not.
        super.m_183515_(tag);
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
    }
}
