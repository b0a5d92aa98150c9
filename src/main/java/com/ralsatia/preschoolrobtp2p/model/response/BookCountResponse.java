/*
 * Counts and time arrive as strings, so parse them before doing arithmetic; data is null when the
 * reply omits it, so check isResult and data first.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookHistoryItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookRecordItem;

import java.util.List;

/** Reading statistics of a robot: books read, reads, reading time (s), read books and recorded books. */
public class BookCountResponse {
    public boolean result;
    public String message;
    public Data data;

    public static class Data {
        public String bookCount;
        public String acount;
        public String time;
        public List<BookHistoryItem> historyList;
        public List<BookRecordItem> recordList;
    }

    public boolean isResult() {
        return result;
    }
}
