package io.github.lorrilin.entity.custom;

/**
 * Common interface for multi-item display block entities, such as
 * {@link VerticalRackABlockEntity}.
 *
 * <p>Each slot carries its own display properties. {@link #getActiveSlot()}
 * is the slot whose values are currently being read and edited.
 */
public interface MultiSlotDisplayEntity {

    /** Total number of item slots supported by this display block. */
    int m_6643_();

    // ── Active slot ───────────────────────────────────────────────────────────

    int getActiveSlot();
    /**
     * Range handling is left to implementations. VerticalRackABlockEntity clamps the active slot
     * to 0–7, while its per-slot accessors index arrays directly, so an index outside that range
     * throws.
     */
    void setActiveSlot(int slot);

    // ── Per-slot property accessors ───────────────────────────────────────────

    boolean isSlotCustomized(int slot);
    /**
     * Every slot argument below is an item index from 0 to m_6643_() minus one.
     */
    void setSlotCustomized(int slot, boolean value);

    int getSlotZDegree(int slot);
    void setSlotZDegree(int slot, int value);

    int getSlotXDegree(int slot);
    void setSlotXDegree(int slot, int value);

    int getSlotYDegree(int slot);
    void setSlotYDegree(int slot, int value);

    int getSlotScale(int slot);
    void setSlotScale(int slot, int value);

    int getSlotY(int slot);
    void setSlotY(int slot, int value);

    int getSlotX(int slot);
    void setSlotX(int slot, int value);

    int getSlotZ(int slot);
    void setSlotZ(int slot, int value);

    int getSlotXZ(int slot);
    void setSlotXZ(int slot, int value);

    boolean isSlotXZSplitMode(int slot);
    void setSlotXZSplitMode(int slot, boolean value);
}
