package com.teltavel.guffcore.api.scripts;

/**
 * Replacement for the core library's script owner: a mod's set of script managers.
 */
public interface MasterManager
{
	void loadScripts();
}
