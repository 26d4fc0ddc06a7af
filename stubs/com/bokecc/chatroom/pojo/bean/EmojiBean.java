// A plain stand-in for the CC (bokecc) chat-room SDK, written from its callers: the room's emoji
// set, read with Gson from the chat service's reply; EmojiDetail is one emoji. The callers read
// none of their fields.
package com.bokecc.chatroom.pojo.bean;

public class EmojiBean {

    public static class EmojiDetail {
    }
}
