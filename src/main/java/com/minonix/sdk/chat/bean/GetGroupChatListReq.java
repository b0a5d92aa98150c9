/*
 * Request bean holding a last id, a count and an oldest id; each is filled through its own setter
 * before the bean is sent.
 */
package com.minonix.sdk.chat.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class GetGroupChatListReq extends JuanReqData {

    private String lastId;

    private int count;

    private String oldestId;

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOldestId(String oldestID) {
        oldestId = oldestID;
    }
}
