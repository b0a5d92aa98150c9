/*
 * Builds the payload for requesting Qiniu cloud configuration for a user and a function type,
 * without a language value.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc:返回七牛云配置参数的请求
 */
public class QiNiuConfigRequest {
    public QiNiuConfigBody data = new QiNiuConfigBody();

    public QiNiuConfigRequest(String funType, String userId, String app_id) {
        data.funType = funType;
        data.userId = userId;
        data.app_id = app_id;
    }

    public class QiNiuConfigBody extends BaseRequest {
        public String funType;
        public String userId;
    }
}
