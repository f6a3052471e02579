package com.teltavel.guffcore.scripting;

import net.minecraft.world.World;

/**
 * Replacement for the core library's script view of a world.
 */
public class WorldWrapper
{
	public final World theWorld;

	public WorldWrapper(World world)
	{
		this.theWorld = world;
	}
}
