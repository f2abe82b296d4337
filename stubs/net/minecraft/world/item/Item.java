// Stand-in for Minecraft: an item; its id lives in ForgeRegistries.ITEMS.
package net.minecraft.world.item;

public class Item {
}
