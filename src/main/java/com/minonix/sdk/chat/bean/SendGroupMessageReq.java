/*
 * Request bean for a group message: a type plus a nested body of content, file path and length,
 * which the setters write into.
 */
package com.minonix.sdk.chat.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class SendGroupMessageReq extends JuanReqData {

    private String type;
    private ReqBody body;

    public SendGroupMessageReq() {
        // The body is created in the constructor so setFile, setContent and setLength can write
        // into it without a null check.
        body = new ReqBody();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFile(String filePath) {
        body.file = filePath;
    }

    public void setContent(String content) {
        body.content = content;
    }

    public void setLength(int length) {
        body.length = length;
    }

    public static class ReqBody {

        public String content;

        public String file;

        public int length;
    }
}
