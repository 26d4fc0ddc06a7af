// A stand-in for the socket.io client bundled with the CC live SDK (com.bokecc.socket), written
// from its callers: the event listener type. The socket hands each event on to the served
// io.socket client (see Socket).
package com.bokecc.socket.emitter;

public class Emitter {

    public interface Listener {
        void call(Object... args);
    }
}
