/*
 * SAX base that keeps the qualified name of the latest start tag in elementName for subclasses,
 * which return their results from getQueries.
 */
package com.melribex.voca.resources.xml;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public abstract class AbstractQueryHandler
extends DefaultHandler {
	protected String elementName;
	
	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes){
			elementName = name;
	}
	
	public abstract List getQueries();
}
