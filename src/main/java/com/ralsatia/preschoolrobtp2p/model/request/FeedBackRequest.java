/*
 * Builds the payload for submitting user feedback, and picks its own language code instead of
 * using the shared helper.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import java.util.Locale;

/**
 * Desc:FeedBackRequest
 */
public class FeedBackRequest {
    public FeedBackBody data = new FeedBackBody();


    public FeedBackRequest(String userId, String userName,String content, String mobile, String feedTarget, String app_id) {
        data.userId = userId;
        data.userName = userName;
        data.content = content;
        data.mobile = mobile;
        data.feedTarget = feedTarget;
        data.app_id = app_id;
        data.languageVersion=getLanguage();
    }

    /**
     * Compares only the language part of the default locale with that of Locale.CHINA. For
     * example, zh_TW yields "CH", while en_US or fr_FR yields "EN"; any non-Chinese language falls
     * back to "EN".
     */
    public static String getLanguage(){
        Locale locale= Locale.getDefault();
        if(locale.getLanguage().equals(Locale.CHINA.getLanguage())){
            return "CH";
        }else{
            return "EN";
        }
    }

    class FeedBackBody extends BaseRequest {
        public String userId;
        public String userName;
        public String content;
        public String mobile;
        public String feedTarget;
        public String languageVersion;
    }
}
