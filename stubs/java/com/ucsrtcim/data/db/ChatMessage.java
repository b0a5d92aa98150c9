// Stand-in for the UCS IM SDK (ChatMessage): one IM message; none arrive here, as no IM service is reachable.
package com.ucsrtcim.data.db;

public class ChatMessage {
}
