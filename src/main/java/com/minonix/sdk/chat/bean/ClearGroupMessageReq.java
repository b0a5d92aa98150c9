/*
 * Request bean whose only field is a last id, set through setLastId.
 */
package com.minonix.sdk.chat.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class ClearGroupMessageReq extends JuanReqData {

    private String lastId;

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

}
