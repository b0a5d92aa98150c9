/*
 * Builds the payload for deleting books from a device's shelf. It carries an integer type along
 * with the book id, device, push token, app id and language.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:BatchDeleteMyBookRequest
 */
public class BatchDeleteMyBookRequest {
    BatchDeleteMyBookBody data = new BatchDeleteMyBookBody();

    public BatchDeleteMyBookRequest(String bookId, String deviceid, int type, String pushToken, String app_id) {
        data.bookId = bookId;
        data.deviceId = deviceid;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.type = type;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class BatchDeleteMyBookBody extends BaseRequest {
        public String bookId;
        public String deviceId;
        public String pushToken;
        /**
         * Unlike most body fields this is a primitive int, so it is never null and holds 0 until
         * the constructor sets it.
         */
        public int type;
        public String languageVersion;
    }
}
