package com.teltavel.plunderrummage.scripts;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

/**
 * The scripts of one kind, by name, loaded from every ".js" file in &lt;dir&gt;/&lt;TypeName&gt;/.
 */
public abstract class PlunderScriptManager<T extends PlunderScript>
{
	public LinkedHashMap<String, T> scripts = new LinkedHashMap<String, T>();
	
	public abstract String getTypeName();
	
	public abstract T newScript(String filepath);
	
	public void resetScripts()
	{
		scripts.clear();
	}
	
	public T getScript(String name)
	{
		return scripts.get(name);
	}
	
	public T getRandom(Random rand)
	{
		return getRandom(rand, script -> true);
	}
	
	/**
	 * Picks evenly among the scripts that are accepted; null when none is.
	 */
	protected T getRandom(Random rand, Predicate<T> accepted)
	{
		List<T> list = new ArrayList<T>();
		for(T script : scripts.values())
		{
			if(accepted.test(script)) list.add(script);
		}
		return list.isEmpty() ? null : list.get(rand.nextInt(list.size()));
	}
	
	/**
	 * A script that fails to load is reported and skipped.
	 */
	public void loadScripts(String dir)
	{
		resetScripts();
		File folder = new File(dir, getTypeName());
		folder.mkdirs();
		File[] files = folder.listFiles((parent, name) -> name.endsWith(".js"));
		Arrays.sort(files);
		for(File file : files)
		{
			try
			{
				T script = newScript(file.getPath());
				scripts.put(script.getScriptName(), script);
			}
			catch(Exception e)
			{
				System.err.println("Could not load " + getTypeName() + " script " + file.getName() + ": " + e.getMessage());
			}
		}
		System.out.println("Loaded " + scripts.size() + " " + getTypeName() + " scripts");
	}
}
