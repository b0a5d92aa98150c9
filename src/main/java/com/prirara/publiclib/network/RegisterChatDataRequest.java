package com.prirara.publiclib.network;

/** Body of APIMagicService.registerChat (the chat account registration of a user). */
public class RegisterChatDataRequest {
}
