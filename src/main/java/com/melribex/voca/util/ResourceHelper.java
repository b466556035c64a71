/*
 * Static helpers that read Android resources by id or by name, swallowing failures and returning a
 * fallback. Name-based methods first turn the name into an id with getResourceId, which calls
 * getIdentifier within the app's own package, and then fetch as the id-based ones do. Most
 * failures go to ErrorHandler.reportError and are replaced by a fallback: null for strings by id,
 * drawables, XML and streams; -1 for integers; 0 for colors; and the name itself for strings and
 * string arrays by name. Overloads without a Context use Application.getContext(). A static
 * override id is also kept here.
 */
package com.melribex.voca.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import com.melribex.voca.Application;
import com.melribex.voca.errors.ErrorHandler;

import java.io.InputStream;

/**
 * Convenience helpers for Android Resources
 */
public class ResourceHelper {

    /**
     * Resource type names passed as the type argument of getIdentifier. openRawResource takes its
     * type from the caller, so any of these can be used there.
     */
    public static final String TYPE_STRING = "string";
    public static final String TYPE_INTEGER = "integer";
    public static final String TYPE_ARRAY = "array";
    public static final String TYPE_ID = "id";
    public static final String TYPE_DRAWABLE = "drawable";
    public static final String TYPE_XML = "xml";
    public static final String TYPE_COLOR = "color";
    public static final String TYPE_STYLE = "style";
    public static final String TYPE_MENU = "menu";
    public static final String TYPE_RAW = "raw";
    
    /**
     * -1 means no override is set. Being static, the value is shared by every caller in the
     * process.
     */
    private static int overrideId = -1;

    /**
     * Obtains a string resource.
     * @param resourceId Id of the requested resource.
     * @return Returns the string contained in resource.
     */
    public static String getString(Context context, int resourceId) {
        String value = null;
        try {
            // Any exception, not only a missing resource, is reported and turns into null, so
            // callers must handle a null string.
            value = context.getResources().getString(resourceId);
        } catch (Exception ex) {
            ErrorHandler.reportError(context, ex);
        }
        return value;
    }

    /**
     * Obtains a string resource.
     * @param resourceId Id of the requested resource.
     * @return Returns the string contained in resource.
     */
    public static String getString(int resourceId) {
        // Relies on Application.getContext() already returning a usable context.
        Context context = Application.getContext();
        return getString(context, resourceId);
    }

    /**
     * Obtains a string resource.
     * @param resourceName name representing the requested resource.
     * @return Returns the string contained in resource, or the given name if it cannot be read.
     */
    public static String getStringByName(Context context, String resourceName) {
        // For an unknown name getIdentifier yields 0, and getString(0) throws
        // Resources.NotFoundException, which is swallowed without a report, so "missing_label"
        // comes back as "missing_label". Other exceptions are reported but still return the name.
        String value = resourceName;
        // Attempt to retrieve the resource with the specified resource name
        int resourceId = getResourceId(context, TYPE_STRING, resourceName);
        // Attempt to retrieve the value for resource name string id
        try {
            value = context.getResources().getString(resourceId);
        } catch (Resources.NotFoundException e) {
            // Keep the resource name as the value
        } catch (Exception ex) {
            ErrorHandler.reportError(context, ex);
        }
        return value;
    }

    /**
     * Returns the packaged id for a resource by name.
     * @param resourceName name of the requested resource.
     * @return Packaged id for the named resource. Zero (0) is returned if no resource is found.
     */
    public static int getResourceId(Context context, String resType, String resourceName) {
        String packageName = context.getPackageName();
        // Only this application's package is searched, so platform resources under the android
        // package are not found by name here.
        return context.getResources().getIdentifier(resourceName, resType, packageName);
    }

    /**
     * Returns integer represented by a resource.
     * @param resourceId Id of the requested resource.
     * @return Integer represented by the resource.
     */
    public static Integer getInteger(Context context, int resourceId) {
        Integer value;
        try {
            value = context.getResources().getInteger(resourceId);
        } catch (Exception ex) {
            ErrorHandler.reportError(context, new Exception(String.format(
                    "Integer Resource [%s] not found... returning [-1]", resourceId), ex));
            // Fallback after the failure, which is reported with the id in its message, so callers
            // see -1 for any integer resource that cannot be read.
            value = -1;
        }
        return value;
    }

    /**
     * Returns integer represented by a resource name.
     * @param resourceName name of the requested resource.
     * @return Integer represented by the resource.
     */
    public static Integer getIntegerByName(Context context, String resourceName) {
        Integer value;
        // An unknown name gives id 0, getInteger then throws, and the failure is reported with the
        // name while -1 is returned.
        int resourceId = getResourceId(context, TYPE_INTEGER, resourceName);
        try {
            value = context.getResources().getInteger(resourceId);
        } catch (Exception ex) {
            ErrorHandler.reportError(context, new Exception(String.format(
                    "Integer Resource [%s] not found... returning [-1]", resourceName), ex));
            value = -1;
        }
        return value;
    }

    /**
     * Returns an array of string represented by a resource.
     * @param resourceId Id of the requested resource.
     * @return Array of strings represented by the resource.
     */
    public static String[] getStringArray(Context context, int resourceId) {
        // Attempt to retrieve the internal application resource as an array
        String[] array = null;
        try {
            // Only Resources.NotFoundException is caught, and without a report; any other
            // exception reaches the caller.
            array = context.getResources().getStringArray(resourceId);
        }
        catch(Resources.NotFoundException ex) {
            array = null;
        }
        return array;
    }

