/*
 * Reuses every field of AddMusicList unchanged, including the empty default cover.
 */
package com.belritia.mqttserve.sdk.bean.wifimusic;

public class ModifyMusicList extends AddMusicList {

}
