// Stand-in for ksoap2-android (PropertyInfo): name, type and value of one SOAP property.
package org.ksoap2.serialization;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;

    public String name;
    public Object type;
    public Object value;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getType() {
        return type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
