/*
 * Serves both as one message (title, text, image, send_time) and as a page whose messages list
 * holds items of the same subclass. The self-bounded type parameter makes getMessages on a
 * NoticeBean return List<NoticeBean>, so no casts are needed. Being abstract, it is used only
 * through subclasses.
 */
package com.evvovan.www.loye.code.notice.bean;

import java.io.Serializable;
import java.util.List;

/** A message of the news screens; a page of them is the messages of the first. */
public abstract class MessageBean<T extends MessageBean<T>> implements Serializable {

    private List<T> messages;
    private String title;
    private String message;
    private String image;
    private long send_time;

    public List<T> getMessages() {
        return messages;
    }

    public void setMessages(List<T> messages) {
        this.messages = messages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }
}
