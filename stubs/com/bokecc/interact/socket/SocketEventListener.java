// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: what an
// InteractSocket reports about its connection. The socket reports
// onConnect/onReconnect/onNoUrl/onError; a manager hears them as its notify methods.
package com.bokecc.interact.socket;

public interface SocketEventListener {
    void notifyConnect();

    void notifyReConnect();

    void notifyInitFailure();

    void notifyConnectFailure();

    default void onConnect() {
        notifyConnect();
    }

    default void onReconnect() {
        notifyReConnect();
    }

    /** No address to connect to. */
    default void onNoUrl() {
        notifyInitFailure();
    }

    default void onError() {
        notifyConnectFailure();
    }
}
