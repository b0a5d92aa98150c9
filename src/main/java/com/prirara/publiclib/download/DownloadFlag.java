/*
 * Integer codes for download states, running from 9990 to 9999 with distinct values, so states can
 * be compared or stored as plain ints.
 */
package com.prirara.publiclib.download;

public class DownloadFlag {
    public static final int NORMAL = 9990;
    public static final int WAITING = 9991;
    public static final int STARTED = 9992;
    public static final int PAUSED = 9993;
    public static final int CANCELED = 9994;
    public static final int COMPLETED = 9995;
    public static final int FAILED = 9996;
    public static final int INSTALL = 9997;
    public static final int INSTALLED = 9998;
    public static final int DELETED = 9999;
}
