/*
 * Loads difficulty scripts from the Difficulty subfolder and wraps each file in a
 * PlunderScriptDifficulty.
 */
package com.teltavel.plunderrummage.scripts;

public class ScriptManagerDifficulty extends PlunderScriptManager<PlunderScriptDifficulty>
{
	public String getTypeName() { return "Difficulty"; }
	
	@Override
	public PlunderScriptDifficulty newScript(String filepath)
	{
		return new PlunderScriptDifficulty(filepath);
	}
}
