package com.pelrolio.mediacomponent.notifier;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.net.URL;

/**
 * Cache of the cover art of the audio player, by url: a big image and a small icon of each. fetch
 * downloads a missing image on a worker thread and reports it on the main thread.
 */
public class BitmapCache {

    private static final int MAX_ART_WIDTH = 800;
    private static final int MAX_ART_HEIGHT = 480;
    private static final int MAX_ICON_SIZE = 128;
    /** Entries kept (each url holds a big image and an icon). */
    private static final int MAX_ENTRIES = 12;

    private static final BitmapCache INSTANCE = new BitmapCache();

    private final LruCache<String, Bitmap[]> cache = new LruCache<>(MAX_ENTRIES);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getBigImage(String artUrl) {
        Bitmap[] result = cache.get(artUrl);
        return result == null ? null : result[0];
    }

    /**
     * Calls listener.onFetched at once when artUrl is cached, otherwise once it is downloaded;
     * listener.onError when it can't be read.
     */
    public void fetch(final String artUrl, final FetchListener listener) {
        Bitmap[] cached = cache.get(artUrl);
        if (cached != null) {
            listener.onFetched(artUrl, cached[0], cached[1]);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = scale(download(artUrl), MAX_ART_WIDTH, MAX_ART_HEIGHT);
                    Bitmap icon = scale(bitmap, MAX_ICON_SIZE, MAX_ICON_SIZE);
                    final Bitmap[] result = {bitmap, icon};
                    cache.put(artUrl, result);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFetched(artUrl, result[0], result[1]);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(artUrl, e);
                        }
                    });
                }
            }
        }).start();
    }

    private static Bitmap download(String artUrl) throws Exception {
        try (InputStream in = new URL(artUrl).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + artUrl);
            }
            return bitmap;
        }
    }

    /** Scales down to fit maxWidth x maxHeight, keeping the aspect ratio. */
    private static Bitmap scale(Bitmap src, int maxWidth, int maxHeight) {
        double factor = Math.min((double) maxWidth / src.getWidth(), (double) maxHeight / src.getHeight());
        if (factor >= 1) {
            return src;
        }
        return Bitmap.createScaledBitmap(src, (int) (src.getWidth() * factor), (int) (src.getHeight() * factor), false);
    }

    public static abstract class FetchListener {
        public abstract void onFetched(String artUrl, Bitmap bigImage, Bitmap iconImage);

        public void onError(String artUrl, Exception e) {
        }
    }
}
