/*
 * Keeps parallel arrays of field names and values; subclasses' setters fill them by name, and
 * ksoap2's KvmSerializable interface reads them by index, which is how
 * BaseHttpRequest.wsRequestStruct walks them.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * A SOAP request whose fields are sent in the order given to the constructor; an int value is
 * sent as an integer, anything else as a string.
 */
public class SoapRequest implements KvmSerializable {
    private final String[] names;
    private final Object[] values;

    protected SoapRequest(String... names) {
        this.names = names;
        this.values = new Object[names.length];
    }

    /**
     * Sets every slot whose name matches; a name not in the list is ignored and raises no error.
     */
    protected void set(String name, Object value) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                values[i] = value;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        return values[i];
    }

    @Override
    public int getPropertyCount() {
        return names.length;
    }

    @Override
    public void setProperty(int i, Object o) {
        values[i] = o;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        propertyInfo.name = names[i];
        // null is not an Integer, so a slot that was never set reports STRING_CLASS.
        propertyInfo.type = values[i] instanceof Integer ? PropertyInfo.INTEGER_CLASS : PropertyInfo.STRING_CLASS;
    }
}
