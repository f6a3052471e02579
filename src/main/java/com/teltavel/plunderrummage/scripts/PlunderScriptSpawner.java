package com.teltavel.plunderrummage.scripts;

import com.teltavel.plunderrummage.rewards.WorldCell;

/**
 * A structure spawner: builds around a chest through its WorldCell.
 */
public class PlunderScriptSpawner extends PlunderScript
{
	public PlunderScriptSpawner(String filepath)
	{
		super(filepath);
	}
	
	public void generate(WorldCell cell, String difficulty)
	{
		call("generate", cell, difficulty);
	}
	
	/**
	 * Left out, the spawner fits everywhere.
	 */
	public boolean canSpawn(WorldCell cell, String biomeName, String difficulty)
	{
		return !Boolean.FALSE.equals(call("canSpawn", cell, biomeName, difficulty));
	}
}