    /**
     * Returns an array of string represented by a resource.
     * @param resourceName name representing the requested resource.
     * @return Array of strings represented by the resource.
     */
    public static String[] getStringArrayByName(Context context, String resourceName) {
        // Attempt to retrieve the resource with the specified resource name
        int resourceId = getResourceId(context, TYPE_ARRAY, resourceName);
        // Attempt to retrieve the resource as an array
        String[] array;
        try {
            array = context.getResources().getStringArray(resourceId);
        }
        // Use the given resource name as the single element if not found
        catch(Resources.NotFoundException ex) {
            // A missing array, such as an unknown name resolving to id 0, becomes a one-element
            // array holding the name, so the not-found case still yields an array and nothing is
            // reported.
            array = new String[] { resourceName };
        }
        return array;
    }

    /**
     * Obtains a drawable resource.
     * @param resourceId Id of the requested resource.
     * @return Returns the drawable represented in resource.
     */
    public static Drawable getDrawable(Context context, int resourceId) {
        Drawable drawable;
        try {
            drawable = context.getResources().getDrawable(resourceId);
        } catch (Exception ex) {
            // Reported with the id and null returned, so callers must check for null before using
            // the drawable.
            ErrorHandler.reportError(context, new Exception(String.format(
                    "Drawable Resource [%s] not found... returning [null]", resourceId), ex));
            drawable = null;
        }
        return drawable;
    }

    /**
     * Obtains a drawable resource.
     * @param resourceName name of the requested resource.
     * @return Returns the drawable represented in the resource.
     */
    public static Drawable getDrawableByName(Context context, String resourceName) {
        Drawable drawable;
        int resourceId = getResourceId(context, TYPE_DRAWABLE, resourceName);
        try {
            // Same fallback as the id variant, but the report names the resource. An unknown name
            // reaches here as id 0 and fails.
            drawable = context.getResources().getDrawable(resourceId);
        } catch (Exception ex) {
            ErrorHandler.reportError(context, new Exception(String.format(
                    "Drawable Resource [%s] not found... returning [null]", resourceName), ex));
            drawable = null;
        }
        return drawable;
    }

    /**
     * Obtains a Color resource.
     * @param resourceId Id of the requested resource.
     * @return Returns the color represented in resource.
     */
    public static int getColor(final int resourceId) {
        Context context = Application.getContext();
        return getColor(context, resourceId);
    }
    
    public static int getColor(Context context, int resourceId) {
        // 0 is kept as the result when lookup fails. As a color int, 0 is fully transparent black,
        // so a failed lookup draws nothing visible.
        int color = 0;
        try {
            color = context.getResources().getColor(resourceId);
        } catch (Exception ex) {
            ErrorHandler.reportError(context, new Exception(String.format(
                    "Color Resource [%s] not found... returning [null]", resourceId), ex));
        }
        return color;
    }

    /**
     * Obtains a Color resource.
     * @param resourceName Name of the requested resource.
     * @return Returns the color represented in resource.
     */
    public static int getColorByName(Context context, String resourceName) {
        // Same 0 fallback as getColor; an unknown name reaches getColor as id 0 and is reported by
        // name.
        int color = 0;
        int resourceId = getResourceId(context, TYPE_COLOR, resourceName);
        try {
            color = context.getResources().getColor(resourceId);
        } catch (Exception ex) {
            ErrorHandler.reportError(context, new Exception(String.format(
                    "Color Resource [%s] not found... returning [null]", resourceName), ex));
        }
        return color;
    }

    /**
     * Obtains a Xml resource.
     * @param resourceName name of the requested resource.
     * @return XmlResourceParser to the requested resource.
     */
    public static XmlResourceParser getXml(Context context, String resourceName) {
        XmlResourceParser xml = null;
        int resourceId = getResourceId(context, TYPE_XML, resourceName);
        try {
            // The returned parser holds an open resource, so the caller should close it when done.
            // On failure null is returned after the report.
            xml = context.getResources().getXml(resourceId);
        } catch (Exception ex) {
            ErrorHandler.reportError(context, new Exception(String.format(
                    "XML Resource [%s] not found... returning [null]", resourceName), ex));
            xml = null;
        }
        return xml;
    }
    
    /**
     * Obtains a raw resource.
     * @param resourceName name of the requested resource.
     * @return InputStream to the requested resource.
     */
    public static InputStream openRawResource(Context context, String resType, String resourceName) {
        InputStream stream = null;
        int resourceId = getResourceId(context, resType, resourceName);
        // Id 0 means the name was not found, and the lookup is then skipped, so null comes back
        // without any report, unlike the other by-name methods. A non-null stream is the caller's
        // to close.
        if (resourceId != 0) {
            try {
                stream = context.getResources().openRawResource(resourceId);
            } catch (Exception ex) {
                ErrorHandler.reportError(context, new Exception(String.format(
                        "Raw Resource [%s] not found... returning [null]", resourceName), ex));
            }
        }
        return stream;
    }
    
    /**
     * Gets overrideId property
     * @return the override id, or the default rotation when no override is set
     */
    public static int getOverrideId() {
        // With no override the result comes from ColorRotation.getDefaultRotation(). After
        // setOverrideId(3) it is 3 until -1 is set again.
        return overrideId != -1 ? overrideId : ColorRotation.getDefaultRotation();
    }
    
    /**
     * Sets overrideId property.
     * To disable override just set value to -1
     * @param overrideId the id to use instead of the default rotation
     */
    public static void setOverrideId(int overrideId) {
        ResourceHelper.overrideId = overrideId;
    }
    
}
