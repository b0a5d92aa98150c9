/*
 * Holds messages as a List of Object, so every element must itself be Serializable or serializing
 * this object throws NotSerializableException.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * A page of messages.
 */
public class MessageListData implements Serializable {
    private List<Object> messages;

    public List<Object> getMessages() {
        return messages;
    }

    public void setMessages(List<Object> messages) {
        this.messages = messages;
    }
}
