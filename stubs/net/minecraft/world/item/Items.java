// Stand-in for Minecraft: the vanilla items that the mod names (air).
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item();
}
