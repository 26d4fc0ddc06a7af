/*
 * Wraps a socket.io client that connects to a primary URL and an optional backup, keeping the
 * connection state in an atomic integer. It also keeps a map of named event emitters that are
 * attached again to every new socket it builds. connect() fills the URL list and calls
 * reconnect(), which starts from the first URL. bindSocketEvents() wires the lifecycle events so
 * that, once the library's own retries fail, the next URL is tried, and outcomes are posted to the
 * main thread through the SocketEventListener. Incoming messages pass through EventListener, which
 * posts their string arguments to an InteractListener. Releasing the last registered event tears
 * the object down.
 */
package com.bokecc.interact.socket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.interact.InteractListener;
import com.bokecc.interact.ModelCallBack;
import com.bokecc.interact.common.pojo.SocketMessage;
import com.bokecc.interact.utils.LogUtils;
import com.bokecc.interact.utils.MessageUtils;
import com.bokecc.json.JSONArray;
import com.bokecc.socket.client.IO;
import com.bokecc.socket.client.Socket;
import com.bokecc.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class InteractSocket {
    /**
     * Log tag shared by every log line in this class and its inner classes, except
     * InteractEmitter, which uses its own.
     */
    public final String tag = "InteractSocketV2";
    /**
     * socket对象
     */
    private Socket socket;
    /**
     * urls
     */
    private List<String> urls = new ArrayList<>();
    /**
     * urls指针下标
     */
    private int urlIndex = 0;
    /**
     * 连接状态 0 初始化 /未连接 1 连接中 2 已连接 3 重连失败
     */
    private AtomicInteger state = new AtomicInteger(0);

    /**
     * 回调方法
     */
    protected SocketEventListener callback;

    /**
     * 保存socket上注册的处理后事件
     */
    private Map<String, InteractEmitter> listeners = new HashMap<>();

    /**
     * Bound to the main looper, so the posted onConnect, onReconnect, onError and message
     * callbacks run on the UI thread. destroy() clears everything still queued on it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * destroy() later sets this to null, and the null checks in the posted runnables then skip all
     * callbacks.
     */
    public InteractSocket(SocketEventListener listener) {
        this.callback = listener;
    }

    /**
     * 创建连接参数
     */
    private IO.Options createOptions() {
        IO.Options opts = new IO.Options();
        // Makes each IO.socket call open its own connection instead of sharing one already made
        // for the same address.
        opts.forceNew = true;
        opts.reconnection = true;
        // Up to 5 automatic retries, waiting 1000 ms at first and never more than 10000 ms. When
        // they are used up, "reconnect_failed" sets state 3 and tries the next url, or reports
        // onError when none is left.
        opts.reconnectionAttempts = 5;
        opts.reconnectionDelay = 1000;
        opts.reconnectionDelayMax = 10000;
        // Each single connection attempt gives up after 5000 ms.
        opts.timeout = 5000;
        // Only websocket is allowed, with no fallback to another transport.
        opts.transports = new String[]{"websocket"};
        return opts;
    }

    /**
     * Picks urls[urlIndex], wrapping to 0 once the index passes the end. For example, with two
     * URLs and urlIndex 2, it uses the first URL. An empty list reports onNoUrl. On a bad URI only
     * the stack trace is printed and socket keeps its previous value.
     */
    private void createSocket() {
        LogUtils.i(tag, "createSocketIO   " + urls.size());
        try {
            if (urls.size() == 0) {
                callback.onNoUrl();
                return;
            }
            if (urlIndex > urls.size() - 1) {
                urlIndex = 0;
            }
            // Lifecycle handlers are bound before the callers attach saved emitters and call
            // connect(), so no early event is missed.
            socket = IO.socket(urls.get(urlIndex), createOptions());
            bindSocketEvents();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the reconnect_failed handler only while a later URL exists. With two URLs, index
     * 0 becomes 1 and the backup is tried. If no socket could be built, state becomes 3 and
     * onError is reported.
     */
    private void connectNextUrl() {
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
        state.set(1);
        urlIndex++;
        createSocket();
        if (socket != null) {
            // A new socket has none of the saved emitters, so without this loop the registered
            // events would stop arriving after switching URL.
            for (Map.Entry<String, InteractEmitter> entry : listeners.entrySet()) {
                socket.on(entry.getKey(), entry.getValue());
            }
            socket.connect();
        } else {
            state.set(3);
            if (callback != null) {
                callback.onError();
            }
        }
    }

    /**
     * Called from releaseEvent() once no events remain. It leaves state 0, no socket, no URLs, no
     * queued posts and no callback.
     */
    private void destroy() {
        LogUtils.i(tag, "destroy ");
        state.set(0);
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
        urls.clear();
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }

    public boolean hasUrls() {
        return urls.size() > 0;
    }

    /**
     * 重新连接
     */
    public void reconnect() {
        LogUtils.i(tag, "reConnect ");
        // States 1 and 2 mean a socket is already connecting or connected, so another socket is
        // not opened. Only state 0 (initial or destroyed) or state 3 (retries used up) passes.
        if (state.get() == 1 || state.get() == 2) {
            LogUtils.i(tag, "reConnect  socket is connection or connected");
            return;
        }
        state.set(1);
        //重连时先将url下标置为0，从最前面的url重新请求
        urlIndex = 0;
        createSocket();
        if (socket != null) {
            for (Map.Entry<String, InteractEmitter> entry : listeners.entrySet()) {
                socket.on(entry.getKey(), entry.getValue());
            }
            socket.connect();
        } else {
            // Back to state 0 so a later reconnect() passes the guard, and onError is posted
            // rather than called directly.
            state.set(0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    /**
     * 连接
     *
     * @param url
     * @param backUrl
     */
    public void connect(String url, String backUrl) {
        // Builds the list primary first, then backup, skipping empty strings. For example, with
        // url "" and backUrl set, the list holds only the backup, at index 0. If a socket is
        // already connecting or connected, reconnect() returns early, but the replaced list is
        // used by later URL switches.
        LogUtils.i(tag, "connect ");
        urls.clear();
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
        }
        if (!TextUtils.isEmpty(backUrl)) {
            urls.add(backUrl);
        }
        // An empty list is reported here once and reconnect() is not run.
        if (urls.size() <= 0) {
            //urls为空时，走error回调
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
            return;
        }
        // Always restarts from index 0 through reconnect().
        reconnect();
    }

    public int getState() {
        return state.get();
    }

    /**
     * 发送消息
     *
     * @param event 事件名
     * @param sid   发送消息id
     * @param ps
     * @param data  消息实体
     */
    public void send(String event, String sid, JSONArray ps, String data) {
        // Only the event name and data reach the socket. When not connected, the message is
        // dropped with no log line, unlike emit().
        SocketMessage.MetaData m = new SocketMessage.MetaData(sid, MessageUtils.getMetaValue(), event, ps);
        if (socket != null && socket.connected()) {
            socket.emit(event, data);
        }
    }

    /**
     * 发送原始socketIO消息
     *
     * @param event
     * @param obj
     */
    public void emit(String event, Object... obj) {
        // When offline nothing is sent, and only a log line records the attempt.
        if (socket != null && socket.connected()) {
            socket.emitNoBuffer(event, obj);
        } else {
            LogUtils.i(tag, "emitNoBuffer pusher offline please wait....");
        }
    }

    /**
     * 注册事件
     *
     * @param name     事件名
     * @param listener 事件回调
     */
    public void registerEvent(String name, InteractListener listener) {
        // An existing name only swaps the listener on its emitter, so the socket never gets a
        // second handler for one event. A new emitter is attached now if a socket exists, or later
        // by reconnect() and connectNextUrl() from the map.
        LogUtils.i(tag, "registerEvent " + name);
        if (listeners.get(name) != null) {
            listeners.get(name).setListener(listener);
        } else {
            EventListener eventListener = new EventListener(name, listener, listener);
            listeners.put(name, eventListener);
            if (socket != null) {
                socket.on(name, eventListener);
            }
        }
    }

    /**
     * 释放事件
     * return是否销毁socket
     */
    public boolean releaseEvent(String name) {
        String message = "releaseEvent  " + name;
        // Returns true when the map is empty afterwards, which also holds for an unknown name once
        // nothing is registered. For example, with map {a}, releasing a destroys and returns true.
        if (listeners.get(name) != null) {
            listeners.remove(name);
        }
        try {
            if (socket != null) {
                socket.off(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listeners.size() <= 0) {
            destroy();
            return true;
        }
        return false;
    }

    /**
     * 注册连接回调
     */
    public void bindSocketEvents() {
        if (socket == null) {
            return;
        }
        // Registered with once, so only the first successful connect reports onConnect. Later
        // recoveries come through the reconnect handler as onReconnect.
        socket.once("connect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_CONNECT");
                state.set(2);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onConnect();
                        }
                    }
                });
            }
        });

        socket.on("reconnect_failed", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                state.set(3);
                LogUtils.i(tag, "  EVENT_RECONNECT_FAILED");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // State is checked again on the main thread because a later event may
                        // change it before this runs. urlIndex < size - 1 means a backup remains:
                        // with two URLs, index 0 switches and index 1 reports onError.
                        if (state.get() == 3 && urlIndex < urls.size() - 1) {
                            connectNextUrl();
                            return;
                        }
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });
            }
        });

        socket.on("connecting", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_CONNECTING");
                // Setting state 1 makes reconnect() ignore calls while the library is still
                // trying.
                state.set(1);
            }
        });

        socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_DISCONNECT");
            }
        });

        socket.on("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_CONNECT_TIMEOUT");
            }
        });

        socket.on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_CONNECT_ERROR");
            }
        });

        socket.on("reconnecting", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_RECONNECTING");
                // Same as connecting: a library retry counts as state 1.
                state.set(1);
            }
        });

        socket.on("reconnect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_RECONNECT");
                // A successful library retry counts as connected again, state 2.
                state.set(2);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onReconnect();
                        }
                    }
                });
            }
        });

        socket.on("reconnect_error", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_RECONNECT_ERROR");
            }
        });

        socket.on("reconnect_attempt", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_RECONNECT_ATTEMPT");
            }
        });

        socket.on("error", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                LogUtils.i(tag, "  EVENT_ERROR");
            }
        });
    }

    /**
     * 事件监听类
     */
    public class EventListener extends InteractEmitter {

        /**
         * Receives the parsed messages. setListener keeps it equal to the base class listener.
         */
        InteractListener messageListener;

        EventListener(String eventString, InteractListener listener, InteractListener messageListener) {
            super(eventString, listener);
            this.messageListener = messageListener;
        }

        @Override
        public void setListener(InteractListener listener) {
            super.setListener(listener);
            this.messageListener = listener;
        }

        @Override
        public void call(final Object... args) {
            // The base call only writes an error-level log line.
            super.call(args);
            if (args != null) {
                try {
                    LogUtils.i(tag, "args:" + Arrays.toString(args));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Drops calls with null args, or with more than one argument where the second is null
            // or empty. For example, ("x", "") is dropped and ("x") is posted.
            if (args == null || (args.length > 1 && (args[1] == null || args[1].toString().isEmpty()))) {
                if (args != null) {
                    String data = Arrays.toString(args) + " \n=========================";
                }
            } else {
                // Delivery goes through the main-thread handler, so destroy() also cancels
                // messages not yet delivered.
                handler.post(new MessageTask(args));
            }
        }

        /**
         * Carries one event's arguments to the main thread.
         */
        public class MessageTask implements Runnable {

            final Object[] args;

            MessageTask(Object[] args) {
                this.args = args;
            }

            @Override
            public void run() {
                // messageListener is read when the task runs, so a setListener between posting and
                // running changes who receives the message.
                if (messageListener != null) {
                    ArrayList<String> arrayList = new ArrayList<String>();
                    // Only String arguments are kept, in their original order. Any other type is
                    // left out of the list.
                    for (int i = 0; i < args.length; i++) {
                        if (args[i] instanceof String) {
                            arrayList.add(args[i].toString());
                        }
                    }
                    messageListener.onMessage(eventString, arrayList);
                }
            }


        }
    }

    /**
     * Base socket listener holding the event name and an InteractListener. Its call only logs, and
     * subclasses add delivery on top.
     */
    public abstract class InteractEmitter implements Emitter.Listener {

        private final String logTag = "InteractEmitterV2";

        public final String eventString;

        @Deprecated
        private ModelCallBack callback;

        private InteractListener listener;

        public InteractEmitter(String eventString, ModelCallBack callBack) {
            this.callback = callBack;
            this.eventString = eventString;
        }

        @Deprecated
        public void setCallBack(ModelCallBack callBack) {
            this.callback = callBack;
        }

        @Override
        public void call(Object... data) {
            LogUtils.e(logTag, " InteractEmitter  eventString = " + eventString + "  data = " + data);
        }

        public void setListener(InteractListener listener) {
            this.listener = listener;
        }

        /**
         * Used by EventListener. The name is fixed after construction, while the listener can be
         * replaced through setListener.
         */
        public InteractEmitter(String eventName, InteractListener listener) {
            this.listener = listener;
            this.eventString = eventName;
        }
    }

}
