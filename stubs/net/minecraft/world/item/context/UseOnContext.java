// Stand-in for the host (Minecraft 1.20.1): a player's use of a held item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

public class UseOnContext {
    @Nullable
    private final Player player;
    private final BlockHitResult hit;
    private final Level level;
    private final ItemStack stack;

    /**
     * The hand is not kept, so there is no accessor for it as the game's context has.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hit = hit;
        this.level = player.m_9236_();
        this.stack = player.m_21120_(hand);
    }

    protected UseOnContext(UseOnContext other) {
        this.player = other.player;
        this.hit = other.hit;
        this.level = other.level;
        this.stack = other.stack;
    }

    public Level m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return hit.blockPos();
    }

    public Direction m_43719_() {
        return hit.direction();
    }

    @Nullable
    public Player m_43723_() {
        return player;
    }

    public ItemStack m_43722_() {
        return stack;
    }

    /** The horizontal direction the player looks toward. */
    public Direction m_8125_() {
        return player == null ? Direction.NORTH : Direction.fromYRot(player.getYRot());
    }
}
