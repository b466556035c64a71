// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android.StandardExceptionParser):
// describes a caught exception for an exception hit.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StandardExceptionParser {
    private final List<String> packages = new ArrayList<String>();

    /** Stack frames in the app's package or in additionalPackages are preferred as the place. */
    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
        if (context != null) {
            packages.add(context.getPackageName());
        }
        if (additionalPackages != null) {
            packages.addAll(additionalPackages);
        }
    }

    /** "RootCauseClass (@Class:method:line) {threadName}". */
    public String getDescription(String threadName, Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StackTraceElement[] stack = cause.getStackTrace();
        StackTraceElement place = stack.length > 0 ? stack[0] : null;
        for (StackTraceElement element : stack) {
            if (inPackages(element.getClassName())) {
                place = element;
                break;
            }
        }
        StringBuilder description = new StringBuilder(cause.getClass().getSimpleName());
        if (place != null) {
            description.append(" (@").append(place.getClassName()).append(':').append(place.getMethodName())
                    .append(':').append(place.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }

    private boolean inPackages(String className) {
        for (String name : packages) {
            if (className.startsWith(name + ".")) {
                return true;
            }
        }
        return false;
    }
}
