package com.teltavel.guffcore.utility;

import net.minecraft.world.World;

/**
 * Replacement for the core library's structure helper: the world and origin a structure is built at.
 */
public class WorldGenHelper
{
	public final World world;
	public final int x, y, z;

	public WorldGenHelper(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
