/*
 * Callback interface that reports a change to the named database table.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db;

public interface OnDbChangeListener {
    void onChange(String tableName);
}
