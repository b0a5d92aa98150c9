/*
 * Holds two integer fields, ClientType at index 0 and ProductType at index 1, and exposes them
 * through ksoap2's KvmSerializable so a SOAP call can serialize them by index. The four index
 * methods must agree on that order and on the count of two.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class MonGetProductClientVersionRequest implements KvmSerializable {

    private int ClientType;
    private int ProductType;

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        ClientType = clientType;
    }

    @Override
    public Object getProperty(int i) {
        //根据索引返回属性
        Object result = null;
        // Each int is boxed to an Integer, and any other index yields null.
        switch (i) {
            case 0:
                result = ClientType;
                break;
            case 1:
                result = ProductType;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        //返回属性的数量
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        //根据索引返回属性的概要
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "ClientType";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "ProductType";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        //根据索引设置属性
        switch (i) {
            case 0:
                // Casts directly to Integer, so the incoming value must already be an Integer; a
                // String such as "2" would throw ClassCastException here, and unknown indices are
                // ignored.
                ClientType = (Integer) o;
                break;
            case 1:
                ProductType = (Integer) o;
                break;
            default:
                break;
        }
    }
}
