/*
 * Plain holder that pairs a query name with its query text. NamedQueryStore keys these by name
 * after parsing the named_queries XML resource.
 */
package com.melribex.voca.services.queries;

import com.melribex.voca.model.Timestamped;

public class NamedQuery implements Timestamped {
	private String name;
	private String query;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getQuery() {
		return query;
	}
	public void setQuery(String query) {
		this.query = query;
	}
}
