/*
 * Request for a playback action with a resource key, favBind, type, action code, resource id and
 * category id. The ACT_ constants are the values setAct expects; act defaults to 0, which is
 * ACT_CURRENT.
 */
package com.minonix.sdk.resource.bean;

import com.google.gson.annotations.SerializedName;
import com.minonix.sdk.base.bean.JuanReqData;

/**
 * @ClassName: PlayResourceReq
 */
public class PlayResourceReq extends JuanReqData {
    private static final long serialVersionUID = 1L;
    public static final int ACT_CURRENT = 0;
    public static final int ACT_PRE = 1;
    public static final int ACT_NEXT = 2;
    public static final int ACT_MASTER_PRE = 3;
    public static final int ACT_MASTER_NEXT = 4;
    /**
     * The codes jump from 4 to 8, so 5, 6 and 7 have no named constant here.
     */
    public static final int ACT_COLLECTION = 8;
    public static final int ACT_CHILDREN_MORINING = 9;
    public static final int ACT_CHILDREN_NIGHT = 10;
    public static final int ACT_CHILDREN_HISSTORY = 11;
    private static final String VIDEO_TYPE = "idle";
    private String resourcesKey;
    private String favBind;
    private String type;
    private int act;

    /**
     * Gson writes this field under the key id instead of the field name.
     */
    @SerializedName("id")
    private int mResId;

    /**
     * Gson writes this field under the key catid instead of the field name.
     */
    @SerializedName("catid")
    private int mCategoryId;

    public PlayResourceReq() {

    }

    public void setResourcesKey(String aResourcesKey) {
        resourcesKey = aResourcesKey;
    }

    public void setFavBind(String aFavBind) {
        favBind = aFavBind;
    }

    /**
     * 获取播放类型
     *
     * @return
     */
    public String getType() {
        return type;
    }

    public void setType(String aType) {
        type = aType;
    }

    /**
     * Overwrites any value given to setType with the fixed string VIDEO_TYPE, so the later call of
     * the two wins.
     */
    public void setVideoType() {
        type = VIDEO_TYPE;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public int getResId() {
        return mResId;
    }

    public void setResId(int resId) {
        mResId = resId;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
