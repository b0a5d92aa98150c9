/*
 * Describes one upload: file is the part name and length the size in bytes. uploadBabyAvatar sets
 * them to "file" and the file's length; unset, length stays 0.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: file, length.
 */
public class UploadFileReq extends JuanReqData {

    private String file;
    private int length;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
