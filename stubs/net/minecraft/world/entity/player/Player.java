// Stand-in for the host (Minecraft 1.20.1): a player with an inventory, a game mode, the messages
// it was shown, and the host's handling of its clicks on blocks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final List<Component> messages = new ArrayList<>();
    private boolean creative;
    private boolean spectator;
    @Nullable
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
        level.addPlayer(this);
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.getOffhand();
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.m_6836_(inventory.getSelectedSlot(), stack);
        } else {
            inventory.setOffhand(stack);
        }
    }

    /** Throws the stack into the world at the player's feet. */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        m_9236_().spawnDrop(new BlockPos((int) m_20185_(), (int) m_20186_(), (int) m_20189_()), stack);
    }

    @Override
    public String m_6302_() {
        return name;
    }

    @Override
    public float m_20192_() {
        // Fixed even when sneaking; Minecraft lowers a crouching player's eye height to 1.27.
        return 1.62F;
    }

    public void setGameMode(boolean creative, boolean spectator) {
        this.creative = creative;
        this.spectator = spectator;
        this.abilities.f_35938_ = !spectator;
    }

    public boolean m_7500_() {
        return creative;
    }

    public boolean m_5833_() {
        return spectator;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public List<Component> messages() {
        return messages;
    }

    /**
     * A right click on a block, as the game handles it on this player's side: unless the player
     * sneaks with something in hand, the block is used first; if that does not consume the click,
     * the held item is used on the block.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        Level level = m_9236_();
        boolean holdsSomething = !m_21205_().m_41619_() || !m_21120_(InteractionHand.OFF_HAND).m_41619_();
        if (!(m_6047_() && holdsSomething)) {
            InteractionResult result = level.m_8055_(hit.blockPos()).use(level, this, hand, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        ItemStack stack = m_21120_(hand);
        // Unlike the game, a creative player's count is not restored after the use, and cooldowns
        // and spectators get no special handling.
        return stack.m_41619_() ? InteractionResult.PASS : stack.useOn(new UseOnContext(this, hand, hit));
    }
}
