/*
 * Gson-mapped recorded book for the reading history. It carries its own id, a separate book_id,
 * and the name, number and m_type. BookHistoryListAdapter shows its book name, and bookType()
 * returns m_type to pick the row type.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data;

import com.google.gson.annotations.SerializedName;


public class BookRecordItem implements BookTitleType {
    /**
     * This is a value separate from id, and both are kept as strings.
     */
    @SerializedName("book_id")
    private String bookId;
    @SerializedName("book_name")
    private String bookName;
    @SerializedName("book_no")
    private String bookNo;
    private String id;
    @SerializedName("m_type")
    private int mType;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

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

    /**
     * Returns m_type, so a record with m_type 1 would be drawn as a title row.
     */
    @Override
    public int bookType() {
        return mType;
    }
}
