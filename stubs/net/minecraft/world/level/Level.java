// Stand-in for the host (Minecraft 1.20.1): a world of block states and block entities on the
// client or on the server. It keeps the sounds played and the items dropped so they can be read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelReader {
    public final boolean f_46443_;
    private final RecipeManager recipeManager;
    /**
     * A fixed seed, so rolls repeat from run to run, unlike the game's unseeded world random.
     */
    private final RandomSource random = RandomSource.create(0L);
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<Drop> drops = new ArrayList<>();
    private long gameTime;

    protected Level(boolean clientSide, RecipeManager recipeManager) {
        this.f_46443_ = clientSide;
        this.recipeManager = recipeManager;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Any unset position reads as air at every height; the game gives void air outside the
        // build height.
        return states.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    /**
     * Replaces the state at pos: the old block hears of its removal, a block entity is created for
     * a new entity block (or follows the state of its block), and on the server the neighbours are
     * told (flag 1).
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        states.put(pos, state);
        // The old block's removal hook runs on client and server alike and the new block gets no
        // placement call, whereas the game runs both on the server only.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock entityBlock && m_8055_(pos) == state) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                blockEntity = entityBlock.m_142194_(pos, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    blockEntities.put(pos, blockEntity);
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }
        onBlockChanged(pos, state, flags);
        // Neighbour shapes are never updated here, while the game updates them unless flag 16 is
        // set.
        if (!f_46443_ && (flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = pos.m_121945_(direction);
                BlockState neighbor = m_8055_(neighborPos);
                neighbor.m_60734_().m_6861_(neighbor, this, neighborPos, state.m_60734_(), pos, false);
            }
        }
        return true;
    }

    /** Hook for the server to pass a block change on to the client. */
    protected void onBlockChanged(BlockPos pos, BlockState state, int flags) {
    }

    /** Tells the clients that the block (and its block entity) at pos changed. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Comparator output: no comparators are modelled. */
    public void m_46672_(BlockPos pos, Block block) {
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.isAir()) {
            return false;
        }
        LootTable table = drop ? LootTable.fromClasspath(state.m_60734_().getLootTable()) : null;
        if (table != null) {
            table.getRandomItems(random).forEach(stack -> spawnDrop(pos, stack));
        }
        // Always sets air, not the block form of any fluid there, and plays no break effect,
        // unlike the game.
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    public RandomSource m_213780_() {
        return random;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.BUILTIN;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void tickTime() {
        gameTime++;
    }

    @Nullable
    public Player m_45924_(double x, double y, double z, double distance, boolean creativeExcluded) {
        Player nearest = null;
        double best = Double.MAX_VALUE;
        for (Player player : players) {
            if (player.m_5833_() || (creativeExcluded && player.m_7500_())) {
                continue;
            }
            double squared = player.m_20275_(x, y, z);
            if ((distance < 0 || squared < distance * distance) && squared < best) {
                best = squared;
                nearest = player;
            }
        }
        return nearest;
    }

    /**
     * Whether the player may change the world at pos: inside the default world border. The
     * stand-in's server is an integrated one, which has no spawn protection.
     */
    public boolean m_7966_(Player player, BlockPos pos) {
        return Math.abs(pos.m_123341_()) < 29999984 && Math.abs(pos.m_123343_()) < 29999984;
    }

    public void addPlayer(Player player) {
        players.add(player);
    }

    public List<Player> players() {
        return players;
    }

    public void spawnDrop(BlockPos pos, ItemStack stack) {
        drops.add(new Drop(pos, stack));
    }

    public List<Drop> drops() {
        return drops;
    }

    public List<PlayedSound> sounds() {
        return sounds;
    }

    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record Drop(BlockPos pos, ItemStack stack) {
    }
}
