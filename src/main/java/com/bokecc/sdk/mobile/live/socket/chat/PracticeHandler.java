/*
 * Wires live practice (quiz) rounds between the socket, the HTTP request classes and a
 * DWLiveListener. The register methods attach socket callbacks for practice_publish, practice_stop
 * and practice_close. A publish event carries only an id, so its callback fetches the full
 * PracticeInfo before notifying. The fetch and submit methods send one request each for the
 * current practice, statistics, ranking or an answer submission. Every successful result is posted
 * through the shared main-looper handler, so listener methods run on the main thread. Failures are
 * only logged, so the listener never hears about them.
 */
package com.bokecc.sdk.mobile.live.socket.chat;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;
import com.bokecc.sdk.mobile.live.request.PracticeInfoRequest;
import com.bokecc.sdk.mobile.live.request.PracticeRankRequest;
import com.bokecc.sdk.mobile.live.request.PracticeStatisRequest;
import com.bokecc.sdk.mobile.live.request.PracticeSubmitRequest;
import com.bokecc.sdk.mobile.live.core.socket.SocketClient;
import com.bokecc.sdk.mobile.live.core.socket.callback.SocketCallback;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeHandler {
    /**
     * Static hook passed to every PatchProxy.proxy call below; whenever that call reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag used by every ELog call in this class, including those in the anonymous callbacks.
     */
    private static final String TAG = "d";
    /**
     * Bound to the main looper, so listener calls posted from socket or network callback threads
     * all run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void registerPracticeStop(final DWLiveListener listener, SocketClient socketClient) {
        // Same guard as every method here: a supported proxy result replaces this method entirely.
        if (PatchProxy.proxy(new Object[]{listener, socketClient}, this, changeQuickRedirect, false, 891, new Class[]{DWLiveListener.class, SocketClient.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null listener or socket client nothing is registered and no error is raised.
        if (listener != null && socketClient != null) {
            socketClient.on("practice_stop", new SocketCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object... objArr) {
                    if (PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 901, new Class[]{Object[].class}, Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        // The first event argument is turned into a string and parsed as JSON; a
                        // bad payload or a missing practiceId key throws, so the listener is not
                        // called.
                        final String string = new JSONObject(objArr[0].toString()).getString("practiceId");
                        // The id is read on the socket callback thread, and only the listener call
                        // is moved to the main thread.
                        PracticeHandler.this.mainHandler.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 902, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                listener.onPracticeStop(string);
                            }
                        });
                    } catch (JSONException e) {
                        // A parse failure is printed to the stack trace rather than logged with
                        // ELog, unlike the other handlers here.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The viewer is captured when the callback is registered, and its key is read again for each
     * publish event to authorise the follow-up request.
     */
    public void registerPracticePublish(final DWLiveListener dWLiveListener, SocketClient socketClient, final Viewer viewer) {
        if (PatchProxy.proxy(new Object[]{dWLiveListener, socketClient, viewer}, this, changeQuickRedirect, false, 890, new Class[]{DWLiveListener.class, SocketClient.class, Viewer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dWLiveListener != null && socketClient != null) {
            socketClient.on("practice_publish", new SocketCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object... objArr) {
                    String str;
                    if (PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 897, new Class[]{Object[].class}, Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        // Only the id is taken from the push; the practice content itself comes
                        // from PracticeInfoRequest below.
                        str = new JSONObject(objArr[0].toString()).getString("practiceId");
                    } catch (JSONException e) {
                        ELog.e(PracticeHandler.TAG, "onPracticePublishListener" + e.toString());
                        // A parse failure leaves str null, which the check below turns into an
                        // early return with a second log line.
                        str = null;
                    }
                    if (str == null) {
                        ELog.e(PracticeHandler.TAG, "onPracticePublishListener practiceId is null");
                        return;
                    }
                    // Constructing the request is enough to start it; the result arrives in
                    // onSuccess or onFailure.
                    new PracticeInfoRequest(viewer.getKey(), str, new RequestCallback2<PracticeInfo>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(final PracticeInfo practiceInfo) {
                            // A null PracticeInfo is dropped silently, so onPracticePublish is
                            // only ever called with a non-null value.
                            if (PatchProxy.proxy(new Object[]{practiceInfo}, this, changeQuickRedirect, false, 898, new Class[]{PracticeInfo.class}, Void.TYPE).isSupported || practiceInfo == null) {
                                return;
                            }
                            PracticeHandler.this.mainHandler.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 900, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dWLiveListener.onPracticePublish(practiceInfo);
                                }
                            });
                        }

                        @Override
                        public void onFailure(int i, String str3) {
                            if (PatchProxy.proxy(new Object[]{new Integer(i), str3}, this, changeQuickRedirect, false, 899, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The failure code is logged, and the listener gets no callback for a
                            // failed lookup.
                            ELog.i(PracticeHandler.TAG, "get real practice fail, code = " + i);
                        }
                    });
                }
            });
        }
    }

    /**
     * Requests statistics for the practice whose id is str and delivers them to onPracticStatis on
     * the main thread. Nothing happens if the listener or viewer is null, and str is passed on
     * without a check.
     */
    public void fetchPracticeStatis(final Viewer viewer, final DWLiveListener dWLiveListener, final String str) {
        if (PatchProxy.proxy(new Object[]{viewer, dWLiveListener, str}, this, changeQuickRedirect, false, 895, new Class[]{Viewer.class, DWLiveListener.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dWLiveListener != null && viewer != null) {
            new PracticeStatisRequest(viewer.getKey(), str, new RequestCallback2<PracticeStatisInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(final PracticeStatisInfo practiceStatisInfo) {
                    // Null statistics are ignored in the same way as a null PracticeInfo.
                    if (PatchProxy.proxy(new Object[]{practiceStatisInfo}, this, changeQuickRedirect, false, 911, new Class[]{PracticeStatisInfo.class}, Void.TYPE).isSupported || practiceStatisInfo == null) {
                        return;
                    }
                    PracticeHandler.this.mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 913, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            dWLiveListener.onPracticStatis(practiceStatisInfo);
                        }
                    });
                }

                @Override
                public void onFailure(int i, String str2) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), str2}, this, changeQuickRedirect, false, 912, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A failed statistics request is only logged at info level.
                    ELog.i(PracticeHandler.TAG, "get practice statis failed, code = " + i);
                }
            });
        }
    }

    /**
     * Mirrors registerPracticeStop for the practice_close event, but logs parse failures through
     * ELog.
     */
    public void registerPracticeClose(final DWLiveListener listener, SocketClient socketClient) {
        if (PatchProxy.proxy(new Object[]{listener, socketClient}, this, changeQuickRedirect, false, 892, new Class[]{DWLiveListener.class, SocketClient.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null && socketClient != null) {
            socketClient.on("practice_close", new SocketCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object... objArr) {
                    if (PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 903, new Class[]{Object[].class}, Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        // The practiceId is read the same way as in the stop handler; a missing
                        // key means no onPracticeClose call.
                        final String string = new JSONObject(objArr[0].toString()).getString("practiceId");
                        PracticeHandler.this.mainHandler.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 904, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                listener.onPracticeClose(string);
                            }
                        });
                    } catch (JSONException e) {
                        ELog.e(PracticeHandler.TAG, e.toString());
                    }
                }
            });
        }
    }

    /**
     * Pulls the current practice rather than waiting for a push. It passes a null id where the
     * publish handler passes the pushed one, and it reports through the same onPracticePublish
     * callback, so the listener sees one callback for both paths. Only the listener is
     * null-checked here.
     */
    public void fetchPracticePublish(final DWLiveListener listener, Viewer viewer) {
        if (PatchProxy.proxy(new Object[]{listener, viewer}, this, changeQuickRedirect, false, 893, new Class[]{DWLiveListener.class, Viewer.class}, Void.TYPE).isSupported || listener == null) {
            return;
        }
        new PracticeInfoRequest(viewer.getKey(), null, new RequestCallback2<PracticeInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(final PracticeInfo practiceInfo) {
                // A null PracticeInfo means nothing is delivered.
                if (PatchProxy.proxy(new Object[]{practiceInfo}, this, changeQuickRedirect, false, 905, new Class[]{PracticeInfo.class}, Void.TYPE).isSupported || practiceInfo == null) {
                    return;
                }
                PracticeHandler.this.mainHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 907, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        listener.onPracticePublish(practiceInfo);
                    }
                });
            }

            @Override
            public void onFailure(int i, String str) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 906, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This uses the same log text as the publish-event failure, so the two paths look
                // the same in the log.
                ELog.i(PracticeHandler.TAG, "get real practice fail, code = " + i);
            }
        });
    }

    /**
     * Submits the answers in arrayList for practice str and passes the server's
     * PracticeSubmitResultInfo to onPracticeSubmitResult. Nothing is sent if the listener or
     * viewer is null.
     */
    public void submitPractice(final Viewer viewer, final DWLiveListener listener, final String str, ArrayList<String> arrayList) {
        if (PatchProxy.proxy(new Object[]{viewer, listener, str, arrayList}, this, changeQuickRedirect, false, 894, new Class[]{Viewer.class, DWLiveListener.class, String.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null && viewer != null) {
            // "[a, b]" -> "a,b"
            String arrayList2 = arrayList.toString();
            // The length > 2 test covers an empty list, whose text is "[]", so it becomes "".
            // Removing every space also removes spaces inside items, so ["x y", "z"] becomes
            // "xy,z".
            String replaceAll = (arrayList2.length() > 2 ? arrayList2.substring(1, arrayList2.length() - 1) : "").replaceAll(" ", "");
            // The joined answer string goes out as a single request field, together with the
            // viewer key and the practice id.
            new PracticeSubmitRequest(viewer.getKey(), str, replaceAll, new RequestCallback2<PracticeSubmitResultInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(final PracticeSubmitResultInfo practiceSubmitResultInfo) {
                    if (PatchProxy.proxy(new Object[]{practiceSubmitResultInfo}, this, changeQuickRedirect, false, 908, new Class[]{PracticeSubmitResultInfo.class}, Void.TYPE).isSupported || practiceSubmitResultInfo == null) {
                        return;
                    }
                    PracticeHandler.this.mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 910, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            listener.onPracticeSubmitResult(practiceSubmitResultInfo);
                        }
                    });
                }

                @Override
                public void onFailure(int i, String str2) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), str2}, this, changeQuickRedirect, false, 909, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Submit failures are logged at error level, unlike the info-level logs of the
                    // fetch methods; the listener is not told.
                    ELog.e(PracticeHandler.TAG, "practice submit fail,code = " + i);
                }
            });
        }
    }

    /**
     * Requests the ranking for practice str and delivers it to onPracticRanking on the main
     * thread. A null listener or viewer makes this a no-op.
     */
    public void fetchPracticeRanking(final Viewer viewer, final DWLiveListener dWLiveListener, final String str) {
        if (PatchProxy.proxy(new Object[]{viewer, dWLiveListener, str}, this, changeQuickRedirect, false, 896, new Class[]{Viewer.class, DWLiveListener.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dWLiveListener != null && viewer != null) {
            new PracticeRankRequest(viewer.getKey(), str, new RequestCallback2<PracticeRankInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(final PracticeRankInfo practiceRankInfo) {
                    // A null ranking result is discarded before anything is posted.
                    if (PatchProxy.proxy(new Object[]{practiceRankInfo}, this, changeQuickRedirect, false, 914, new Class[]{PracticeRankInfo.class}, Void.TYPE).isSupported || practiceRankInfo == null) {
                        return;
                    }
                    PracticeHandler.this.mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 916, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            dWLiveListener.onPracticRanking(practiceRankInfo);
                        }
                    });
                }

                @Override
                public void onFailure(int i, String str2) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), str2}, this, changeQuickRedirect, false, 915, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A failed ranking request is only logged.
                    ELog.i(PracticeHandler.TAG, "get practice rank fail, code = " + i);
                }
            });
        }
    }
}
