package com.teltavel.plunderrummage.scripts;

import java.util.Random;

public class ScriptManagerMap extends PlunderScriptManager<PlunderScriptMap>
{
	public String getTypeName() { return "Map"; }
	
	@Override
	public PlunderScriptMap newScript(String filepath)
	{
		return new PlunderScriptMap(filepath);
	}
	
	/**
	 * Picks among the map types that can use the difficulty.
	 */
	public PlunderScriptMap getRandom(Random rand, String difficulty)
	{
		return getRandom(rand, map -> map.canUseDifficulty(difficulty));
	}
}
