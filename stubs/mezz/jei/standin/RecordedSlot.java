// Stand-in for the host (JEI): not the real library; a small runtime that drives the plug-in.
package mezz.jei.standin;

import java.util.List;
import net.minecraft.world.item.ItemStack;

/** Host-only: one slot a category laid out for a recipe; stacks in the order added (unmodifiable). */
public record RecordedSlot(Role role, int x, int y, Background background, List<ItemStack> stacks) {
    public enum Role { INPUT, OUTPUT }

    /** The last background set on the slot; NONE when none was set. */
    public enum Background { NONE, STANDARD, OUTPUT }
}
