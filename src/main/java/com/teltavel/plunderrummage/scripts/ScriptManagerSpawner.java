package com.teltavel.plunderrummage.scripts;

import com.teltavel.plunderrummage.rewards.WorldCell;

import java.util.Random;

public class ScriptManagerSpawner extends PlunderScriptManager<PlunderScriptSpawner>
{
	public String getTypeName() { return "Spawner"; }
	
	@Override
	public PlunderScriptSpawner newScript(String filepath)
	{
		return new PlunderScriptSpawner(filepath);
	}
	
	/**
	 * Picks among the spawners that can spawn at the cell; null when none can.
	 */
	public PlunderScriptSpawner getRandom(WorldCell cell, String biomeName, Random rand, String difficulty)
	{
		return getRandom(rand, spawner -> spawner.canSpawn(cell, biomeName, difficulty));
	}
}
