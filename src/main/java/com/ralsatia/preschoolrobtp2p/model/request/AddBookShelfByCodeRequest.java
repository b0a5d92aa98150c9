/*
 * Builds the payload for adding a book to a shelf by its book number. Identity, push token, app id
 * and language go into a body nested under the data field.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:AddBookShelfByCodeRequest
 */
public class AddBookShelfByCodeRequest {
    AddBookShelfByCodeBody data = new AddBookShelfByCodeBody();

    public AddBookShelfByCodeRequest(String bookNo, String userId, String deviceId, String pushToken, String app_id) {
        data.bookNo = bookNo;
        data.userId = userId;
        data.deviceId = deviceId;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    /**
     * app_id comes from BaseRequest, so the constructor also sets that field through data.
     */
    class AddBookShelfByCodeBody extends BaseRequest {
        public String bookNo;
        public String userId;
        public String deviceId;
        public String pushToken;
        public String languageVersion;
    }
}
