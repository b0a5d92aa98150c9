/*
 * Response of the chat registration call, carrying a code, a message and an empty data payload.
 */
package com.prirara.publiclib.network;

import java.io.Serializable;

public class RegisterChatDataResponse {
    public String code;
    public RegisterChatData data;
    public String message;

    public static class RegisterChatData implements Serializable{

    }
}
