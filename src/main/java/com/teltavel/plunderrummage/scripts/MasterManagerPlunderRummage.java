/*
 * Holds one manager per script kind in a single shared instance. loadScripts builds one scripts
 * directory from the proxy's root and has each manager reload from it in turn, difficulty first
 * and spawner last.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.api.scripts.MasterManager;
import com.teltavel.plunderrummage.main.PlunderRummage;

/**
 * The mod's four script managers, loaded from the Scripts folder under the mod's root.
 */
public class MasterManagerPlunderRummage implements MasterManager
{
	public static final MasterManagerPlunderRummage instance = new MasterManagerPlunderRummage();
	
	public final ScriptManagerDifficulty managerDifficulty = new ScriptManagerDifficulty();
	public final ScriptManagerMap managerMap = new ScriptManagerMap();
	public final ScriptManagerModifier managerModifier = new ScriptManagerModifier();
	public final ScriptManagerSpawner managerSpawner = new ScriptManagerSpawner();
	
	@Override
	public void loadScripts()
	{
		// Each manager appends its own type name to this path, so all four kinds load from
		// subfolders of one parent folder.
		String dir = PlunderRummage.proxy.getRootDir() + "/Scripts";
		managerDifficulty.loadScripts(dir);
		managerMap.loadScripts(dir);
		managerModifier.loadScripts(dir);
		managerSpawner.loadScripts(dir);
	}
}
