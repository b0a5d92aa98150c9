/*
 * Holds the tag string for TCP broadcasts as one shared constant.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools;

public class DfineAction {
    /**tcp接受广播的Tag*/
    public static final String TAG_TCP="yunzhixun";
}
