package com.belritia.mqttserve.sdk;

/**
 * <p> <b>描述:</b>  此写json格式写入之后就可以直接发送到mqtt服务器，因为mqtt服务器的发布方法传输的是byte[]
 * <p>   it means that json-string has been written into mqtt server.
 */
public interface ICommunicate {
    /**
     * 发布
     *
     * @param Communicate   通讯接口
     * @param topicName     socket连接的topicName
     * @param str           socket连接的发送的msg
     * @return              发送成功/失败
     */
    boolean publish(int Communicate, String topicName, String str);
}
