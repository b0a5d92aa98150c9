/*
 * Gson-mapped page of a picture book: its text, image and page number, plus the number and image
 * of the following page. JSON keys come from SerializedName where they differ from the Java names.
 * The class has no behavior beyond accessors. bookType() exposes m_type through the BookTitleType
 * interface it shares with the other book items.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data;

import com.google.gson.annotations.SerializedName;


public class BookInfoItem implements BookTitleType {
    private String content;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("m_type")
    private int mType;
    /**
     * page_next and page_next_imgurl describe the following page and are kept as the strings
     * received.
     */
    @SerializedName("page_next")
    private String pageNext;
    @SerializedName("page_next_imgurl")
    private String pageNextImgurl;
    @SerializedName("page_no")
    private String pageNo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getPageNext() {
        return pageNext;
    }

    public void setPageNext(String pageNext) {
        this.pageNext = pageNext;
    }

    public String getPageNextImgurl() {
        return pageNextImgurl;
    }

    public void setPageNextImgurl(String pageNextImgurl) {
        this.pageNextImgurl = pageNextImgurl;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Reads the same field as getmType(), so the two always agree.
     */
    @Override
    public int bookType() {
        return mType;
    }
}
