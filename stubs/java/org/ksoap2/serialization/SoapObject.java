// Stand-in for ksoap2-android (SoapObject): a named SOAP element holding its properties in order,
// readable by index or by name (null when a name is absent).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String propertyName, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.setName(propertyName);
        info.setValue(value);
        info.setType(value == null ? PropertyInfo.STRING_CLASS : value.getClass());
        properties.add(info);
        return this;
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    /**
     * A name that is absent gives null in this stub, unlike ksoap2, whose getProperty(String)
     * throws a RuntimeException for an unknown property name.
     */
    public Object getProperty(String propertyName) {
        for (PropertyInfo info : properties) {
            if (info.getName() != null && info.getName().equals(propertyName)) {
                return info.getValue();
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(name)).append('{');
        for (PropertyInfo info : properties) {
            sb.append(info.getName()).append('=').append(info.getValue()).append("; ");
        }
        return sb.append('}').toString();
    }
}
