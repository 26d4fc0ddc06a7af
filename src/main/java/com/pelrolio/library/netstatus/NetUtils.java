package com.pelrolio.library.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network state queries: whether a connection is up and of which kind.
 */
public class NetUtils {

    /** Answers this device's public address as plain text. */
    private static final String EXTERNAL_IP_URL = "https://api.ipify.org";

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

    /** Looks up this device's public address; the listener is called on the main thread. */
    public static void getExternalIP(final OnExternalIPListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(EXTERNAL_IP_URL).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> listener.onExternalIPFailed(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful() && response.body() != null;
                final String body = ok ? response.body().string().trim() : String.valueOf(response.code());
                response.close();
                main.post(() -> {
                    if (ok) {
                        listener.onExternalIPReceived(body);
                    } else {
                        listener.onExternalIPFailed(body);
                    }
                });
            }
        });
    }
}
