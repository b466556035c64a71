/*
 * Keeps items in memory, with one map for each class and each item keyed by its getValue(). add
 * and get create a class's map on first use, while getAll does not.
 */
package com.melribex.voca.services.registry;

import com.melribex.voca.model.TimestampedValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A service meant to hold in memory arbitrary values indexed by id
 *
 */
public class ItemRegistry {
	private Map itemsByClass = new HashMap();

	public void addAll(Class classOfItems, List items) {
		for (Object object : items) {
			add(classOfItems, (TimestampedValue) object);
		}
	}


	public void add(Class classOfItems, TimestampedValue registryContent) {
		// Because the key is the item's getValue(), an item with an equal value replaces the
		// earlier item of that class.
		ensureMap(classOfItems).put(registryContent.getValue(), registryContent);
	}
	
	private Map ensureMap(Class classOfItems) {
		return findMap(classOfItems, true);
	}

	public List getAll(Class classOfItems) {
		Map map = findMap(classOfItems, false);
		// Returns a copy of the values, or null rather than an empty list for a class that was
		// never added.
		return map!=null ? new ArrayList(map.values()) : null;
	}

	private Map findMap(Class classOfItems, boolean create) {
		Map map = (Map) itemsByClass.get(classOfItems);
		if (map==null) {
			if (create) {
				map = new HashMap();
				itemsByClass.put(classOfItems, map);
			} else {
				map = null;
			}
		}
		return map;
	}
	
	public TimestampedValue get(Class classOfItems, int registryId) {
		// Unlike getAll, this creates an empty map for an unknown class. The int id is boxed to an
		// Integer, so it matches only items whose getValue() equals that Integer.
		return (TimestampedValue) ensureMap(classOfItems).get(registryId);
	}
}
