/*
 * Builds the payload for deleting a single book from a device's shelf. Its body has the same
 * fields as the batch variant except the integer type.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:DeleteMyBookRequest
 */
public class DeleteMyBookRequest {
    BatchDeleteMyBookBody data = new BatchDeleteMyBookBody();

    public DeleteMyBookRequest(String bookId, String deviceid, String pushToken, String app_id) {
        data.bookId = bookId;
        data.deviceId = deviceid;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    /**
     * Declared inside this class, so it is a separate type from the batch request's body of the
     * same simple name.
     */
    class BatchDeleteMyBookBody extends BaseRequest {
        public String bookId;
        public String deviceId;
        public String pushToken;
        public String languageVersion;
    }
}
