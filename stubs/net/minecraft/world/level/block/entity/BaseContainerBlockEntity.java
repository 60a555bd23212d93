// Stand-in for the host (Minecraft 1.20.1): a block entity that is a container with a menu and a name.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    @Nullable
    private Component customName;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void m_58638_(Component name) {
        this.customName = name;
    }

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int syncId, Inventory inventory);

    @Override
    public Component m_5446_() {
        return customName != null ? customName : m_6820_();
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int syncId, Inventory inventory, Player player) {
        // This stub always builds the menu, while Minecraft first checks the container's lock and
        // gives null, with a message, to a player who can't open it.
        return m_6555_(syncId, inventory);
    }

    @Override
    public boolean m_6542_(Player player) {
        // This checks only that this entity still sits at its position in the level, while
        // Minecraft's check also turns away a player more than eight blocks off.
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("CustomName")) {
            // The name is read back as literal text, while Minecraft parses it as a JSON text
            // component, and saving below writes only the plain string, so styling is lost.
            customName = Component.m_237113_(tag.m_128461_("CustomName"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (customName != null) {
            tag.m_128359_("CustomName", customName.getString());
        }
    }
}
