package com.pelrolio.library.netstatus;

/**
 * Told by NetStateReceiver when the network comes up or goes away.
 */
public class NetChangeObserver {

    public void onNetConnected(NetUtils.NetType type) {
    }

    public void onNetDisConnect() {
    }
}
