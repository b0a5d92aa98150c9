/*
 * Seven separately named lists, one per day, so reading a day by index needs a switch over list0
 * to list6; a day whose key is absent stays null, not empty.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord.ChatRecordItem;

import java.util.List;

/** Reply of the robot app server: result flag, message and data. */
public class GetChatRecordListResponse {
    public boolean result;
    public String code;
    public String message;
    public Data data;

    /** Chat records per day: list0 today, list1 yesterday, ... list6 six days ago. */
    public static class Data {
        public List<ChatRecordItem> list0, list1, list2, list3, list4, list5, list6;
        /** The server's time of the reply. */
        public String currentTime;
    }

    public boolean isResult() {
        return result;
    }
}
