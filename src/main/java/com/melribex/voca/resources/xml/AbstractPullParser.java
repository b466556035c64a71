/*
 * Base for pull-parser readers. Subclasses implement parse and use these helpers to skip unwanted
 * subtrees and to read an element's text. Each helper leaves the parser on the element's end tag,
 * so the caller's next() moves past it.
 */
package com.melribex.voca.resources.xml;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AbstractPullParser {
	/**
	 * Skips the current element. Assumes that the parser
	 * is a start element tag before invoking the method.
	 * @param parser - Parser to be used for traversing the XML
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	protected void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		if(parser.getEventType() != XmlPullParser.START_TAG){
			throw new IllegalStateException();
		}
		// Counts nesting from the current start tag. For <a><b/></a> the level goes 1, 2, 1, 0 and
		// the loop stops on </a>.
		int nestingLevel = 1;
		while(nestingLevel != 0){
			switch(parser.next()){
			case XmlPullParser.START_TAG:
				nestingLevel ++;
				break;
			case XmlPullParser.END_TAG:
				nestingLevel --;
				break;
			}
		}
	}
	
	protected String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = "";
		// An empty element gives no TEXT event, so "" is returned with the parser already on the
		// end tag. Otherwise nextTag moves past the text to that end tag.
		if(parser.next() == XmlPullParser.TEXT){
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}
	
	protected String readTextElement(XmlPullParser parser, String elementName) throws IOException, XmlPullParserException{
		return readTextElementNs(parser, elementName, null);
	}
	
	private String readTextElementNs(XmlPullParser parser, String elementName, String ns) throws IOException, XmlPullParserException{
		parser.require(XmlPullParser.START_TAG,
				ns,
				elementName);
		String result = readText(parser);
		parser.require(XmlPullParser.END_TAG, ns, elementName);
		return result;
	}
	
	public abstract List parse(XmlPullParser queryParser) throws IOException,
			XmlPullParserException;
}
