/*
 * Maps the default locale's language to a user-center code: "EN" for English, and "CH" for Chinese
 * and every other language.
 */
package com.prirara.publiclib.pub_utils;

import java.util.Locale;

public class LanguageHelper {
    private static String DEFAULT_LANGUAGE = "CH";
    public static String getLocalLanguageForUserCenter(){
        String lang = DEFAULT_LANGUAGE;
        if(Locale.getDefault().getLanguage().equals(Locale.CHINA.getLanguage())){
            lang = "CH";
        }else if(Locale.getDefault().getLanguage().equals(Locale.US.getLanguage())){
            lang = "EN";
        }
        return lang;
    }
}
