/*
 * Plain holder of one image path; nothing here checks that the path exists.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: imgPath.
 */
public class UpdateAvatarReq extends JuanReqData {

    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
