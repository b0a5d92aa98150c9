/*
 * Note modification request that inherits the fields and accessors of AddNoteBean and adds none of
 * its own.
 */
package com.belritia.mqttserve.sdk.bean.magic;

public class ModifyNoteBean extends AddNoteBean {
}
