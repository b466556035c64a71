/*
 * A lazily created string-keyed map of arbitrary values, with a compound-key helper and a fixed
 * key for a reload flag.
 */
package com.melribex.voca.view;

import java.util.HashMap;
import java.util.Map;

public class ValueStore
{
	public static final String SHOULD_RELOAD_KEY = "SHOULD_RELOAD";

	public static String formatKey(String key1, String key2)
	{
		// Joins two parts with an underscore, e.g. (SHOULD_RELOAD_KEY, "main") gives
		// "SHOULD_RELOAD_main".
		return String.format("%s_%s", key1, key2);
	}

	private Map values;

	public Map getValues()
	{
		if (values == null)
			values = new HashMap();
		return values;
	}

	/**
	 * Returns the value just stored, not any value it replaced.
	 */
	public Object putValue(String key, Object value)
	{
		getValues().put(key, value);
		return value;
	}

	public Object getValue(String key)
	{
		return getValues().get(key);
	}

	public Object removeValue(String key)
	{
		return getValues().remove(key);
	}
}
