/*
 * Runs a single-input workbench whose recipe is chosen from a list: changing the input rebuilds
 * the list of matching recipes whose amount the input covers, a menu button picks one, and the
 * result slot shows that recipe's output. Taking the result consumes the recipe's amount from the
 * input, plays a sound at most once per game tick and rebuilds the result. The selected index is a
 * data slot, so the client screen sees the same value. After each change the input and result are
 * mirrored into a WorkbenchBlockEntity at the access position, and closing the menu clears that
 * mirror.
 */
package io.github.lorrilin.menu;

import com.google.common.collect.Lists;

import io.github.lorrilin.entity.custom.WorkbenchBlockEntity;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.init.menuInit;
import io.github.lorrilin.recipe.WorkbenchRecipe;
import io.github.lorrilin.recipe.WorkbenchRecipeType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class WorkbenchMenu extends AbstractContainerMenu {

    public static final int INPUT_SLOT = 0;
    public static final int RESULT_SLOT = 1;
    private static final int INV_START = 2;
    /**
     * Menu slot layout: 0 input, 1 result, 2–28 main inventory, 29–37 hotbar; INV_END (29) and
     * HOTBAR_END (38) are exclusive bounds for moveItemStackTo.
     */
    private static final int INV_END = INV_START + 27;
    private static final int HOTBAR_START = INV_END;
    private static final int HOTBAR_END = HOTBAR_START + 9;

    private final ContainerLevelAccess access;
    /**
     * -1 means no selection; every read goes through isValidRecipeIndex before indexing recipes,
     * except taking or shift-clicking the result.
     */
    private final DataSlot selectedRecipeIndex = DataSlot.m_39401_();
    private final Level level;
    /**
     * Replaced, not edited, by recalcRecipes, so a list handed out by getRecipes keeps its old
     * contents.
     */
    private List<WorkbenchRecipe> recipes = Lists.newArrayList();
    private ItemStack lastInput = ItemStack.f_41583_;
    private final Slot inputSlot;
    private final Slot resultSlot;
    private final Container container;
    private final ResultContainer resultContainer = new ResultContainer();
    /**
     * Game time of the last craft sound; several crafts in one tick, as in a shift-click batch,
     * play it once.
     */
    private long lastSoundTime;
    /**
     * Run after each change to the input container, letting a screen refresh; only one listener is
     * kept.
     */
    private Runnable slotUpdateListener = () -> {};

    public WorkbenchMenu(int id, Inventory playerInv) {
        // With the empty access every execute call does nothing, so on this side no block entity
        // is updated and no sound is played.
        this(id, playerInv, ContainerLevelAccess.f_39287_);
    }

    public WorkbenchMenu(int id, Inventory playerInv, ContainerLevelAccess access) {
        super(menuInit.WORKBENCH_MENU.get(), id);
        this.access = access;
        this.level = playerInv.f_35978_.m_9236_();
        // Any change to the input goes through setChanged, which re-runs slotsChanged and then the
        // listener, keeping recipes and result current.
        this.container = new SimpleContainer(1) {
            @Override
            public void m_6596_() {
                super.m_6596_();
                WorkbenchMenu.this.m_6199_(this);
                WorkbenchMenu.this.slotUpdateListener.run();
            }
        };
        this.inputSlot = this.m_38897_(new Slot(container, INPUT_SLOT, 20, 33));
        this.resultSlot = this.m_38897_(new Slot(resultContainer, RESULT_SLOT, 143, 33) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // Gives the crafted stack its craft hooks and awards the recipe used for the input
                // before the input shrinks.
                stack.m_41678_(player.m_9236_(), player, stack.m_41613_());
                WorkbenchMenu.this.resultContainer.m_58395_(player, List.of(WorkbenchMenu.this.inputSlot.m_7993_()));
                WorkbenchRecipe recipe = WorkbenchMenu.this.recipes.get(WorkbenchMenu.this.selectedRecipeIndex.m_6501_());
                // Consumes exactly the selected recipe's amount; for example 10 items with amount
                // 3 leave 7.
                WorkbenchMenu.this.inputSlot.m_6201_(recipe.getAmount());
                // With input left, the result is assembled again for the same selection so another
                // craft can be taken.
                if(WorkbenchMenu.this.inputSlot.m_6657_()) {
                    refreshResult();
                }
                access.m_39292_((lvl, pos) -> {
                    long now = lvl.m_46467_();
                    if (WorkbenchMenu.this.lastSoundTime != now) {
                        lvl.m_5594_(null, pos, SoundEvents.f_12494_,
                                SoundSource.BLOCKS, 1f, 1f);
                        WorkbenchMenu.this.lastSoundTime = now;
                    }
                });
                // Runs after the removal so the block entity shows the input as it is now and the
                // rebuilt result.
                access.m_39292_((lvl, pos) -> {
                    BlockEntity be = lvl.m_7702_(pos);
                    if (be instanceof WorkbenchBlockEntity wb) {
                        wb.setInput(WorkbenchMenu.this.inputSlot.m_7993_());
                        wb.setResult(WorkbenchMenu.this.resultContainer.m_8020_(RESULT_SLOT));
                    }
                });
                super.m_142406_(player, stack);
            }

            private void refreshResult() {
                WorkbenchMenu.this.setupResultSlot();
            }
        });
        for(int row = 0; row < 3; ++row) {
            for(int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for(int hot = 0; hot < 9; ++hot) {
            this.m_38897_(new Slot(playerInv, hot, 8 + hot * 18, 142));
        }
        this.m_38895_(this.selectedRecipeIndex);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Closes the menu once the block at the access position is no longer a workbench or the
        // player moves too far away.
        return AbstractContainerMenu.m_38889_(access, player, blockInit.WORKBENCH.get());
    }

    @Override
    public boolean m_6366_(Player player, int index) {
        // The button id is read as a recipe index; an out-of-range id leaves the selection
        // unchanged but still reports the click as handled.
        if(isValidRecipeIndex(index)) {
            this.selectedRecipeIndex.m_6422_(index);
            setupResultSlot();
        }
        return true;
    }

    private boolean isValidRecipeIndex(int idx) {
        return idx >= 0 && idx < this.recipes.size();
    }

    @Override
    public void m_6199_(Container inv) {
        ItemStack in = this.inputSlot.m_7993_();
        // lastInput holds a copy, so the stack the slot keeps changing in place cannot alter the
        // remembered value.
        if(!in.equals(this.lastInput)) {
            this.lastInput = in.m_41777_();
            recalcRecipes(inv, in);
        }
        // The mirror is refreshed on every call, even when the recipe list was not rebuilt.
        this.access.m_39292_((lvl, pos) -> {
            BlockEntity be = lvl.m_7702_(pos);
            if (be instanceof WorkbenchBlockEntity wb) {
                wb.setInput(this.inputSlot.m_7993_());
                wb.setResult(this.resultContainer.m_8020_(RESULT_SLOT));
            }
        });
    }

    private void recalcRecipes(Container inv, ItemStack in) {
        List<WorkbenchRecipe> all = this.level.m_7465_()
                .m_44056_(WorkbenchRecipeType.INSTANCE, inv, this.level);
        int oldIndex = this.selectedRecipeIndex.m_6501_();

        List<WorkbenchRecipe> filtered = new ArrayList<>();
        for(WorkbenchRecipe r : all) {
            // A recipe stays only if the input already holds its amount: with 2 items, a recipe
            // needing 3 is hidden.
            if(in.m_41613_() >= r.getAmount()) {
                filtered.add(r);
            }
        }
        this.recipes = filtered;

        if(filtered.isEmpty()) {
            this.selectedRecipeIndex.m_6422_(-1);
        } else if(oldIndex >= 0 && oldIndex < filtered.size()) {
            this.selectedRecipeIndex.m_6422_(oldIndex);
        } else {
            // Clamps an out-of-range index into the new list: old 5 with 3 recipes becomes 2, and
            // -1 becomes 0.
            this.selectedRecipeIndex.m_6422_(Math.min(Math.max(oldIndex, 0), filtered.size() - 1));
        }
        setupResultSlot();
    }

    private void setupResultSlot() {
        if(isValidRecipeIndex(this.selectedRecipeIndex.m_6501_())) {
            WorkbenchRecipe recipe = this.recipes.get(this.selectedRecipeIndex.m_6501_());
            // Assembled fresh from the input container each time, so the output follows the input
            // as it is now.
            ItemStack out = recipe.m_5874_(this.container, this.level.m_9598_());
            // Stored so taking the result can award the recipe.
            this.resultContainer.m_6029_(recipe);
            this.resultSlot.m_5852_(out);
        } else {
            this.resultSlot.m_5852_(ItemStack.f_41583_);
        }
        // Sends the new result and selected index to the client without waiting for the next tick.
        m_38946_();
        this.access.m_39292_((lvl, pos) -> {
            BlockEntity be = lvl.m_7702_(pos);
            if (be instanceof WorkbenchBlockEntity wb) {
                wb.setInput(this.inputSlot.m_7993_());
                wb.setResult(this.resultSlot.m_7993_());
            }
        });
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if(slot != null && slot.m_6657_()) {
            ItemStack originalStack = slot.m_7993_();
            ItemStack resultCopy = originalStack.m_41777_();

            // Returning the copy lets the click handling repeat the move; returning empty stops
            // it.
            if(index == RESULT_SLOT) {
                // This assumes a valid selection. Shift-clicking the result crafts batch after
                // batch while the input covers one. For example, 10 items with amount 3 give up to
                // three crafts and leave 1. A batch the player slots reject ends the move with the
                // empty stack, so the click handling does not call this again. What part of a batch
                // does not fit is dropped at the player's feet.
                WorkbenchRecipe recipe = this.recipes.get(this.selectedRecipeIndex.m_6501_());
                int needed = recipe.getAmount();
                while(this.inputSlot.m_7993_().m_41613_() >= needed) {
                    ItemStack out = recipe.m_5874_(this.container, this.level.m_9598_());
                    if (!this.m_38903_(out, INV_START, HOTBAR_END, true)) return ItemStack.f_41583_;
                    if (!out.m_41619_()) player.m_36176_(out, false);
                    this.inputSlot.m_6201_(needed);
                    // Each batch triggers the slot's quick-craft handling for the amount moved.
                    slot.m_40234_(out, resultCopy);
                }
            } else if (index == INPUT_SLOT) {
                // Goes back to the inventory, hotbar first since the last argument searches from
                // the end.
                if (!this.m_38903_(originalStack, INV_START, HOTBAR_END, true)) return ItemStack.f_41583_;
                slot.m_40234_(originalStack, resultCopy);
            } else if (index >= INV_START) {
                // Checks a copy in its own one-slot container so the recipe lookup never sees or
                // changes the real stack.
                SimpleContainer test = new SimpleContainer(originalStack.m_41777_());
                boolean validForWorkbench = !this.level.m_7465_()
                        .m_44056_(WorkbenchRecipeType.INSTANCE, test, level).isEmpty();

                if (validForWorkbench) {
                    // Recipe items go only to the input slot; if it cannot take them the move
                    // ends.
                    if (!this.m_38903_(originalStack, INPUT_SLOT, INPUT_SLOT + 1, false)) return ItemStack.f_41583_;
                } else {
                    // Other items switch sides: main inventory to hotbar, hotbar to main
                    // inventory.
                    if(index < HOTBAR_START) {
                        if (!this.m_38903_(originalStack, HOTBAR_START, HOTBAR_END, false)) return ItemStack.f_41583_;
                    } else {
                        if (!this.m_38903_(originalStack, INV_START, HOTBAR_START, false)) return ItemStack.f_41583_;
                    }
                }
            }
            // An emptied slot is set to the empty stack; a partly moved one only marks itself
            // changed.
            if (originalStack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();

            this.m_38946_();
            return resultCopy;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Returns the input to the player or drops it; the result is removed without returning it,
        // since it only exists as a preview of the input.
        this.m_150411_(player, this.container);
        this.resultContainer.m_8016_(RESULT_SLOT);
        // The closed menu no longer shows its items on the block.
        this.access.m_39292_((lvl, pos) -> {
            BlockEntity be = lvl.m_7702_(pos);
            if (be instanceof WorkbenchBlockEntity wb) {
                wb.setInput(ItemStack.f_41583_);
                wb.setResult(ItemStack.f_41583_);
            }
        });
    }

    public List<WorkbenchRecipe> getRecipes() { return this.recipes; }
    public int getNumRecipes() { return this.recipes.size(); }
    public boolean hasInputItem() {
        // False when the input holds items that satisfy no recipe.
        return this.inputSlot.m_6657_() && !this.recipes.isEmpty();
    }
    public int getSelectedRecipeIndex() { return this.selectedRecipeIndex.m_6501_(); }
    public void registerUpdateListener(Runnable listener) { this.slotUpdateListener = listener; }
}
