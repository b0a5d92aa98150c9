/*
 * Data holder for one music entry, with an id, a file name and the id of the user it belongs to.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean;

/**
 * MusicBean--music信息类
 */

public class MusicBean {

    private String musicId;
    private String musicName;                                              //歌曲名称（tiger.mp3）
    private String userId;

    public MusicBean(){

    }

    /**
     * Stores the three values exactly as given, with no checks.
     */
    public MusicBean(String musicId, String musicName, String userId) {
        this.musicId = musicId;
        this.musicName = musicName;
        this.userId = userId;

    }

    /**
     * The id accessors read and write the musicId field; there is no getMusicId.
     */
    public String getId() {
        return musicId;
    }

    public void setId(String id) {
        this.musicId = id;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String name) {// songName
        this.musicName = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
