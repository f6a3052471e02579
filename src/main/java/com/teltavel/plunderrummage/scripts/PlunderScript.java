package com.teltavel.plunderrummage.scripts;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

/**
 * A JavaScript file evaluated in its own engine. Its name is the file name without ".js", and
 * its Java methods call the script functions of the same names.
 */
public class PlunderScript
{
	private final String scriptName;
	private static final ScriptEngineManager engines = new ScriptEngineManager();
	private final ScriptEngine engine = engines.getEngineByName("nashorn");
	
	public PlunderScript(String filepath)
	{
		File file = new File(filepath);
		this.scriptName = file.getName().replaceAll("\\.js$", "");
		try(Reader reader = new FileReader(file))
		{
			engine.eval(reader);
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException(filepath + ": " + e.getMessage(), e);
		}
	}
	
	public String getScriptName()
	{
		return scriptName;
	}
	
	/**
	 * Calls the script function; a function the script leaves out does nothing and gives null.
	 */
	protected Object call(String function, Object... args)
	{
		try
		{
			return ((Invocable) engine).invokeFunction(function, args);
		}
		catch(NoSuchMethodException e)
		{
			return null;
		}
		catch(Exception e)
		{
			throw new RuntimeException(scriptName + "." + function + ": " + e.getMessage(), e);
		}
	}
	
	protected int callInt(String function, Object... args)
	{
		return ((Number) call(function, args)).intValue();
	}
	
	/**
	 * A script array as a list of strings; null when the function is left out.
	 */
	protected List<String> callStrings(String function, Object... args)
	{
		Object result = call(function, args);
		if(result == null) return null;
		List<String> ret = new ArrayList<String>();
		for(Object line : ((Map<?, ?>) result).values()) ret.add(String.valueOf(line));
		return ret;
	}
}
