/*
 * Declares only the callback that receives a request's result as a string.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools;

/** Replies of the IM REST calls. */
public class HttpUtils {
    public interface CallBack {
        void onRequestComplete(String result);
    }
}
