/*
 * Lazily created singleton that opens a named asset and feeds it through a SAX parser to the given
 * handler, which collects the result.
 */
package com.draratra.addresspicker.xml;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

/** Parses an XML file of the app's assets with a SAX handler. */
public class XmlUtil {
    private static XmlUtil instance;
    private final Context context;

    private XmlUtil(Context context) {
        // Keeps the application context when there is one, so no Activity is held.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized XmlUtil getInstance(Context context) {
        // Only the first caller's context is kept, and later arguments are ignored.
        if (instance == null) instance = new XmlUtil(context);
        return instance;
    }

    public void parseXml(String assetName, DefaultHandler handler) {
        try (InputStream in = context.getAssets().open(assetName)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        } catch (Exception e) {
            // Any open or parse failure is rethrown unchecked, after try-with-resources has closed
            // the stream.
            throw new IllegalStateException("cannot read " + assetName, e);
        }
    }
}
