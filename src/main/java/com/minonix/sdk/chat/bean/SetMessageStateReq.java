/*
 * Request bean carrying a single message id, set through setMessageId.
 */
package com.minonix.sdk.chat.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class SetMessageStateReq extends JuanReqData {

    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

}
