/*
 * Carries viewer Q&A over the socket: it listens for question, publish_question and answer events
 * and emits a viewer's own question. Incoming events are parsed into a Question, a question id or
 * an Answer and handed to the DWLiveListener on the main thread through the shared handler. Every
 * path first checks the template's QaView value, and "0" both drops incoming events and blocks
 * sending. Malformed payloads are swallowed without notifying the listener, and registration is
 * skipped when any required argument is null.
 */
package com.bokecc.sdk.mobile.live.socket.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.core.socket.SocketClient;
import com.bokecc.sdk.mobile.live.core.socket.callback.SocketCallback;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QaHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SocketQaHandler";
    /**
     * Message passed to onInformation when sendQuestion is refused because QaView is qaViewOff.
     */
    private static final String noticeText = "您没有提问的权限";
    /**
     * QaView value compared in every handler; a match stops both receiving and sending.
     */
    private static final String qaViewOff = "0";
    /**
     * Main-looper handler that moves every listener callback off the socket thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public void registerQuestion(final DWLiveListener listener, SocketClient socketClient, final TemplateInfo templateInfo) {
        if (PatchProxy.proxy(new Object[]{listener, socketClient, templateInfo}, this, changeQuickRedirect, false, 917, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null && socketClient != null && templateInfo != null) {
            socketClient.on("question", new SocketCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object... objArr) {
                    // QaView is read from templateInfo on each event, not once at registration, so
                    // each event is checked against the value current at that moment.
                    if (PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 921, new Class[]{Object[].class}, Void.TYPE).isSupported || QaHandler.qaViewOff.equals(templateInfo.getQaView())) {
                        return;
                    }
                    Question question = null;
                    try {
                        // The payload is cast directly to String and parsed; a JSON error leaves
                        // question null, so nothing is posted.
                        question = new Question(new JSONObject((String) objArr[0]));
                    } catch (JSONException unused) {
                    }
                    if (question != null) {
                        final Question question2 = question;
                        QaHandler.this.mainHandler.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 922, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                listener.onQuestion(question2);
                            }
                        });
                    }
                }
            });
        }
    }

    public void registerPublishQuestion(final DWLiveListener listener, SocketClient socketClient, final TemplateInfo templateInfo) {
        if (PatchProxy.proxy(new Object[]{listener, socketClient, templateInfo}, this, changeQuickRedirect, false, 918, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null && socketClient != null && templateInfo != null) {
            socketClient.on("publish_question", new SocketCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object... objArr) {
                    // Uses the same QaView gate as the question handler.
                    if (PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 923, new Class[]{Object[].class}, Void.TYPE).isSupported || QaHandler.qaViewOff.equals(templateInfo.getQaView())) {
                        return;
                    }
                    try {
                        // The value field holds JSON encoded as a string, so it is parsed a second
                        // time to reach questionId; for example,
                        // {"value":"{\"questionId\":\"q1\"}"} yields "q1".
                        final String string = new JSONObject(new JSONObject(objArr[0].toString()).getString("value")).getString("questionId");
                        QaHandler.this.mainHandler.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 924, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                listener.onPublishQuestion(string);
                            }
                        });
                    } catch (JSONException unused) {
                    }
                }
            });
        }
    }

    public void registerAnswer(final DWLiveListener listener, SocketClient socketClient, final TemplateInfo templateInfo, final Viewer viewer) {
        if (PatchProxy.proxy(new Object[]{listener, socketClient, templateInfo, viewer}, this, changeQuickRedirect, false, 919, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class, Viewer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null && socketClient != null && templateInfo != null && viewer != null) {
            socketClient.on("answer", new SocketCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object... objArr) {
                    if (PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 925, new Class[]{Object[].class}, Void.TYPE).isSupported || QaHandler.qaViewOff.equals(templateInfo.getQaView())) {
                        return;
                    }
                    try {
                        // Parse errors in this block, such as a missing isPrivate or
                        // questionUserId, end the handling without any callback.
                        JSONObject jSONObject = new JSONObject((String) objArr[0]);
                        JSONObject jSONObject2 = jSONObject.getJSONObject("value");
                        // private answers are only delivered to the viewer who asked
                        if (jSONObject2.getInt("isPrivate") == 1 && !viewer.getId().equals(jSONObject2.getString("questionUserId"))) {
                            return;
                        }
                        // The Answer is built from the whole envelope, not just the value object
                        // used for the privacy check.
                        final Answer answer = new Answer(jSONObject);
                        QaHandler.this.mainHandler.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 926, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                listener.onAnswer(answer);
                            }
                        });
                    } catch (JSONException e) {
                        // The exception text is built but not used, so a bad answer payload is
                        // dropped silently.
                        String str = "" + e;
                    }
                }
            });
        }
    }

    /**
     * Builds and emits a viewer question; JSON construction errors propagate to the caller as
     * JSONException.
     */
    public void sendQuestion(DWLiveListener listener, SocketClient socketClient, TemplateInfo templateInfo, Viewer viewer, String content, List<String> list) throws JSONException {
        if (PatchProxy.proxy(new Object[]{listener, socketClient, templateInfo, viewer, content, list}, this, changeQuickRedirect, false, 920, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class, Viewer.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // When questions are switched off, only the listener (if any) is told through
        // onInformation, and nothing reaches the socket.
        if (qaViewOff.equals(templateInfo.getQaView())) {
            if (listener != null) {
                listener.onInformation(noticeText);
                return;
            }
            return;
        }
        // The outer object wraps the question as {"value": {...}, "action": "question"}, and the
        // question fields are filled into the inner object.
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("userId", viewer.getId());
        jSONObject2.put("userName", viewer.getName());
        jSONObject2.put("content", content);
        // extra.img is added only for a non-empty list; a list holding only empty strings still
        // adds extra with an empty img array.
        if (list != null && list.size() > 0) {
            JSONObject jSONObject3 = new JSONObject();
            jSONObject2.put("extra", jSONObject3);
            JSONArray jSONArray = new JSONArray();
            jSONObject3.put("img", jSONArray);
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i);
                if (!TextUtils.isEmpty(str)) {
                    JSONObject jSONObject4 = new JSONObject();
                    // order is the index in the caller's list, so skipped empty entries leave
                    // gaps; for example, ["a", "", "b"] gives orders 0 and 2.
                    jSONObject4.put("order", i);
                    jSONObject4.put("url", str);
                    jSONArray.put(jSONObject4);
                }
            }
        }
        jSONObject.put("value", jSONObject2);
        jSONObject.put("action", "question");
        // The serialized JSON string is sent as the only argument of the question event, the same
        // event name that registerQuestion listens on.
        socketClient.emit("question", new Object[]{jSONObject.toString()});
    }
}
