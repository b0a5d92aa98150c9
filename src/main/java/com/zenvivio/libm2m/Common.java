/*
 * Constants: a notification id and key names for the local host SID and the local video and audio
 * ports.
 */
package com.zenvivio.libm2m;

public class Common {

    public static final int NOTICE_ID = 66629;
    public static final String LOCAL_HOST_SID = "LOCAL_HOST_SID";
    public static final String LOCAL_VIDEO_PORT = "LOCAL_VIDEO_PORT";
    public static final String LOCAL_AUDIO_PORT = "LOCAL_AUDIO_PORT";

}
