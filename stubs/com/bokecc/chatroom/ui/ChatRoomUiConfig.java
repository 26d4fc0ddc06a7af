// A plain stand-in for the CC (bokecc) chat-room SDK, written from its callers: the chat room's
// shared UI state: the room settings last read from the service.
package com.bokecc.chatroom.ui;

import com.bokecc.chatroom.pojo.bean.RoomSettingBean;

public class ChatRoomUiConfig {
    private static final ChatRoomUiConfig instance = new ChatRoomUiConfig();

    private RoomSettingBean roomSetting;

    public static ChatRoomUiConfig getInstance() {
        return instance;
    }

    public void setRoomSetting(RoomSettingBean roomSetting) {
        this.roomSetting = roomSetting;
    }
}
