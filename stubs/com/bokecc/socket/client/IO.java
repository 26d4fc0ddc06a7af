// A stand-in for the socket.io client bundled with the CC live SDK (com.bokecc.socket), written
// from its callers: makes a Socket over the served io.socket:socket.io-client.
package com.bokecc.socket.client;

import java.net.URISyntaxException;

public class IO {

    /** The connection options the callers set; handed on to io.socket's IO.Options. */
    public static class Options {
        public boolean forceNew;
        public boolean reconnection = true;
        public int reconnectionAttempts = Integer.MAX_VALUE;
        public long reconnectionDelay = 1000;
        public long reconnectionDelayMax = 5000;
        public long timeout = 20000;
        public String[] transports;
    }

    public static Socket socket(String uri, Options options) throws URISyntaxException {
        io.socket.client.IO.Options o = new io.socket.client.IO.Options();
        if (options != null) {
            o.forceNew = options.forceNew;
            o.reconnection = options.reconnection;
            o.reconnectionAttempts = options.reconnectionAttempts;
            o.reconnectionDelay = options.reconnectionDelay;
            o.reconnectionDelayMax = options.reconnectionDelayMax;
            o.timeout = options.timeout;
            o.transports = options.transports;
        }
        return new Socket(io.socket.client.IO.socket(uri, o));
    }
}
