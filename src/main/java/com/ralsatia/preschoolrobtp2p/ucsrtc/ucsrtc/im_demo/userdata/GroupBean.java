/*
 * Plain public-field holder with no checks; either field may be null.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.userdata;

/** An IM group: its id and name. */
public class GroupBean {
    public String groupId;
    public String groupName;
}
