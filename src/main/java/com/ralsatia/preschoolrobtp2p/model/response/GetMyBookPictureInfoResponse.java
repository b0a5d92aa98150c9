/*
 * Book details sit in data.appBookDetailList; both data and the list stay null when the reply
 * omits them, so check before iterating.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookInfoItem;

import java.util.List;

/** Reply of the robot app server: result flag, message and data. */
public class GetMyBookPictureInfoResponse {
    public boolean result;
    public String code;
    public String message;
    public Data data;

    public static class Data {
        public List<BookInfoItem> appBookDetailList;
    }

    public boolean isResult() {
        return result;
    }
}
