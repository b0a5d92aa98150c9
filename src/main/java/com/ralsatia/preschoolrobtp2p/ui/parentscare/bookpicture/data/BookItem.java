/*
 * Gson-mapped picture book, and the element type of the today, hot and shelf lists that
 * BookPresenter stores in PRClien and passes to the view. It carries name, number, cover, id,
 * current and next page data, plus a select flag. bookType() reports m_type through BookTitleType.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data;

import com.google.gson.annotations.SerializedName;


public class BookItem implements BookTitleType {
    @SerializedName("book_name")
    private String bookName;
    @SerializedName("book_no")
    private String bookNo;
    private String cover;
    private String id;
    @SerializedName("m_type")
    private int mType;
    @SerializedName("page_next")
    private String pageNext;
    @SerializedName("page_next_imgurl")
    private String pageNextImgurl;
    @SerializedName("page_no")
    private String pageNo;
    /**
     * This field has no SerializedName, so Gson fills it only from a key named select. Otherwise
     * it starts false and changes only through setSelect.
     */
    private boolean select;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookNo() {
        return bookNo;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns m_type, the same value as getmType().
     */
    @Override
    public int bookType() {
        return mType;
    }
}
