// Stand-in for the UCS IM SDK (CategoryId): kinds of conversation.
package com.ucsrtcim.data;

public enum CategoryId {
    PERSONAL, BROADCAST
}
