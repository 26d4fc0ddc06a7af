// A stand-in for the socket.io client bundled with the CC live SDK (com.bokecc.socket), written
// from its callers: a socket.io connection, handed on to a served io.socket.client.Socket.
package com.bokecc.socket.client;

import com.bokecc.socket.emitter.Emitter;

public class Socket {

    private final io.socket.client.Socket delegate;

    Socket(io.socket.client.Socket delegate) {
        this.delegate = delegate;
    }

    private static io.socket.emitter.Emitter.Listener adapt(final Emitter.Listener listener) {
        return new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                listener.call(args);
            }
        };
    }

    public Socket connect() {
        delegate.connect();
        return this;
    }

    public Socket disconnect() {
        delegate.disconnect();
        return this;
    }

    public boolean connected() {
        return delegate.connected();
    }

    public Socket on(String event, Emitter.Listener listener) {
        delegate.on(event, adapt(listener));
        return this;
    }

    public Socket once(String event, Emitter.Listener listener) {
        delegate.once(event, adapt(listener));
        return this;
    }

    /** Removes every listener of the event. */
    public Socket off(String event) {
        delegate.off(event);
        return this;
    }

    public Socket emit(String event, Object... args) {
        delegate.emit(event, args);
        return this;
    }

    /** Sends only while connected; while not, the event is dropped instead of queued. */
    public Socket emitNoBuffer(String event, Object... args) {
        if (delegate.connected()) {
            delegate.emit(event, args);
        }
        return this;
    }
}
