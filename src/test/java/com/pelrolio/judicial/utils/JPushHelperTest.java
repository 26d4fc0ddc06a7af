/*
 * Feeds JSON push payloads to JPushHelper.pushIntent and reads back which activity, if any, the
 * application was asked to start. The type field chooses the route and the other keys refine it.
 * Payloads that cannot be routed start nothing. Live pushes go to the listener instead of an
 * activity.
 */
package com.pelrolio.judicial.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelrolio.judicial.activity.JsWebViewActivity;
import com.pelrolio.judicial.activity.LearnCourseDetailActivity2;
import com.pelrolio.judicial.activity.SystemDetailActivity;
import com.pelrolio.judicial.activity.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening a push notification: its JSON payload picks the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the next intent the application started, or null if the payload started none;
     * passing null as the listener covers every route except live.
     */
    private Intent open(String json) {
        JPushHelper.pushIntent(app, json, null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void systemMessageOpensDetailListOrLink() {
        // Type 1 with a messageId opens that one message, its id passed as SYSTEM_BUNDLE_ID.
        Intent detail = open("{\"type\":\"1\",\"messageId\":\"m7\"}");
        assertEquals(SystemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m7", detail.getStringExtra("SYSTEM_BUNDLE_ID"));

        // Type 1 without a messageId falls back to the message list.
        assertEquals(SystemMessageActivity.class.getName(),
                open("{\"type\":\"1\"}").getComponent().getClassName());

        // When activityLink is present it wins over messageId, and the link is opened in the web
        // view.
        Intent link = open("{\"type\":\"1\",\"messageId\":\"m7\",\"activityLink\":\"https://example.com/a\"}");
        assertEquals(JsWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://example.com/a", link.getStringExtra(JsWebViewActivity.URL));
    }

    @Test
    public void classDetailNeedsItsClassId() {
        Intent intent = open("{\"type\":\"5\",\"classId\":\"c3\"}");
        assertEquals(LearnCourseDetailActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals("c3", intent.getStringExtra("class_id"));

        // A class detail without classId starts nothing, and a payload that is not JSON also
        // starts nothing without throwing.
        assertNull(open("{\"type\":\"5\"}"));
        assertNull(open("not json"));
    }

    @Test
    public void liveIsLeftToTheListener() {
        final List<String> lives = new ArrayList<>();
        // Type 4 calls the listener's live method with the messageId.
        JPushHelper.pushIntent(app, "{\"type\":\"4\",\"messageId\":\"live9\"}", new JPushHelper.PushIntentListener() {
            @Override
            public void live(String id) {
                lives.add(id);
            }
        });
        assertEquals(1, lives.size());
        assertEquals("live9", lives.get(0));
        // The listener path starts no activity of its own.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
