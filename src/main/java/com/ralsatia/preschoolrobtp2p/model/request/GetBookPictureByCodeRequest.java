/*
 * Builds the payload for looking up a book by its book number, with push token, app id and a
 * language value. No user or device id is sent.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:GetBookPictureByCodeRequest
 */
public class GetBookPictureByCodeRequest {
    GetBookPictureByCodeBody data = new GetBookPictureByCodeBody();

    public GetBookPictureByCodeRequest(String bookNo, String pushToken, String app_id) {
        data.bookNo = bookNo;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class GetBookPictureByCodeBody extends BaseRequest {
        public String bookNo;
        public String pushToken;
        public String languageVersion;
    }
}
