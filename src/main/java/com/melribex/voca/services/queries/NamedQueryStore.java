/*
 * Loads every named query once, at construction, by SAX-parsing the resource. It then returns
 * query text by name and throws when the name is unknown.
 */
package com.melribex.voca.services.queries;

import android.content.Context;

import com.melribex.voca.namedquery.NamedQueryNotFoundException;
import com.melribex.voca.util.XmlParser;
import com.melribex.voca.resources.xml.NamedQueryHandler;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the named queries read from the "named_queries" resource,
 * indexed by their name.
 */
public class NamedQueryStore {
	HashMap queries;

	public NamedQueryStore(Context context) {
		List result = XmlParser.parseSaxResource(context,
				"named_queries", new NamedQueryHandler());
		queries = new HashMap();
		for (Object o : result) {
			NamedQuery namedQuery = (NamedQuery) o;
			// A later entry with the same name replaces an earlier one, so the last definition in
			// the resource wins.
			queries.put(namedQuery.getName(), namedQuery);
		}
	}

	public String getQuery(String queryName) throws NamedQueryNotFoundException {
		NamedQuery namedQuery = (NamedQuery) queries.get(queryName);
		// An unknown name raises NamedQueryNotFoundException instead of returning null.
		if (namedQuery==null) {
			throw new NamedQueryNotFoundException(queryName);
		}
		return namedQuery.getQuery();
	}
}
