// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: which parts (chat,
// Q&A) the room's template shows. Without a live server no template is known, so both are off.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private final boolean chat;
    private final boolean qa;

    public TemplateInfo(boolean chat, boolean qa) {
        this.chat = chat;
        this.qa = qa;
    }

    public boolean hasChat() {
        return chat;
    }

    /** "1" when the template shows Q&A. */
    public String getQaView() {
        return qa ? "1" : "0";
    }
}
