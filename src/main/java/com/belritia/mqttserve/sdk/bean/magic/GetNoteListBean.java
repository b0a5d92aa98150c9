/*
 * Paged note-list request that adds a start position and a count, both held as strings, to the
 * BaseNote fields.
 */
package com.belritia.mqttserve.sdk.bean.magic;

import com.google.gson.annotations.SerializedName;

public class GetNoteListBean extends BaseNote {
    /**
     * begin_pos	String		起始读取位置
     * count	String		读取个数
     */

    @SerializedName("begin_pos")
     private String beginPos;
     /**
      * This field has no annotation, so Gson's default naming writes it under the key count.
      */
     private String count;

    public String getBeginPos() {
        return beginPos;
    }

    public void setBeginPos(String beginPos) {
        this.beginPos = beginPos;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
