/*
 * Drives LiveRequest through its two steps, parserTask on the raw reply text and then finishTask
 * with the parsed value, with a Recorder as the listener so each test can compare the ordered list
 * of callbacks. The Recorder's onParserBody turns whatever JSON object it is handed into text, so
 * a parserTask result shows which part of the reply was parsed. Each test builds its own recorder
 * and request, so no events carry over between tests.
 */
package com.bokecc.sdk.mobile.live.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bokecc.common.http.listener.RequestListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * How the live SDK's requests read a reply: which part of the JSON reaches the parser, and whether
 * the listener hears success or failure with which code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRequestTest {

    /** Records what the request hands its listener. */
    private static class Recorder implements RequestListener {
        /**
         * One entry per callback, in call order; the tests compare its toString with a bracketed
         * list such as "[handle 0, success r]".
         */
        final List<String> events = new ArrayList<>();
        /**
         * What onHandleCode answers. It is false unless a test sets it, so the request goes on to
         * report success or failure.
         */
        boolean handles;

        @Override
        public Object onParserBody(JSONObject body) {
            return body.toString();
        }

        @Override
        public boolean onHandleCode(int code, String message, Object rawBody) {
            events.add("handle " + code);
            return handles;
        }

        @Override
        public void onRequestSuccess(Object result) {
            events.add("success " + result);
        }

        @Override
        public void onRequestFailed(int code, String message) {
            events.add("failed " + code + " " + message);
        }

        @Override
        public void onRequestCancel() {
            events.add("cancel");
        }
    }

    /**
     * The anonymous subclass's instance initializer assigns the inherited requestListener field
     * after the constructor has run with a null argument.
     */
    private static LiveRequest<Object> request(final Recorder recorder) {
        return new LiveRequest<Object>(null) {
            {
                requestListener = recorder;
            }
        };
    }

    @Test
    public void successPassesDatasOrDataOrTheWholeReplyToTheParser() throws Exception {
        Recorder recorder = new Recorder();
        LiveRequest<Object> request = request(recorder);
        // When both are present, "datas" wins over "data"; the next call shows that "data" is used
        // once "datas" is null.
        assertEquals("{\"a\":1}", request.parserTask("{\"success\":true,\"msg\":\"ok\",\"datas\":{\"a\":1},\"data\":{\"b\":2}}"));
        assertEquals("{\"b\":2}", request.parserTask("{\"success\":true,\"datas\":null,\"data\":{\"b\":2}}"));
        // success false with result "OK" counts as success too
        assertEquals("{\"success\":false,\"result\":\"OK\"}", request.parserTask("{\"success\":false,\"result\":\"OK\"}"));
        // The three parserTask calls leave no events. This single finishTask produces both:
        // onHandleCode with code 0 first, then onRequestSuccess with the value passed in.
        request.finishTask("r");
        assertEquals("[handle 0, success r]", recorder.events.toString());
    }

    @Test
    public void failureReportsTheErrorCodeAndMessage() throws Exception {
        Recorder recorder = new Recorder();
        LiveRequest<Object> request = request(recorder);
        // a code of 0 falls back to errorCode
        assertNull(request.parserTask("{\"success\":false,\"error\":{\"code\":0,\"errorCode\":302,\"message\":\"房间已关闭\"}}"));
        request.finishTask(null);
        assertEquals("[handle 302, failed 302 房间已关闭]", recorder.events.toString());
    }

    @Test
    public void aListenerThatHandlesTheCodeHearsNothingElse() throws Exception {
        Recorder recorder = new Recorder();
        recorder.handles = true;
        LiveRequest<Object> request = request(recorder);
        // Here errorCode sits at the top level of the reply rather than inside "error".
        request.parserTask("{\"success\":false,\"errorCode\":7}");
        request.finishTask(null);
        // onHandleCode returning true ends the request there, before onRequestFailed.
        assertEquals("[handle 7]", recorder.events.toString());
    }
}
