/*
 * Keeps one shared InteractSocket for many sessions. registerEvent saves the connection
 * parameters, maps each session id to its listener and creates the socket lazily. It then either
 * reports the socket's current state to the new listener or, when the socket has no URLs and no
 * address request is loading, calls requestIm. On success, that request builds master and backup
 * URLs from the saved fields and passes them to socket.connect. The socket calls back through the
 * notify methods, which reach each distinct listener once, and releaseEvent discards all state
 * when socket.releaseEvent returns true.
 */
package com.bokecc.interact.manager.impl;

import com.bokecc.interact.InteractListener;
import com.bokecc.interact.ModelCallBack;
import com.bokecc.interact.api.InteractManager;
import com.bokecc.interact.common.InteractRequestCallbackV2;
import com.bokecc.interact.common.base.ErrorBean;
import com.bokecc.interact.common.pojo.SocketUrlBean;
import com.bokecc.interact.request.NodesRequest;
import com.bokecc.interact.request.TokenRequest;
import com.bokecc.interact.socket.InteractSocket;
import com.bokecc.interact.socket.SocketEventListener;
import com.bokecc.interact.utils.LogUtils;
import com.bokecc.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Acts both as the InteractManager callers use and as the SocketEventListener given to its own
 * socket, so socket events come back to the notify methods below.
 */
public class InteractSocketManager implements InteractManager, SocketEventListener {
    private final static String TAG = "InteractSocketManagerV2";
    /**
     * Keyed by session id, and one listener may sit under several keys, which is why the notify
     * methods first collect the values into a set.
     */
    private Map<String, InteractListener> listeners = new HashMap<String, InteractListener>();
    private InteractSocket socket;
    /**
     * Set by requestIm and cleared to null in its success callback; registerEvent starts a new
     * address request only if this is null or not loading.
     */
    private TokenRequest imRequest;
    /**
     * Holds the latest getInteractToken request, so a call made while one is loading cancels the
     * older one first.
     */
    private NodesRequest tokenRequest;
    /**
     * These fields are overwritten by every registerEvent call, so requestIm and buildSocketUrl
     * always read the values from the most recent registration.
     */
    private String appId;
    private String appSecret;
    private String liveId;
    private String roomId;
    private String userId;
    private String userRole;
    private int mode;
    private final String separator = "&";

    /**
     * Reacts to the socket's current state code: 3 gives onConnectFailure, 2 gives onConnect, 1
     * does nothing, and 0 starts requestIm unless the socket already has URLs or an address
     * request is loading.
     */
    @Override
    public void registerEvent(final String host, final String host2,
                              final String sessionId, String appId, String appSecret, String liveId, String roomId, String userId, String userRole, int mode, final InteractListener listener) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.liveId = liveId;
        this.roomId = roomId;
        this.userId = userId;
        this.userRole = userRole;
        this.mode = mode;
        // The socket is shared by all sessions; after releaseEvent drops it, the next registration
        // creates a fresh one.
        if (socket == null) {
            this.socket = new InteractSocket(this);
        }
        LogUtils.i(TAG, "registEvent " + sessionId + "  status = " + socket.getState());
        // A repeated sessionId replaces its earlier listener in the map.
        listeners.put(sessionId, listener);
        socket.registerEvent(sessionId, listener);

