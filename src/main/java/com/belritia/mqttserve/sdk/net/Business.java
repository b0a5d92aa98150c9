/*
 * Single-method handler contract; the voice and push classes here implement it.
 */
package com.belritia.mqttserve.sdk.net;

public interface Business {
    /**
     * 承接net 层的业务分发，然后将消息分发到下一层，就是分发到第三层
     *
     * 第三层处理差异化业务
     */
    void handlerBusiness(String data);
}
