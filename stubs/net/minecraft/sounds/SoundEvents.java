// Stand-in for the host (Minecraft 1.20.1): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11671_ = sound("block.anvil.use");
    public static final SoundEvent f_11667_ = sound("block.anvil.place");
    public static final SoundEvent f_11983_ = sound("block.glass.break");
    public static final SoundEvent f_12019_ = sound("entity.item.pickup");
    public static final SoundEvent f_12507_ = sound("entity.villager.no");
    public static final SoundEvent f_144231_ = sound("item.spyglass.use");
    public static final SoundEvent f_12494_ = sound("ui.stonecutter.select_recipe");
    public static final SoundEvent f_12495_ = sound("ui.stonecutter.take_result");

    private SoundEvents() {
    }

    /**
     * Builds the event without registering it, unlike the game, where each vanilla sound event is
     * registered in the sound event registry.
     */
    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