        if (socket.getState() == 1) {

        } else if (socket.getState() == 3) {
            if (listener != null)
                listener.onConnectFailure();
        } else if (socket.getState() == 2) {
            if (listener != null)
                listener.onConnect();
        } else if (socket.getState() == 0) {
            LogUtils.i(TAG, "" + hashCode() + "  registEvent socket is visible = " + socket.hasUrls() + "request is null = " + (imRequest == null) + "  request is running = " + (imRequest == null ? false : imRequest.isLoading()));
            // Example: a second session that registers while the first one's address request is
            // still loading finds state 0 and no URLs, so no new request starts; its listener is
            // already in the map and is reached by the later notify calls.
            if (!socket.hasUrls() && (imRequest == null || !imRequest.isLoading())) {
                // Only this listener receives onGetInteractToken or onInitFailure from the
                // request; other sessions hear only the socket notifications.
                requestIm(listener);
            }

        }
    }

    /**
     * Works like the single-session overload but maps every id in sessionIds to one listener; the
     * state is checked once after the loop, so the listener gets at most one immediate callback
     * however many ids are passed.
     */
    @Override
    public void registerEvent(final String host, final String host2,
                              final String[] sessionIds, String appId, String appSecret, String liveId, String roomId, String userId, String userRole, int mode, final InteractListener listener) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.liveId = liveId;
        this.roomId = roomId;
        this.userId = userId;
        this.userRole = userRole;
        this.mode = mode;
        if (socket == null) {
            this.socket = new InteractSocket(this);
        }
        // An empty array registers nothing, yet the state check below still runs and may still
        // call requestIm.
        for (String sessionId : sessionIds) {
            LogUtils.i(TAG, "registEvent " + sessionId + "  status = " + socket.getState());
            listeners.put(sessionId, listener);
            socket.registerEvent(sessionId, listener);
        }

        if (socket.getState() == 1) {

        } else if (socket.getState() == 3) {
            if (listener != null)
                listener.onConnectFailure();
        } else if (socket.getState() == 2) {
            if (listener != null)
                listener.onConnect();
        } else if (socket.getState() == 0) {
            LogUtils.i(TAG, "" + hashCode() + "  registEvent socket is visible = " + socket.hasUrls() + "request is null = " + (imRequest == null) + "  request is running = " + (imRequest == null ? false : imRequest.isLoading()));
            if (!socket.hasUrls() && (imRequest == null || !imRequest.isLoading())) {
                requestIm(listener);
            }

        }
    }

    /**
     * Copying into a HashSet means a listener registered under several session ids gets onConnect
     * once, in set order rather than registration order.
     */
    @Override
    public void notifyConnect() {
        LogUtils.i(TAG, "onConnect " + listeners.size());
        Iterator<Map.Entry<String, InteractListener>> iterator = listeners.entrySet().iterator();
        Set<InteractListener> listenerSet = new HashSet<InteractListener>();
        while (iterator.hasNext()) {
            Map.Entry<String, InteractListener> item = iterator.next();
            listenerSet.add(item.getValue());
        }
        for (InteractListener item : listenerSet) {
            item.onConnect();
        }
        listenerSet.clear();
    }

    /**
     * Same fan-out as notifyConnect, calling onReConnect on each distinct listener.
     */
    @Override
    public void notifyReConnect() {
        LogUtils.i(TAG, "onReConnect " + listeners.size());
        Iterator<Map.Entry<String, InteractListener>> iterator = listeners.entrySet().iterator();
        Set<InteractListener> listenerSet = new HashSet<InteractListener>();
        while (iterator.hasNext()) {
            Map.Entry<String, InteractListener> item = iterator.next();
            listenerSet.add(item.getValue());
        }
        for (InteractListener item : listenerSet) {
            item.onReConnect();
        }
        listenerSet.clear();
    }

    /**
     * Same fan-out as notifyConnect, calling onInitFailure on each distinct listener.
     */
    @Override
    public void notifyInitFailure() {
        LogUtils.i(TAG, "onConnect " + listeners.size());
        Iterator<Map.Entry<String, InteractListener>> iterator = listeners.entrySet().iterator();
        Set<InteractListener> listenerSet = new HashSet<InteractListener>();
        while (iterator.hasNext()) {
            Map.Entry<String, InteractListener> item = iterator.next();
            listenerSet.add(item.getValue());
        }
        for (InteractListener item : listenerSet) {
            item.onInitFailure();
        }
        listenerSet.clear();
    }

    /**
     * Same fan-out as notifyConnect, calling onConnectFailure on each distinct listener.
     */
    @Override
    public void notifyConnectFailure() {
        LogUtils.i(TAG, "onConnect " + listeners.size());
        Iterator<Map.Entry<String, InteractListener>> iterator = listeners.entrySet().iterator();
        Set<InteractListener> listenerSet = new HashSet<InteractListener>();
        while (iterator.hasNext()) {
            Map.Entry<String, InteractListener> item = iterator.next();
            listenerSet.add(item.getValue());
        }
        for (InteractListener item : listenerSet) {
            item.onConnectFailure();
        }
        listenerSet.clear();
    }

    /**
     * Removes one session's listener; if socket.releaseEvent returns true, every other listener is
     * dropped too, any address request is cancelled and the socket is discarded, so emit and
     * reConnect do nothing until the next registerEvent.
     */
    @Override
    public void releaseEvent(String eventName) {
        LogUtils.i(TAG, "releaseEvent " + eventName);
        listeners.remove(eventName);
        if (socket != null) {
            boolean realleaseEvent = socket.releaseEvent(eventName);
            if (realleaseEvent) {
                listeners.clear();
                if (imRequest != null) {
                    imRequest.cancleRequest();
                    imRequest = null;
                }
                socket = null;
            }
        }
    }

    /**
     * Dropped without notice when no socket exists, either before any registration or after a full
     * release.
     */
    @Override
    public void emit(String roomId, String sessionId, JSONArray object, String eventName) {
        if (socket != null) {
            socket.send(roomId, sessionId, object, eventName);
        }
    }

    @Override
    public void reConnect() {
        LogUtils.i(TAG, "reConnect ");
        if (socket != null) {
            socket.reconnect();
        }
    }

    /**
     * Fetches only a token and leaves the socket alone: the result reaches
     * listener.onGetInteractToken, and no connection is made from it.
     */
    @Override
    public void getInteractToken(String appId, String appSecret, String liveId, String roomId, String userId, String userRole, int mode, int type, final InteractListener listener) {
        LogUtils.i(TAG, "getInteractToken");
        if (tokenRequest != null && tokenRequest.isLoading()) {
            tokenRequest.cancleRequest();
        }
        final InteractRequestCallbackV2<SocketUrlBean> callBack = new InteractRequestCallbackV2<SocketUrlBean>() {
            @Override
            public void onSuccess(SocketUrlBean bean) {
                LogUtils.i(TAG, "getInteractToken onSuccess:" + ((bean != null) ? bean.toString() : ""));
                // A null bean ends the callback without any listener call.
                if (bean == null) {
                    return;
                }
                if (listener != null)
                    listener.onGetInteractToken(bean.getToken());
            }

            @Override
            public void onFailure(ErrorBean ex) {
                // A null ErrorBean produces neither a log line nor a listener callback.
                if (ex != null) {
                    LogUtils.e(TAG, "getInteractToken onFailure:" + ex.getCode() + "," + ex.getMessage());
                    if (listener != null) {
                        listener.onInitFailure();
                    }
                }
            }
        };
        tokenRequest = new NodesRequest(appId, appSecret, liveId, roomId, userId, userRole, mode, type, callBack);
    }

    /**
     * Calls through this overload register no listener and never touch the socket.
     */
    @Override
    public void registEvent(String host, String host2, String roomId, String sessionId, InteractListener listener, ModelCallBack modelCallBack) {
        // no-op
    }

    /**
     * Calls through this overload register no listener and never touch the socket.
     */
    @Override
    public void registerEvent(String host, String host2, String sessionId, String roomId, String userId, String userName, String userRole, int mode, InteractListener listener) {
        // no-op
    }

    /**
     * 获取连接IM的地址
     */
    private void requestIm(final InteractListener listener) {
        LogUtils.i(TAG, "getIM ");
        // On success, the token goes to the listener before the socket connects; imRequest is
        // cleared before the null check, so even an empty response lets a later registration start
        // a new request.
        final InteractRequestCallbackV2<SocketUrlBean> callBack = new InteractRequestCallbackV2<SocketUrlBean>() {
            @Override
            public void onSuccess(SocketUrlBean bean) {
                LogUtils.i(TAG, "getIM onSuccess:" + ((bean != null) ? bean.toString() : ""));
                imRequest = null;
                if (bean == null) {
                    return;
                }
                if (listener != null)
                    listener.onGetInteractToken(bean.getToken());
                // The URLs use userId and roomId as stored when this callback runs, which may come
                // from a registration made after the request started.
                InteractSocketManager.this.socket.connect(
                        buildSocketUrl(
                                bean.getMaster(),
                                bean.getToken()),
                        buildSocketUrl(
                                bean.getBackup(),
                                bean.getToken()));
            }

            @Override
            public void onFailure(ErrorBean ex) {
                if (ex != null) {
                    LogUtils.e(TAG, "getIM onFailure:" + ex.getCode() + "," + ex.getMessage());
                    if (listener != null) {
                        listener.onInitFailure();
                    }
                }
            }
        };
        // Takes the parameters from the latest registerEvent; the callbacks above stay tied to the
        // listener that triggered this request.
        imRequest = new TokenRequest(appId, appSecret, liveId, roomId, userId, userRole, mode, callBack);
    }

    /**
     * 根据规则去拼URL
     */
    private String buildSocketUrl(String realHost, String token) {
        StringBuffer urlStr = new StringBuffer();
        urlStr.append("https://");
        urlStr.append(realHost);
        urlStr.append("?");
        urlStr.append("userId=");
        urlStr.append(userId);
        urlStr.append("&");
        urlStr.append("roomId=");
        urlStr.append(roomId);
        urlStr.append("&");
        urlStr.append("token=");
        urlStr.append(token);
        urlStr.append("&");
        urlStr.append("clientType=");
        urlStr.append("ANDROID");
        urlStr.append("&");
        urlStr.append("clientVersion=");
        urlStr.append("1.2.8");

        LogUtils.i(TAG, "getUrl:" + urlStr.toString());
        return urlStr.toString();
    }

    public String buildUrl(String rootUri, String param, String api, boolean supportsMessageCard) {
        String paramStr = "https://" + rootUri + "/" + api;
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("sessionid", param);
        paramsMap.put("platform", "2");
        paramsMap.put("terminal", "1");
        if (supportsMessageCard)
            paramsMap.put("im", "1");
        return paramStr + "?" + buildQuery(paramsMap);
    }

    /**
     * Passing false means entries with null values are left out instead of being written as empty.
     */
    private String buildQuery(Map<String, String> params) {
        return encodeQuery(params, false);
    }

    /**
     * Joins key=value pairs with &, trimming keys and values and UTF-8 encoding values but not
     * keys; with encodeNullValue set, a null value yields key=, otherwise that pair is skipped.
     */
    private String encodeQuery(Map<String, String> params, boolean encodeNullValue) {
        if (params == null) {
            return null;
        } else {
            try {
                StringBuilder builder = new StringBuilder();
                Iterator paramStr = params.entrySet().iterator();

                // The outer loop runs once: the inner loop drains the iterator and the return
                // follows straight after it.
                while (true) {
                    while (paramStr.hasNext()) {
                        Map.Entry pair = (Map.Entry) paramStr.next();
                        String key = ((String) pair.getKey()).trim();
                        if (encodeNullValue) {
                            if (pair.getValue() == null) {
                                builder.append(String.format("%s=&", new Object[]{key}));
                            } else {
                                String value = URLEncoder.encode(((String) pair.getValue()).trim(), "utf-8");
                                builder.append(String.format("%s=%s&", new Object[]{key, value}));
                            }
                        } else if (pair.getValue() != null) {
                            String item = URLEncoder.encode(((String) pair.getValue()).trim(), "utf-8");
                            builder.append(String.format("%s=%s&", new Object[]{key, item}));
                        }
                    }

                    // Cuts off the trailing &, so {a=x y} becomes a=x+y& and then a=x+y; if every
                    // pair was skipped the builder is empty, substring(0, -1) throws, and the
                    // catch below turns that into null.
                    return builder.substring(0, builder.length() - "&".length());
                }
            } catch (StringIndexOutOfBoundsException ex) {
                ex.getMessage();
            } catch (UnsupportedEncodingException ex) {
                ex.getMessage();
            }

            // Reached only through the caught exceptions, so null here means either no pairs were
            // written or UTF-8 encoding failed.
            return null;
        }
    }
}
