/*
 * wsRequestStruct writes a KvmSerializable's properties by hand into a SOAP 1.1 envelope, POSTs
 * it, parses the reply with a namespace-aware DOM parser and turns the first element inside the
 * SOAP Body into a tree of ksoap2 SoapObjects. RequestPost sends a URL-encoded form and returns
 * the raw body. Both pass the URL through ServerSetting.rewrite, block the calling thread, and
 * signal failure by logging and returning null or "" rather than throwing.
 */
package com.velnerex.dyusdk.basic.net;

import com.evvovan.www.loye.function.ServerSetting;
import com.velnerex.dyusdk.basic.unitily.LogUtil;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * HTTP calls of the device SDK: SOAP 1.1 requests to a CMS (wsRequestStruct) and plain form
 * POSTs (RequestPost).
 */
public class BaseHttpRequest {
    /**
     * Serves as the namespace of the method element, the prefix of the SOAPAction header and the
     * namespace of every SoapObject built from the reply.
     */
    public static final String NAMESPACE = "http://tempuri.org/";

    /**
     * Sends method(req) to the CMS at url and returns the method's response element, or null when
     * the CMS can't be reached or answers with a fault.
     */
    public static SoapObject wsRequestStruct(String url, String method, PropertyInfo pi, KvmSerializable request, String typeName) {
        // The envelope holds the method element in NAMESPACE, one wrapper named pi.name and then
        // one child per property; an AuthTelSessionRequest with Tel "5" and no session gives
        // <Tel>5</Tel><LoginSession></LoginSession> inside the wrapper.
        StringBuilder body = new StringBuilder();
        body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>")
                .append("<").append(method).append(" xmlns=\"").append(NAMESPACE).append("\">")
                .append("<").append(pi.name).append(">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            request.getPropertyInfo(i, new Hashtable(), info);
            Object value = request.getProperty(i);
            // A null value becomes an empty element rather than being left out, so the number of
            // elements always matches getPropertyCount.
            body.append("<").append(info.name).append(">")
                    .append(value == null ? "" : escape(value.toString()))
                    .append("</").append(info.name).append(">");
        }
        body.append("</").append(pi.name).append("></").append(method).append("></soap:Body></soap:Envelope>");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.rewrite(url)).openConnection();
            // Ten seconds to connect and fifteen to read, so a CMS that doesn't answer ends in
            // null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            conn.setRequestProperty("SOAPAction", NAMESPACE + method);
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 returns null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.e(LogUtil.LOG, method + ": http " + conn.getResponseCode());
                return null;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness lets getElementsByTagNameNS match Body under any prefix, such as
            // soap: or s:.
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(readAll(conn.getInputStream())));
            NodeList bodies = doc.getElementsByTagNameNS("*", "Body");
            Element soapBody = bodies.getLength() > 0 ? (Element) bodies.item(0) : doc.getDocumentElement();
            // The first child element of Body is taken as the method's response; a Body with no
            // child element yields null.
            Element response = firstElement(soapBody);
            return response == null ? null : toSoapObject(response);
        } catch (Exception e) {
            LogUtil.e(LogUtil.LOG, method + ": " + e);
            return null;
        }
    }

    /** Form-encoded POST; returns the answer's body, or "" on any failure. */
    public static String RequestPost(String url, Map<String, String> params, String encode) {
        // Every exception, including the IOException that HttpURLConnection throws from
        // getInputStream on an error status, ends as "" after logging.
        try {
            StringBuilder form = new StringBuilder();
            // Pairs are joined in the map's iteration order; a then b, with a = "x y" and b =
            // null, gives "a=x+y&b=", because URLEncoder turns a space into + and a null value is
            // sent empty.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.rewrite(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } catch (Exception e) {
            LogUtil.e(LogUtil.LOG, "RequestPost " + url + ": " + e);
            return "";
        }
    }

    /**
     * Works recursively: a child with element children becomes a nested SoapObject and any other
     * child becomes its text content, so <A><B>1</B><C><D>2</D></C></A> gives A with B = "1" and a
     * nested C holding D = "2", and an empty element gives "". Attributes and text beside child
     * elements are dropped; repeated names become separate properties in document order.
     */
    private static SoapObject toSoapObject(Element element) {
        SoapObject object = new SoapObject(NAMESPACE, element.getLocalName() == null ? element.getTagName() : element.getLocalName());
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element child = (Element) n;
                String name = child.getLocalName() == null ? child.getTagName() : child.getLocalName();
                if (firstElement(child) != null) {
                    object.addProperty(name, toSoapObject(child));
                } else {
                    object.addProperty(name, child.getTextContent());
                }
            }
        }
        return object;
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    /**
     * & is replaced first so the entities added for < and > aren't escaped again: "a<b&c" becomes
     * "a&lt;b&amp;c".
     */
    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then closes the stream; the whole answer
     * is held in memory.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
