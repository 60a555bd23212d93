/*
 * Holds item and block tag keys in the fetzisdisplays namespace. Items.HEADS names the heads item
 * tag, while Blocks has only its helper and declares no keys.
 */
package io.github.lorrilin.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class FetzisDisplaysTags {
    public static class Items {
        public static final TagKey<Item> HEADS = tag("heads");

        private static TagKey<Item> tag(String name) {
            // Each call builds a new item TagKey from the given name.
            return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("fetzisdisplays", name));
        }
    }

    public static class Blocks {
        private static TagKey<Block> tag(String name) {
            return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("fetzisdisplays", name));
        }
    }
}
