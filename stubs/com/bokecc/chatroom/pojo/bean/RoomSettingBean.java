// A plain stand-in for the CC (bokecc) chat-room SDK, written from its callers: the chat room's
// settings, read with Gson from the chat service's reply. The callers read none of its fields.
package com.bokecc.chatroom.pojo.bean;

public class RoomSettingBean {
}
