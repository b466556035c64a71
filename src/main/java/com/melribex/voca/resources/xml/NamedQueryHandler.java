/*
 * SAX handler that builds a NamedQuery for each NamedQuery start tag, naming it from its name
 * attribute, and fills its query from the text of the Query element inside it.
 */
package com.melribex.voca.resources.xml;

import com.melribex.voca.services.queries.NamedQuery;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NamedQueryHandler extends AbstractQueryHandler  {
	private static final String NAMED_QUERY_TAG = "NamedQuery";
	private static final String ATTR_NAME = "name";
	private static final String QUERY_TAG = "Query";
	private List queries = new ArrayList();
	private String queryText;
	private NamedQuery currentQuery;
	
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		super.startElement(uri, localName, name, attributes);
		// Reset on every start tag, so text is gathered only for the latest element. Characters
		// may arrive in several chunks, which is why characters appends rather than assigns.
		queryText = "";
		if(name.equals(NAMED_QUERY_TAG)){
			currentQuery = new NamedQuery();
			currentQuery.setName(attributes.getValue(ATTR_NAME));
			queries.add(currentQuery);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) {
		if(name.equals(QUERY_TAG)){
			currentQuery.setQuery(queryText);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if(elementName.equals(QUERY_TAG)){
			queryText += new String(ch, start, length);
		}
	}

	@Override
	public List getQueries() {
		return queries;
	}

}
