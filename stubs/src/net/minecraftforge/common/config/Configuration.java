package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * Stand-in for the loader's settings file: "category.name=value" lines, each under its comment.
 * Values read are kept with their comments and written back by save.
 */
public class Configuration
{
	private final File file;
	private final Map<String, String> values = new LinkedHashMap<String, String>();
	private final Map<String, String> comments = new LinkedHashMap<String, String>();

	public Configuration(File file)
	{
		// Only stores the file; Forge's constructor also loads it, so here load must run before
		// any value is read.
		this.file = file;
	}

	public void load()
	{
		try
		{
			if(!file.exists()) return;
			for(String line : FileUtils.readLines(file, StandardCharsets.UTF_8))
			{
				int eq = line.indexOf('=');
				// Flat category.name=value lines, where Forge nests each category in braces and
				// prefixes names with a type letter.
				if(!line.startsWith("#") && eq > 0) values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	private String get(String name, String category, Object defaultValue, String comment)
	{
		String key = category + "." + name;
		comments.put(key, comment);
		if(!values.containsKey(key)) values.put(key, String.valueOf(defaultValue));
		return values.get(key);
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		String value = get(name, category, defaultValue, comment);
		return value.equalsIgnoreCase("true") || (!value.equalsIgnoreCase("false") && defaultValue);
	}

	/**
	 * A value that is no number gives the default; any other is clamped to min..max.
	 */
	public int getInt(String name, String category, int defaultValue, int min, int max, String comment)
	{
		int value;
		try
		{
			value = Integer.parseInt(get(name, category, defaultValue, comment));
		}
		catch(NumberFormatException e)
		{
			value = defaultValue;
		}
		value = Math.max(min, Math.min(max, value));
		values.put(category + "." + name, String.valueOf(value));
		return value;
	}

	public void save()
	{
		StringBuilder out = new StringBuilder();
		for(Map.Entry<String, String> entry : values.entrySet())
		{
			if(comments.get(entry.getKey()) != null) out.append("# ").append(comments.get(entry.getKey())).append('\n');
			out.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
		}
		try
		{
			FileUtils.writeStringToFile(file, out.toString(), StandardCharsets.UTF_8);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
}
