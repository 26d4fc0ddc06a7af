package com.pelrolio.library.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Album art for the player notification: fetched once per URL, kept in memory as a large
 * (notification) and a small (icon) bitmap.
 */
public class BitmapCache {

    private static final int BIG_SIZE = 480;
    private static final int SMALL_SIZE = 128;
    private static final int MAX_ENTRIES = 12;

    private static final BitmapCache INSTANCE = new BitmapCache();

    public interface FetchListener {
        void onFetched(String url, Bitmap bigImage, Bitmap smallImage);
    }

    private final LruCache<String, Bitmap[]> cache = new LruCache<>(MAX_ENTRIES);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getBigImage(String url) {
        Bitmap[] pair = url == null ? null : cache.get(url);
        return pair == null ? null : pair[0];
    }

    /** Loads the image in the background; the listener hears back on the main thread if it loads. */
    public void fetch(final String url, final FetchListener listener) {
        Bitmap[] cached = cache.get(url);
        if (cached != null) {
            listener.onFetched(url, cached[0], cached[1]);
            return;
        }
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return;
                }
                final Bitmap[] pair = {scale(bitmap, BIG_SIZE), scale(bitmap, SMALL_SIZE)};
                cache.put(url, pair);
                main.post(() -> listener.onFetched(url, pair[0], pair[1]));
            } catch (Exception ignored) {
                // no art: the notification keeps its default icon
            }
        });
    }

    private static Bitmap scale(Bitmap src, int max) {
        float ratio = Math.min(1f, (float) max / Math.max(src.getWidth(), src.getHeight()));
        return Bitmap.createScaledBitmap(src, Math.max(1, (int) (src.getWidth() * ratio)),
                Math.max(1, (int) (src.getHeight() * ratio)), true);
    }
}
