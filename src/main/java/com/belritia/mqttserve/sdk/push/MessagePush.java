/*
 * Static holder for one IMessagePush; each set replaces the previous one, and passing null clears
 * it.
 */
package com.belritia.mqttserve.sdk.push;

public class MessagePush {
    private static IMessagePush iMessagePush ;

    public static IMessagePush getiMessagePush() {
        return iMessagePush;
    }

    public static void setiMessagePush(IMessagePush iMessage){
        iMessagePush = iMessage;

    }
}
