package io.github.lorrilin.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One stack shown with its own rotation, scale and position values, as the katana stand and the
 * vertical wall holder keep them; the glass cloche and the horizontal wall holder are such
 * displays. Defaults as the vertical wall holder: rotations 0, scale and positions 50.
 */
public abstract class SingleItemDisplayBlockEntity extends OneSlotDisplayBlockEntity {
    // Saved in NBT under the same keys as the katana stand and the vertical wall holder.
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

    public boolean getDefaultValues() { return defaultValues; }
    public void setDefaultValues(boolean value) {
        this.defaultValues = value;
        broadcastUpdate();
    }

    public int getZDegree() { return zDegree; }
    public void setZDegree(int zDegree) {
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
        this.scale = Mth.m_14045_(scale, 0, 100);
        broadcastUpdate();
    }

    public int getY() { return y; }
    public void setY(int y) {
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

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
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

    private void broadcastUpdate() {
        m_6596_();
        // Before the entity is placed in a level, only the change mark is set.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }
}
