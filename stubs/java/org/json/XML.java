// Stand-in for json.org's org.json.XML (not part of Android's org.json; the json.org jar would
// replace Android's JSONObject): toJSONObject turns an XML text into nested JSONObjects, each
// element's text kept as a string, repeated elements gathered in a JSONArray.
package org.json;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class XML {
    public static JSONObject toJSONObject(String xml) throws JSONException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            JSONObject root = new JSONObject();
            put(root, doc.getDocumentElement());
            return root;
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            throw new JSONException("XML: " + e.getMessage());
        }
    }

    private static void put(JSONObject parent, Element element) throws JSONException {
        boolean hasChildren = false;
        JSONObject object = new JSONObject();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                hasChildren = true;
                put(object, (Element) n);
            }
        }
        // Attributes are dropped and text stays a string here; json.org's XML.toJSONObject adds
        // attributes as keys and turns numeric or boolean text into numbers and booleans.
        Object value = hasChildren ? object : element.getTextContent();
        String key = element.getTagName();
        Object old = parent.opt(key);
        if (old == null) {
            parent.put(key, value);
        } else if (old instanceof JSONArray) {
            ((JSONArray) old).put(value);
        } else {
            parent.put(key, new JSONArray().put(old).put(value));
        }
    }
}
