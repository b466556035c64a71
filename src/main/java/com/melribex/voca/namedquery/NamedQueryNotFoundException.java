/*
 * Checked exception whose message names the missing query, so "top" gives "Named Query [top] does
 * not exist...".
 */
package com.melribex.voca.namedquery;

public class NamedQueryNotFoundException extends Exception {

	public NamedQueryNotFoundException(String name) {
		super(String.format("Named Query [%s] does not exist. Check named_queries.xml file.", name));
	}

}
