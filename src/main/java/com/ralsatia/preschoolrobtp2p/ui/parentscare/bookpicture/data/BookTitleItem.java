/*
 * Title row of a book list: bookType() always returns 1, and callers set title directly before
 * adding the row.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data;

public class BookTitleItem implements BookTitleType {
    @Override
    public int bookType() {
        return 1;
    }

    public String title;

}
