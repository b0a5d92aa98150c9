/*
 * Builds a paged message query. userId sits at the top level beside data, while page number and
 * page size, both strings, go inside the body.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc: 消息请求的请求基本格式
 */
public class MessageRequest {

    public String userId;
    public MessageBody data;

    public MessageRequest(String userId, String pageNumber, String pageSize) {
        this.userId = userId;
        data = new MessageBody();
        data.pageNumber = pageNumber;
        data.pageSize = pageSize;
    }

    public class MessageBody {
        public String pageNumber;
        public String pageSize;

    }
}
