/*
 * Carries the five fields of a public-key request as a ksoap2 KvmSerializable, so the SOAP
 * serializer can walk them by index. getPropertyCount gives the count, getPropertyInfo names and
 * types each slot, getProperty reads it and setProperty writes it. The indices 0 to 4 must mean
 * the same field in all four methods, in the order Account, MobileTel, ProtocolVersion,
 * ClientType, ClientVersion.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

//获取公钥
public class GetPublicKeyRequest implements KvmSerializable {
    private String Account;
    private String MobileTel;
    private String ProtocolVersion;
    /**
     * ClientType is the only integer slot (index 3), and getPropertyInfo declares it as
     * INTEGER_CLASS so it is written as a number.
     */
    private int ClientType;
    private String ClientVersion;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

    public String getProtocolVersion() {
        return ProtocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        ProtocolVersion = protocolVersion;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        ClientType = clientType;
    }

    public String getClientVersion() {
        return ClientVersion;
    }

    public void setClientVersion(String clientVersion) {
        ClientVersion = clientVersion;
    }

    @Override
    public Object getProperty(int i) {
        //根据索引返回属性
        Object result = null;
        // Index 3 boxes the int ClientType into an Integer, and any index outside 0 to 4 returns
        // null.
        switch (i) {
            case 0:
                result = Account;
                break;
            case 1:
                result = MobileTel;
                break;
            case 2:
                result = ProtocolVersion;
                break;
            case 3:
                result = ClientType;
                break;
            case 4:
                result = ClientVersion;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        //返回属性的数量
        return 5;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        //根据索引返回属性的概要
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                // These name strings become the SOAP element names, so they must match the
                // service's field names, including case.
                propertyInfo.name = "Account";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "MobileTel";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ProtocolVersion";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "ClientType";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ClientVersion";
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
                Account = o.toString();
                break;
            case 1:
                MobileTel = o.toString();
                break;
            case 2:
                ProtocolVersion = o.toString();
                break;
            case 3:
                ClientType = Integer.parseInt(o.toString());
                break;
            case 4:
                ClientVersion = o.toString();
                break;
            default:
                break;
        }
    }
}
