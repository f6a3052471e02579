package com.teltavel.guffcore.api.scripts;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Replacement for the core library's script registry: keeps each mod's master and loads its
 * scripts when it is registered.
 */
public class MasterHandler
{
	private static final Set<MasterManager> masters = new LinkedHashSet<MasterManager>();

	public static void register(MasterManager master)
	{
		masters.add(master);
		master.loadScripts();
	}
}
