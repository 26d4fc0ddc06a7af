/*
 * Each connectivity broadcast reaches onReceive, which reads the connection state and type once
 * through NetUtils. It then takes a snapshot of the static observer list and calls every observer
 * in the snapshot. The observer list and the single receiver instance are shared by the whole
 * process, and both are guarded by the list's monitor. Observers hear nothing until
 * registerNetworkStateReceiver has run once, but they may register before or after that call.
 */
package com.pelrolio.library.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to connectivity broadcasts and tells each registered observer when the network is
 * connected (with its type) or lost. Base activities register an observer for their lifetime;
 * the main screen registers the receiver once.
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Its monitor also guards receiver, so every access to either field goes through synchronized
     * (observers).
     */
    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static NetStateReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so observers are only told about connectivity changes.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = NetUtils.isConnected(context);
        NetUtils.NetType type = NetUtils.getAPNType(context);
        // The list is copied under the lock, and observers are called after the lock is released.
        // This lets an observer register or remove itself inside its callback without a
        // ConcurrentModificationException.
        List<NetChangeObserver> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        for (NetChangeObserver observer : copy) {
            if (connected) {
                observer.onNetConnected(type);
            } else {
                observer.onNetDisConnect();
            }
        }
    }

    public static void registerNetworkStateReceiver(Context context) {
        synchronized (observers) {
            if (receiver != null) {
                return;
            }
            // The instance is created inside the lock, so two concurrent first calls cannot both
            // register a receiver. Later calls return at the null check above.
            receiver = new NetStateReceiver();
        }
        // It is registered on the application context, so it is not tied to the activity that
        // called this.
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void registerObserver(NetChangeObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            // Duplicates are skipped, so an observer hears each change once.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    /**
     * Removing an observer that was never added leaves the list unchanged.
     */
    public static void removeRegisterObserver(NetChangeObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }
}
