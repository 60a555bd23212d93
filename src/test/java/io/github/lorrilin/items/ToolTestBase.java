/*
 * Shared helpers for the tool tests: building tool stacks with preset tag values, reading the held
 * tool's tag, driving scroll and key input through mc, and placing blocks on the server level.
 */
package io.github.lorrilin.items;

import dev.architectury.event.EventResult;
import io.github.lorrilin.ModTestBase;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.Block;
import java.util.function.Supplier;

/** Helpers for the tool tests: tagged tools, the wheel, key presses, blocks set on the server. */
public abstract class ToolTestBase extends ModTestBase {
    /** A stack of the item whose tag holds the given key/value pairs (int, boolean or String). */
    protected static ItemStack tool(Supplier<? extends ItemLike> item, Object... kv) {
        ItemStack stack = new ItemStack(item.get());
        // kv is read in pairs, key first and value second. An odd length throws
        // ArrayIndexOutOfBoundsException at the last key, and a value that is neither Integer nor
        // Boolean is cast to String.
        for (int i = 0; i < kv.length; i += 2) {
            // m_41784_ is only called inside the loop, so with no pairs the returned stack is left
            // untouched.
            CompoundTag tag = stack.m_41784_();
            String key = (String) kv[i];
            if (kv[i + 1] instanceof Integer n) tag.m_128405_(key, n);
            else if (kv[i + 1] instanceof Boolean b) tag.m_128379_(key, b);
            else tag.m_128359_(key, (String) kv[i + 1]);
        }
        return stack;
    }

    /** The tag of the stack in the player's main hand (empty if it has none). */
    protected static CompoundTag held(Player p) {
        CompoundTag tag = p.m_21205_().m_41783_();
        // The fallback tag is a fresh object that is not attached to the stack, so reading from it
        // is fine but anything written to it never reaches the player's item.
        return tag == null ? new CompoundTag() : tag;
    }

    protected EventResult scroll(double amount) {
        return mc.mouseScrolled(0, 0, amount);
    }

    protected void press(KeyMapping key) {
        // mc is ticked once right after the press, so the key is handled before the test goes on.
        key.press();
        mc.tick();
    }

    /** Sets the block's default state at pos on the server (mirrored to the client); answers the server's block entity. */
    protected BlockEntity set(Supplier<? extends Block> block, BlockPos pos) {
        server.m_7731_(pos, block.get().m_49966_(), 3);
        return server.m_7702_(pos);
    }
}
