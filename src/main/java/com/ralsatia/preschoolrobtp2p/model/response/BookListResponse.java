/*
 * One envelope type serves several book endpoints of APIService; the books sit in data.list, which
 * is null if the reply omits it.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;

import java.util.List;

/** Reply with a list of picture books (today's, hot, the shelf, or found by code). */
public class BookListResponse {
    public boolean result;
    public String message;
    public Data data;

    public static class Data {
        public List<BookItem> list;
    }

    public boolean isResult() {
        return result;
    }
}
