/*
 * Mutable holder whose flags start at true, the values kept when no row is stored.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain;

/** Notification settings of an IM account. */
public class UserSetting {
    public String account;
    public boolean newMessageNotify = true;
    public boolean sound = true;
    public boolean vibrate = true;
}
