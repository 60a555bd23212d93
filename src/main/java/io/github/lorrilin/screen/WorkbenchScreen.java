/*
 * Client screen that shows the menu's workbench recipes in a grid of four columns by three rows,
 * with a scroll bar once there are more than twelve. The menu's update listener calls
 * containerChanged, which shows or hides the grid and resets scrolling when the input is gone.
 * Scrolling is kept in two fields, scrollOffs and startIndex, and both the drag and the wheel
 * handlers set both. A click on a recipe cell goes first to the menu's m_6366_, and only if that
 * accepts is the index passed on through f_91072_.
 */
package io.github.lorrilin.screen;

import io.github.lorrilin.menu.WorkbenchMenu;
import io.github.lorrilin.recipe.WorkbenchRecipe;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

public class WorkbenchScreen extends AbstractContainerScreen<WorkbenchMenu> {
   /**
    * All texture offsets used below (knob at u 176, button rows below the panel) point into this
    * one image.
    */
   private static final ResourceLocation GUI = new ResourceLocation("textures/gui/container/stonecutter.png");
   private static final int SCROLLER_WIDTH = 12;
   private static final int SCROLLER_HEIGHT = 15;
   private static final int RECIPES_COLUMNS = 4;
   private static final int RECIPES_ROWS = 3;
   private static final int RECIPES_IMAGE_SIZE_WIDTH = 16;
   private static final int RECIPES_IMAGE_SIZE_HEIGHT = 18;
   private static final int SCROLLER_FULL_HEIGHT = 54;
   private static final int RECIPES_X = 52;
   private static final int RECIPES_Y = 14;
   /**
    * Scroll position as a fraction, clamped to the range 0 (top) to 1 (bottom).
    */
   private float scrollOffs;
   private boolean scrolling;
   /**
    * Index of the first recipe in view, always a whole number of rows times RECIPES_COLUMNS.
    */
   private int startIndex;
   private boolean displayRecipes;

   public WorkbenchScreen(WorkbenchMenu menu, Inventory playerInventory, Component title) {
      super(menu, playerInventory, title);
      menu.registerUpdateListener(this::containerChanged);
      --this.f_97729_;
   }

