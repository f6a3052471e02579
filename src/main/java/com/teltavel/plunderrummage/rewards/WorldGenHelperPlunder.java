/*
 * Adds to the WorldGenHelper state three final integers, phi, reflectX and reflectZ, and the
 * treasure chest being built around. All of them are set once in the constructor and are public
 * for spawner code to read.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.WorldGenHelper;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;

import net.minecraft.world.World;

/**
 * The structure helper of a WorldCell: its origin, rotation, reflections and chest.
 */
public class WorldGenHelperPlunder extends WorldGenHelper {
	public final int phi, reflectX, reflectZ;
	public final TileEntityTreasureChest chest;
	/**
	 * The world and x, y, z go to the superclass unchanged, and nothing here checks the other
	 * values.
	 */
	public WorldGenHelperPlunder(World world, int x, int y, int z, int phi, int reflectX, int reflectZ, TileEntityTreasureChest chest){
		super(world, x, y, z);
		this.phi = phi;
		this.reflectX = reflectX;
		this.reflectZ = reflectZ;
		this.chest = chest;
	}
}
