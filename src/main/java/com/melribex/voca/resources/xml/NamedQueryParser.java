/*
 * Pull-parser reader that turns a NamedQueries element into a list of NamedQuery objects. parse
 * walks the children of the root, hands each NamedQuery to parseNamedQuery and skips any other
 * element. parseNamedQuery reads the name attribute and the Query text through the base class
 * helpers.
 */
package com.melribex.voca.resources.xml;

import com.melribex.voca.services.queries.NamedQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NamedQueryParser extends AbstractPullParser {

	private static final String NAMED_QUERIES_TAG = "NamedQueries";
	private static final String NAMED_QUERY_TAG = "NamedQuery";
	private static final String ATTR_NAME = "name";
	private static final String QUERY_TAG = "Query";
	private static final String NAMESPACE = null;

	@Override
	public List parse(XmlPullParser queryParser) throws IOException,
			XmlPullParserException {
		List queries = new ArrayList();
		// The caller must have advanced the parser to the NamedQueries start tag, or require
		// throws.
		queryParser.require(XmlPullParser.START_TAG, NAMESPACE,
				NAMED_QUERIES_TAG);
		// Each child is consumed up to its own end tag, so the next END_TAG seen here closes
		// NamedQueries. Text and whitespace events are passed over.
		while (queryParser.next() != XmlPullParser.END_TAG) {
			if (queryParser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String tagName = queryParser.getName();

			if (tagName.equals(NAMED_QUERY_TAG)) {
				queries.add(parseNamedQuery(queryParser));
			} else {
				skipElement(queryParser);
			}
		}
		return queries;
	}

	private NamedQuery parseNamedQuery(XmlPullParser queryParser)
			throws IOException, XmlPullParserException {

		queryParser.require(XmlPullParser.START_TAG, NAMESPACE,
				NAMED_QUERY_TAG);
		NamedQuery query = new NamedQuery();
		// Null when the name attribute is missing.
		query.setName(queryParser.getAttributeValue(NAMESPACE, ATTR_NAME));

		while (queryParser.next() != XmlPullParser.END_TAG) {
			if (queryParser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String tagName = queryParser.getName();

			if (tagName.equals(QUERY_TAG)) {
				query.setQuery(readTextElement(queryParser, tagName));
			} else {
				skipElement(queryParser);
			}
		}
		return query;

	}

	private String parseQuery(XmlPullParser queryParser) throws IOException,
			XmlPullParserException {
		queryParser.require(XmlPullParser.START_TAG, NAMESPACE, QUERY_TAG);
		String query = readText(queryParser);
		queryParser.require(XmlPullParser.END_TAG, NAMESPACE, QUERY_TAG);
		return query;
	}

}
