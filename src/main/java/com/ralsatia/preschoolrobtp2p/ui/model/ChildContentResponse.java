/*
 * Gson shape of the content list reply: one audioinfos object holding a category list and a
 * contents list.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChildContentResponse implements Serializable {

    @SerializedName("audioinfos")
    public AudioInfo audioInfo;

    /**
     * A non-static inner class, so each AudioInfo instance is tied to an enclosing
     * ChildContentResponse.
     */
    public class AudioInfo {

        @SerializedName("cats")
        public List<CatsInfo> cats;

        @SerializedName("contents")
        public List<ContentsInfo> contents;
    }
}