   public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
      super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
      this.m_280072_(guiGraphics, mouseX, mouseY);
   }

   protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
      guiGraphics.m_280218_(GUI, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
      // For example, scrollOffs 0.5 draws the knob (int)20.5 = 20 pixels below its top position.
      int scrollY = (int)(41.0F * this.scrollOffs);
      // When the bar is inactive the knob is taken SCROLLER_WIDTH pixels further right in the
      // texture, so it looks different.
      guiGraphics.m_280218_(GUI, this.f_97735_ + 119, this.f_97736_ + 15 + scrollY, 176 + (this.isScrollBarActive() ? 0 : SCROLLER_WIDTH), 0, SCROLLER_WIDTH, SCROLLER_HEIGHT);
      int x = this.f_97735_ + RECIPES_X;
      int y = this.f_97736_ + RECIPES_Y;
      // end is one past the last cell in view: twelve cells, four columns by three rows. The loops
      // also stop at the recipe count.
      int end = this.startIndex + 12;
      // Buttons are drawn before recipes so the item icons sit on top of their buttons.
      this.renderButtons(guiGraphics, mouseX, mouseY, x, y, end);
      this.renderRecipes(guiGraphics, x, y, end);
   }

   protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
      super.m_280072_(guiGraphics, mouseX, mouseY);
      if (this.displayRecipes) {
         int x = this.f_97735_ + RECIPES_X;
         int y = this.f_97736_ + RECIPES_Y;
         int end = this.startIndex + 12;
         List<WorkbenchRecipe> list = this.f_97732_.getRecipes();

         // Uses the same cell layout as renderButtons. For example, i = startIndex + 5 is column
         // 1, row 1, so px = x + 16 and py = y + 20.
         for(int i = this.startIndex; i < end && i < this.f_97732_.getNumRecipes(); ++i) {
            int idx = i - this.startIndex;
            int px = x + idx % RECIPES_COLUMNS * RECIPES_IMAGE_SIZE_WIDTH;
            int py = y + idx / RECIPES_COLUMNS * RECIPES_IMAGE_SIZE_HEIGHT + 2;
            if (mouseX >= px && mouseX < px + RECIPES_IMAGE_SIZE_WIDTH && mouseY >= py && mouseY < py + RECIPES_IMAGE_SIZE_HEIGHT) {
               guiGraphics.m_280153_(this.f_96547_, list.get(i).m_8043_(this.f_96541_.f_91073_.m_9598_()), mouseX, mouseY);
            }
         }
      }

   }

   private void renderButtons(GuiGraphics guiGraphics, int mouseX, int mouseY, int x, int y, int end) {
      for(int i = this.startIndex; i < end && i < this.f_97732_.getNumRecipes(); ++i) {
         int idx = i - this.startIndex;
         int px = x + idx % RECIPES_COLUMNS * RECIPES_IMAGE_SIZE_WIDTH;
         int row = idx / RECIPES_COLUMNS;
         int py = y + row * RECIPES_IMAGE_SIZE_HEIGHT + 2;
         // v picks the button's row in the texture: the base row starts just below the panel
         // image, a selected button is 18 lower and a hovered one 36 lower. Selection wins over
         // hover.
         int v = this.f_97727_;
         if (i == this.f_97732_.getSelectedRecipeIndex()) {
            v += 18;
         } else if (mouseX >= px && mouseY >= py && mouseX < px + RECIPES_IMAGE_SIZE_WIDTH && mouseY < py + RECIPES_IMAGE_SIZE_HEIGHT) {
            v += 36;
         }

         // Drawn one pixel higher than renderRecipes draws the icon in the same cell.
         guiGraphics.m_280218_(GUI, px, py - 1, 0, v, RECIPES_IMAGE_SIZE_WIDTH, RECIPES_IMAGE_SIZE_HEIGHT);
      }

   }

   private void renderRecipes(GuiGraphics guiGraphics, int x, int y, int end) {
      List<WorkbenchRecipe> list = this.f_97732_.getRecipes();

      for(int i = this.startIndex; i < end && i < this.f_97732_.getNumRecipes(); ++i) {
         int idx = i - this.startIndex;
         int px = x + idx % RECIPES_COLUMNS * RECIPES_IMAGE_SIZE_WIDTH;
         int row = idx / RECIPES_COLUMNS;
         int py = y + row * RECIPES_IMAGE_SIZE_HEIGHT + 2;
         guiGraphics.m_280480_(list.get(i).m_8043_(this.f_96541_.f_91073_.m_9598_()), px, py);
      }

   }

   public boolean m_6375_(double mouseX, double mouseY, int button) {
      this.scrolling = false;
      if (this.displayRecipes) {
         int x = this.f_97735_ + RECIPES_X;
         int y = this.f_97736_ + RECIPES_Y;
         int end = this.startIndex + 12;

         for(int i = this.startIndex; i < end; ++i) {
            int idx = i - this.startIndex;
            double dx = mouseX - (x + idx % RECIPES_COLUMNS * RECIPES_IMAGE_SIZE_WIDTH);
            double dy = mouseY - (y + idx / RECIPES_COLUMNS * RECIPES_IMAGE_SIZE_HEIGHT);
            // The sound and the passing on of the index happen only when the menu accepts i. The
            // click is then used up and does not reach super.
            if (dx >= 0.0D && dy >= 0.0D && dx < RECIPES_IMAGE_SIZE_WIDTH && dy < RECIPES_IMAGE_SIZE_HEIGHT && this.f_97732_.m_6366_(this.f_96541_.f_91074_, i)) {
               Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12495_, 1.0F));
               this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, i);
               return true;
            }
         }

         // A press anywhere in this 12 by 54 strip arms dragging, even if it misses the knob
         // itself.
         int scrollerX = this.f_97735_ + 119;
         int scrollerY = this.f_97736_ + 9;
         if (mouseX >= scrollerX && mouseX < scrollerX + SCROLLER_WIDTH && mouseY >= scrollerY && mouseY < scrollerY + SCROLLER_FULL_HEIGHT) {
            this.scrolling = true;
         }
      }

      // Any click that does not pick a recipe still reaches the base class, so slot clicks keep
      // working.
      return super.m_6375_(mouseX, mouseY, button);
   }

   public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
      if (this.scrolling && this.isScrollBarActive()) {
         int top = this.f_97736_ + RECIPES_Y;
         int bottom = top + SCROLLER_FULL_HEIGHT;
         // Puts the knob's centre under the cursor. Here bottom - top - SCROLLER_HEIGHT is 39, so
         // a mouse 27 pixels below top gives (27 - 7.5) / 39 = 0.5.
         this.scrollOffs = ((float)mouseY - top - 7.5F) / (bottom - top - SCROLLER_HEIGHT);
         this.scrollOffs = Mth.m_14036_(this.scrollOffs, 0.0F, 1.0F);
         // number of recipe rows hidden below the visible three
         int rows = (this.f_97732_.getNumRecipes() + RECIPES_COLUMNS - 1) / RECIPES_COLUMNS - RECIPES_ROWS;
         // Rounds to whole rows before turning them into an index. With 20 recipes, rows = 23/4 -
         // 3 = 2, so scrollOffs 0.5 gives round(1.0) = 1 row and startIndex 4.
         this.startIndex = Math.round(this.scrollOffs * rows) * RECIPES_COLUMNS;
         return true;
      } else {
         return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
      }
   }

   public boolean m_6050_(double mouseX, double mouseY, double delta) {
      if (this.isScrollBarActive()) {
         // rows is at least 1 here, because the bar is active only above twelve recipes: 13
         // recipes give (13+3)/4 - 3 = 1, so the division below never divides by zero.
         int rows = (this.f_97732_.getNumRecipes() + RECIPES_COLUMNS - 1) / RECIPES_COLUMNS - RECIPES_ROWS;
         // One wheel notch moves by one row's share of the range. A positive delta lowers
         // scrollOffs and moves toward the first row.
         float step = (float)delta / rows;
         this.scrollOffs = Mth.m_14036_(this.scrollOffs - step, 0.0F, 1.0F);
         this.startIndex = Math.round(this.scrollOffs * rows) * RECIPES_COLUMNS;
      }

      // Returns true even when the bar is inactive, so the wheel event is never passed to the base
      // class.
      return true;
   }

   private boolean isScrollBarActive() {
      // More than twelve means more recipes than the three rows of four in view.
      return this.displayRecipes && this.f_97732_.getNumRecipes() > 12;
   }

   private void containerChanged() {
      // When the input is gone the grid is hidden and scrolling returns to the top. While an input
      // remains, the old position is kept even if the recipe list changed.
      this.displayRecipes = this.f_97732_.hasInputItem();
      if (!this.displayRecipes) {
         this.scrollOffs = 0.0F;
         this.startIndex = 0;
      }

   }
}
