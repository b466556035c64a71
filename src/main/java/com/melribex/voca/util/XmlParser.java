/*
 * Opens a raw resource by name, runs it through a new SAX parser with the given handler, and
 * returns the queries the handler collected.
 */
package com.melribex.voca.util;

import android.content.Context;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.resources.xml.AbstractQueryHandler;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads raw XML resources with a SAX handler.
 */
public class XmlParser {

    /**
     * Parses the raw resource with the given name and returns what the handler collected.
     */
    public static List parseSaxResource(Context context, String resourceName, AbstractQueryHandler handler) {
        try (InputStream stream = ResourceHelper.openRawResource(context, ResourceHelper.TYPE_RAW, resourceName)) {
            SAXParserFactory.newInstance().newSAXParser().parse(stream, handler);
        } catch (Exception ex) {
            // Errors are reported, not rethrown. The caller still gets whatever the handler had
            // collected before the failure.
            ErrorHandler.reportError(context, ex);
        }
        return handler.getQueries();
    }
}
