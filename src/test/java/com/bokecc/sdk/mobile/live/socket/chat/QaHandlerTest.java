/*
 * Feeds QaHandler a Room that records instead of sending: emit stores "event firstArg" in sent,
 * and on keeps each callback by event name so a test can call it with raw JSON text. A sent
 * question is checked by parsing back what was emitted. Received answers are checked through the
 * listener, whose onInformation and onAnswer both append text to heard. With TemplateInfo(false,
 * false) nothing is emitted and a message reaches onInformation instead. The answer test idles the
 * main Looper before reading heard, so anything the handler posted to it has run.
 */
package com.bokecc.sdk.mobile.live.socket.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.core.socket.SocketClient;
import com.bokecc.sdk.mobile.live.core.socket.callback.SocketCallback;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room's Q&A over its socket: what a viewer's question sends, and which answers reach
 * which viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class QaHandlerTest {

    /** Keeps what would go over the room's socket. */
    private static class Room extends SocketClient {
        /**
         * Each emit as the event name, a space and the first argument's text; only args[0] is
         * kept.
         */
        final List<String> sent = new ArrayList<>();
        /**
         * The last callback registered per event name; a second on() for the same event replaces
         * the first.
         */
        final Map<String, SocketCallback> handlers = new HashMap<>();

        Room() {
            // Only on and emit are used by these tests, and both are overridden, so the null
            // passed to SocketClient is never touched here.
            super(null);
        }

        @Override
        public void on(String event, SocketCallback callback) {
            handlers.put(event, callback);
        }

        @Override
        public void emit(String event, Object... args) {
            sent.add(event + " " + args[0]);
        }
    }

    private final Room room = new Room();
    private final List<String> heard = new ArrayList<>();
    /**
     * onAnswer takes value.content out of the answer's JSON, so heard holds the answer text
     * itself.
     */
    private final DWLiveListener listener = new DWLiveListener() {
        @Override
        public void onInformation(String message) {
            heard.add(message);
        }

        @Override
        public void onAnswer(Answer answer) {
            heard.add(answer.getJson().optJSONObject("value").optString("content"));
        }
    };
    /**
     * The id "u1" is what the private-answer test matches against questionUserId.
     */
    private final Viewer viewer = new Viewer("u1", "小明", "");

    @Test
    public void aQuestionCarriesTheViewerAndItsImagesInTheirListOrder_unlessQaIsOff() throws Exception {
        new QaHandler().sendQuestion(listener, room, new TemplateInfo(false, true), viewer, "何为善意取得？",
                Arrays.asList("a.png", "", "b.png"));
        assertEquals(1, room.sent.size());
        // Strips the "question " prefix that Room adds, to get the emitted JSON text back.
        JSONObject sent = new JSONObject(room.sent.get(0).substring("question ".length()));
        assertEquals("question", sent.getString("action"));
        JSONObject value = sent.getJSONObject("value");
        assertEquals("u1 小明 何为善意取得？", value.getString("userId") + " " + value.getString("userName")
                + " " + value.getString("content"));
        // The empty url at index 1 is skipped, but each image's order keeps its index in the given
        // list, so b.png carries 2, not 1.
        assertEquals("[{\"order\":0,\"url\":\"a.png\"},{\"order\":2,\"url\":\"b.png\"}]",
                value.getJSONObject("extra").getJSONArray("img").toString());

        new QaHandler().sendQuestion(listener, room, new TemplateInfo(false, false), viewer, "再问", null);
        // Still one, because the second question was not emitted.
        assertEquals(1, room.sent.size());
        assertEquals("[您没有提问的权限]", heard.toString());
    }

    @Test
    public void aPrivateAnswerReachesOnlyTheViewerWhoAsked() {
        new QaHandler().registerAnswer(listener, room, new TemplateInfo(false, true), viewer);
        SocketCallback answers = room.handlers.get("answer");
        // Private and asked by u2, so it is dropped for viewer u1.
        answers.call("{\"value\":{\"isPrivate\":1,\"questionUserId\":\"u2\",\"content\":\"给别人的\"}}");
        answers.call("{\"value\":{\"isPrivate\":1,\"questionUserId\":\"u1\",\"content\":\"给我的\"}}");
        // A public answer passes whatever questionUserId says.
        answers.call("{\"value\":{\"isPrivate\":0,\"questionUserId\":\"u2\",\"content\":\"公开的\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[给我的, 公开的]", heard.toString());
    }
}
