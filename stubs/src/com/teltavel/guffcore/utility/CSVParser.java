package com.teltavel.guffcore.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the core library's field parser: each field "key&lt;separator&gt;value" is read
 * by its key; fields without the separator are left out, and asking for a missing key throws.
 */
public class CSVParser
{
	private final Map<String, String> values = new HashMap<String, String>();

	public CSVParser(String separator, String[] fields)
	{
		for(String field : fields)
		{
			int at = field.indexOf(separator);
			if(at >= 0) values.put(field.substring(0, at).trim(), field.substring(at + separator.length()).trim());
		}
	}

	private String get(String key)
	{
		String value = values.get(key);
		if(value == null) throw new IllegalArgumentException("Missing field " + key);
		return value;
	}

	public int parseInt(String key)
	{
		return Integer.parseInt(get(key));
	}

	public float parseFloat(String key)
	{
		return Float.parseFloat(get(key));
	}

	public int[] parseIntArray(String key, String innerSeparator)
	{
		String[] parts = get(key).split(java.util.regex.Pattern.quote(innerSeparator));
		int[] ret = new int[parts.length];
		for(int i = 0; i < parts.length; i++) ret[i] = Integer.parseInt(parts[i].trim());
		return ret;
	}
}
