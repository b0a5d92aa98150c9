/*
 * Builds the payload for fetching details of one book by its id. Book id, push token, app id and a
 * language value are nested under the data field.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

public class GetMyBookPictureInfoRequest {
    GetMyBookShelfBody data = new GetMyBookShelfBody();

    public GetMyBookPictureInfoRequest(String bookId, String pushToken, String app_id) {
        data.bookId = bookId;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion= LanguageHelper.getLocalLanguageForUserCenter();
    }

    class GetMyBookShelfBody extends BaseRequest {
        public String bookId;
        public String pushToken;
        public String languageVersion;
    }
}
