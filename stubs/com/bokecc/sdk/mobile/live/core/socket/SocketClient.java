// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the room's
// socket.io connection, handed on to com.bokecc.socket.client.Socket (the served io.socket client).
package com.bokecc.sdk.mobile.live.core.socket;

import com.bokecc.sdk.mobile.live.core.socket.callback.SocketCallback;
import com.bokecc.socket.client.Socket;

public class SocketClient {
    private final Socket socket;

    public SocketClient(Socket socket) {
        this.socket = socket;
    }

    public void on(String event, SocketCallback callback) {
        socket.on(event, callback);
    }

    public void emit(String event, Object... args) {
        socket.emit(event, args);
    }

    public void send(String event, String message) {
        socket.emit(event, message);
    }
}
