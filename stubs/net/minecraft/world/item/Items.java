// Stand-in for the host (Minecraft 1.20.1): the vanilla items the mod names, and a few the host's
// players hold (swords, heads, horse armour). Other vanilla ids are made on first lookup.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42524_ = register("clock", new Item(new Item.Properties()));
    public static final Item f_42654_ = register("leather_horse_armor", new DyeableHorseArmorItem("leather", new Item.Properties().m_41487_(1)));
    public static final Item IRON_HORSE_ARMOR = register("iron_horse_armor", new HorseArmorItem("iron", new Item.Properties().m_41487_(1)));
    /**
     * Made without the tier, damage and speed that the game's sword takes.
     */
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(new Item.Properties().m_41487_(1)));
    public static final Item PLAYER_HEAD = register("player_head", new PlayerHeadItem(new Item.Properties()));

    private Items() {
    }

    public static void bootstrap() {
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", name), item);
    }

    private static final class DyeableHorseArmorItem extends HorseArmorItem implements DyeableLeatherItem {
        DyeableHorseArmorItem(String material, Item.Properties properties) {
            super(material, properties);
        }
    }
}
