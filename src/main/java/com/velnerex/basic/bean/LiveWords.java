/*
 * Immutable except for read, which setRead changes. content holds text or a path according to
 * audio, and receive and send are independent flags.
 */
package com.velnerex.basic.bean;

/**
 * One message of the live chat with a device: text or audio file path, sent or received.
 */
public class LiveWords {
    private String userid;
    private String deviceid;
    private boolean read;
    private boolean receive;
    private boolean send;
    /**
     * The time is stored as given; this class applies no unit or clock to it.
     */
    private long time;
    private String content;
    private boolean audio;

    /**
     * Arguments are assigned straight to fields in declaration order, with no checks or defaults.
     */
    public LiveWords(String userid, String deviceid, boolean read, boolean receive, boolean send, long time, String content, boolean audio) {
        this.userid = userid;
        this.deviceid = deviceid;
        this.read = read;
        this.receive = receive;
        this.send = send;
        this.time = time;
        this.content = content;
        this.audio = audio;
    }

    public String getUserid() { return userid; }
    public String getDeviceid() { return deviceid; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isReceive() { return receive; }
    public boolean isSend() { return send; }
    public long getTime() { return time; }
    public String getContent() { return content; }
    public boolean isAudio() { return audio; }
}
