// Stand-in for ksoap2-android's SoapObject (ksoap2-android not served): a named SOAP element with
// ordered properties (strings or nested SoapObjects). toString gives the "name{key=value; }" form.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String key, Object value) {
        keys.add(key);
        values.add(value);
        return this;
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The first property of that name; a missing one throws, as ksoap2 does. */
    public Object getProperty(String key) {
        int i = keys.indexOf(key);
        if (i < 0) {
            throw new RuntimeException("illegal property: " + key);
        }
        return values.get(i);
    }

    public boolean hasProperty(String key) {
        return keys.contains(key);
    }

    public int getPropertyCount() {
        return values.size();
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < keys.size(); i++) {
            sb.append(keys.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
