/*
 * Drives the audio service's headset-button handling against a recording fake player and checks
 * which player methods one press and two presses call. Each press goes through the shared click
 * helper. The main looper is then advanced by the helper's click interval, so that work it posted
 * for that interval runs before the calls are compared.
 */
package com.pelrolio.mediacomponent.notifier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.assist.KeyXClickHelper;
import com.jcodeing.kmedia.definition.IMediaQueue;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The background audio service works the player from the headset button. */
@RunWith(RobolectricTestRunner.class)
public class AudioQueuePlayerServiceTest {

    /**
     * Names of every method called on either fake, in call order; press clears it, so each
     * assertion sees only one gesture's calls.
     */
    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type, Object queue) {
        // A dynamic proxy answers any method of the interface with a default: getMediaQueue
        // returns the given queue, numbers return zero and other objects return null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            Class<?> r = method.getReturnType();
            if (method.getName().equals("getMediaQueue")) return queue;
            // Only isPlaying answers true, so the fake always looks busy and a single press should
            // pause rather than play.
            if (r == boolean.class) return method.getName().equals("isPlaying");
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            return null;
        });
    }

    private void press(int times) {
        calls.clear();
        for (int i = 0; i < times; i++) {
            KeyXClickHelper.i().xClick(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        }
        // Idling for exactly CLICK_INTERVAL_MS lets the helper settle the press count, so that one
        // press and two presses lead to different actions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KeyXClickHelper.CLICK_INTERVAL_MS));
    }

    @Test
    public void onePressPausesAndTwoPressesSkipToTheNextLesson() {
        AudioQueuePlayerService service = Robolectric.buildService(AudioQueuePlayerService.class).create().get();
        // The queue fake records into the same list, so skipToNext shows up right after the
        // player's getMediaQueue.
        service.setPlayer(recording(IPlayer.class, recording(IMediaQueue.class, null)));

        press(1);
        assertEquals(List.of("isPlaying", "pause"), calls);
        press(2);
        assertEquals(List.of("getMediaQueue", "skipToNext"), calls);
    }
}
