package com.pelrolio.library.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Network state queries: whether a connection is up and of which kind.
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, NONE
    }

    public interface OnExternalIPListener {
        void onExternalIPReceived(String IP);

        void onExternalIPFailed(String error);
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** True when a network is connected or connecting. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /** True when a network is connected and usable now. */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The kind of the active connection: WIFI, MOBILE for any other transport, NONE without one. */
    public static NetType getAPNType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    /**
     * This device's own address, taken from its network interfaces (the first IPv4 address of an
     * interface that is up and not the loopback); the listener is called on the main thread, and
     * hears a failure when there is none.
     */
    public static void getExternalIP(final OnExternalIPListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        String found = null;
        String error = "no network address";
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface nif : all == null ? new ArrayList<NetworkInterface>() : Collections.list(all)) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (found == null && address instanceof Inet4Address) {
                        found = address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            error = String.valueOf(e.getMessage());
        }
        final String ip = found;
        final String failure = error;
        main.post(() -> {
            if (ip != null) {
                listener.onExternalIPReceived(ip);
            } else {
                listener.onExternalIPFailed(failure);
            }
        });
    }
}
