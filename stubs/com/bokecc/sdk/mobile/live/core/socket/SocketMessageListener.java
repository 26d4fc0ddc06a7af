// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: hears each socket
// message a handler took in.
package com.bokecc.sdk.mobile.live.core.socket;

public interface SocketMessageListener {
    void onMessage(String event, Object... args);
}
