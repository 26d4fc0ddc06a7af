// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a listener of one
// socket.io event.
package com.bokecc.sdk.mobile.live.core.socket.callback;

import com.bokecc.socket.emitter.Emitter;

public abstract class SocketCallback implements Emitter.Listener {
    @Override
    public abstract void call(Object... args);
}
