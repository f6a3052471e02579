package net.minecraft.init;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.item.Item;

/**
 * Stand-in for the game's list of vanilla items, taken from the item registry.
 */
public class Items
{
	public static final Item written_book = (Item) GameData.getItemRegistry().getObject("minecraft:written_book");
}
