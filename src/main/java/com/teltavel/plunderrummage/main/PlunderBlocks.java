/*
 * Creates the treasure chest block, registers it under the name blockTreasureChest, and keeps the
 * returned block in a static field for other code to use.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.plunderrummage.block.BlockTreasureChest;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

public class PlunderBlocks {

	public static Block blockTreasureChest;

	public static void load() {
		blockTreasureChest = GameRegistry.registerBlock(new BlockTreasureChest(), "blockTreasureChest");
	}

}
