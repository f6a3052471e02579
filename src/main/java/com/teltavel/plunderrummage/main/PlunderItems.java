/*
 * Creates the treasure map item, registers it under the name itemTreasureMap, and keeps the
 * returned item in a static field for other code to use.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.plunderrummage.item.ItemTreasureMap;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class PlunderItems {

	public static Item itemTreasureMap;

	public static void load() {
		itemTreasureMap = GameRegistry.registerItem(new ItemTreasureMap(), "itemTreasureMap");
	}

}
