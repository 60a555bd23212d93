// Stand-in for the host (Minecraft 1.20.1): horse armour, with the texture it is drawn with.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class HorseArmorItem extends Item {
    private final ResourceLocation texture;

    /**
     * Takes no protection value, unlike the game's constructor.
     */
    public HorseArmorItem(String material, Properties properties) {
        super(properties);
        this.texture = new ResourceLocation("minecraft", "textures/entity/horse/armor/horse_armor_" + material + ".png");
    }

    public ResourceLocation m_41367_() {
        return texture;
    }
}
