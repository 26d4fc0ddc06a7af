// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a replay's chat
// messages and Q&A.
package com.bokecc.sdk.mobile.live.common.network.model;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.Map;
import java.util.TreeSet;

public class CCReplayChatQaInfo {
    private TreeSet<ReplayChatMsg> chatMsgs;
    private Map<String, ReplayQAMsg> qaMsgsMap;

    public TreeSet<ReplayChatMsg> getChatMsgs() {
        return chatMsgs;
    }

    public void setChatMsgs(TreeSet<ReplayChatMsg> chatMsgs) {
        this.chatMsgs = chatMsgs;
    }

    public Map<String, ReplayQAMsg> getQaMsgsMap() {
        return qaMsgsMap;
    }

    public void setQaMsgsMap(Map<String, ReplayQAMsg> qaMsgsMap) {
        this.qaMsgsMap = qaMsgsMap;
    }
}
