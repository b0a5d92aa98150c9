package com.draratra.addresspicker.xml;

import android.content.Context;

import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Parses an XML file of the app's assets with a SAX handler.
 */
public class XmlUtil {

    private final Context mContext;

    private XmlUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static XmlUtil getInstance(Context context) {
        return new XmlUtil(context);
    }

    public void parseXml(String assetName, DefaultHandler handler) {
        try {
            InputStream in = mContext.getAssets().open(assetName);
            try {
                SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
