/*
 * Builds the payload for recording one reading of a book. The constructor copies the caller's
 * values into a body object held in the data field and adds the current language.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:AddBookReadCountRequest
 */
public class AddBookReadCountRequest {
    AddBookReadCountBody data = new AddBookReadCountBody();

    public AddBookReadCountRequest(String bookId, String userId, String deviceId, String startTime, String duration,
                                   String pushToken, String app_id) {
        data.bookId = bookId;
        data.userId = userId;
        data.deviceId = deviceId;
        data.startTime = startTime;
        data.duration = duration;
        data.pushToken = pushToken;
        data.app_id = app_id;
        // The language is read once here, so a request built before the user switches language
        // keeps the old value.
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class AddBookReadCountBody extends BaseRequest {
        public String bookId;
        public String userId;
        public String deviceId;
        public String startTime;
        public String duration;
        public String pushToken;
        public String languageVersion;
    }
}
