/*
 * Checks the shared cover-art cache through its singleton. Fetching a local PNG should give a big
 * bitmap and an icon on the main thread and keep the big one. Fetching a missing file should
 * report an error and cache nothing. Both tests poll with waitFor, which sleeps and then drains
 * the main looper, because the listener is delivered there.
 */
package com.pelrolio.mediacomponent.notifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCacheTest {

    @Test
    public void coverArtIsScaledCachedAndReportedOnTheMainThread() throws Exception {
        File file = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 1600×960 image; the test expects it back at 800×480, half of each side with the
            // 5:3 ratio kept, and an icon 128 wide.
            Bitmap.createBitmap(1600, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = file.toURI().toString();
        final AtomicReference<Bitmap[]> fetched = new AtomicReference<>();
        BitmapCache.getInstance().fetch(url, new BitmapCache.FetchListener() {
            @Override
            public void onFetched(String artUrl, Bitmap bigImage, Bitmap iconImage) {
                fetched.set(new Bitmap[]{bigImage, iconImage});
            }
        });
        waitFor(fetched);

        Bitmap big = fetched.get()[0];
        assertEquals(800, big.getWidth());
        assertEquals(480, big.getHeight());
        assertEquals(128, fetched.get()[1].getWidth());
        // assertSame shows that the cache keeps, under the URL, the same bitmap instance it handed
        // to the listener.
        assertSame(big, BitmapCache.getInstance().getBigImage(url));
    }

    @Test
    public void anUnreadableImageIsReportedAndNotCached() throws Exception {
        // A file URI for a path that does not exist, so the fetch must fail.
        String url = new File("/no/such/cover.png").toURI().toString();
        final AtomicReference<Exception> error = new AtomicReference<>();
        BitmapCache.getInstance().fetch(url, new BitmapCache.FetchListener() {
            @Override
            public void onFetched(String artUrl, Bitmap bigImage, Bitmap iconImage) {
            }

            @Override
            public void onError(String artUrl, Exception e) {
                error.set(e);
            }
        });
        waitFor(error);

        assertNotNull(error.get());
        assertNull(BitmapCache.getInstance().getBigImage(url));
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, and idles the main looper each round so
     * callbacks posted there run. On timeout it returns without failing and leaves the assertions
     * that follow to fail.
     */
    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
