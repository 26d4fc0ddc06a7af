/*
 * Connects chat events on a SocketClient to DWLiveListener callbacks, and sends public and private
 * chat messages out through that socket. Each register method attaches a SocketCallback for one
 * event name. The callback builds a value from args[0] and posts a Runnable to the main looper.
 * That Runnable calls the matching DWLiveListener method, then passes the same event name and raw
 * args to the shared messageListener. Apart from the custom message path, callbacks drop events
 * while TemplateInfo.hasChat() is false. The send methods use that same check and report a fixed
 * information string instead of sending.
 */
package com.bokecc.sdk.mobile.live.socket.chat;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.common.network.model.CCChatTopBean;
import com.bokecc.sdk.mobile.live.common.util.TimeUtil;
import com.bokecc.sdk.mobile.live.core.socket.SocketClient;
import com.bokecc.sdk.mobile.live.core.socket.SocketMessageListener;
import com.bokecc.sdk.mobile.live.core.socket.callback.SocketCallback;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DESC：聊天
 */
public final class SocketChatHandler {

    // 标记
    private static final String TAG = "SocketChatHandler";

    /**
     * Every method and anonymous callback hands its arguments, its receiver and a numeric index to
     * PatchProxy.proxy together with this field. When the result reports isSupported, the method
     * returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to the main looper, so every listener call below runs on the Android main thread,
     * whatever thread the socket uses to invoke the callbacks.
     */
    private Handler mainHandler;

    /**
     * Optional second receiver for the raw event name and args. Every Runnable null-checks it when
     * it runs, not when it is registered, so a later setMessageListener call also affects
     * callbacks that are already attached.
     */
    private SocketMessageListener messageListener;

    /**
     * The handler is created here, so the main looper must already exist, which it always does in
     * an Android app process.
     */
    public SocketChatHandler(SocketMessageListener messageListener) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.messageListener = messageListener;
    }

    /**
     * 添加聊天
     */
    public void registerChatMessage(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        // When the PatchProxy check reports isSupported, nothing is registered and the rest of the
        // method is skipped; the same guard opens every method in this class.
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 814, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        // A null listener or socket leaves the event unregistered without any error. Here info is
        // not part of the check, but the callback still calls info.hasChat() for each event.
        if (listener == null || socket == null)
            return;
        // The event name "chat_message" is also what gets passed to messageListener, and it is the
        // name that sendChatMessage and sendChatMessageArray send on.
        socket.on("chat_message", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 828, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                // The permission is tested on every incoming event rather than once at
                // registration. Events that arrive while hasChat() is false are dropped before any
                // parsing.
                if (!info.hasChat()) {
                    return;
                }

                try {
                    // The payload is parsed here, on the callback's thread, so only the finished
                    // ChatMessage crosses to the main thread. args must hold at least one element,
                    // and only JSONException is caught below.
                    final ChatMessage message = new ChatMessage(new JSONObject(args[0].toString()), true);
                    // Posting keeps the order of events from this socket, because the main handler
                    // runs Runnables in the order they are posted.
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 829, new Class[0], Void.TYPE).isSupported)
                                return;
                            // The listener is called first and messageListener second, so a
                            // forwarding receiver always sees an event after the UI callback has
                            // handled it.
                            listener.onPublicChatMessage(message);
                            if (messageListener != null) {
                                messageListener.onMessage("chat_message", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // When the payload is not a valid JSON object, nothing is posted and the
                    // message is logged under TAG.
                    ELog.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 被禁言人的聊天信息
     */
    public void registerSilenceUserChatMessage(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 819, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        // This null check covers info as well, so the callback's hasChat() call always has an
        // object to work on.
        if (listener == null || socket == null || info == null) {
            return;
        }
        // The event follows the same parse path as public chat, but the result goes to
        // onSilenceUserChatMessage and is forwarded under its own name.
        socket.on("silence_user_chat_message", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 842, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }
                try {
                    // The same ChatMessage constructor and flag are used as in the public chat
                    // path, so both events produce the same message shape.
                    final ChatMessage message = new ChatMessage(new JSONObject(args[0].toString()), true);
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 843, new Class[0], Void.TYPE).isSupported)
                                return;
                            listener.onSilenceUserChatMessage(message);
                            if (messageListener != null) {
                                messageListener.onMessage("silence_user_chat_message", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A malformed payload is only logged, and neither listener receives anything.
                    ELog.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 主播禁言
     */
    public void registerBanChat(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 820, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        if (listener == null || socket == null || info == null) {
            return;
        }
        // The handler reads a single integer mode from the payload and gives it to onBanChat.
        socket.on("ban_chat", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 844, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }
                try {
                    // getInt throws JSONException when "mode" is missing or not numeric, so no
                    // call is posted in that case. For example, {"mode":1} leads to onBanChat(1)
                    // on the main thread.
                    final int mode = new JSONObject(args[0].toString()).getInt("mode");
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 845, new Class[0], Void.TYPE).isSupported)
                                return;
                            // mode is a final local captured by the Runnable, so the value parsed
                            // for this event is the one delivered, even if later events are parsed
                            // before it runs.
                            listener.onBanChat(mode);
                            if (messageListener != null) {
                                messageListener.onMessage("ban_chat", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // Unlike the chat paths, this failure is printed as a stack trace rather than
                    // logged under TAG.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解除禁言
     */
    public void registerUnBanChat(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 821, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        if (listener == null || socket == null || info == null) {
            return;
        }
        // This mirrors ban_chat: the integer "mode" from the payload goes to onUnBanChat.
        socket.on("unban_chat", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 846, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }
                try {
                    // A payload without an integer "mode" throws here and ends in the
                    // printStackTrace branch below, with no listener call.
                    final int mode = new JSONObject(args[0].toString()).getInt("mode");
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 847, new Class[0], Void.TYPE).isSupported)
                                return;
                            listener.onUnBanChat(mode);
                            if (messageListener != null) {
                                messageListener.onMessage("unban_chat", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 禁言指定用户
     */
    public void registerBanDeleteChat(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 822, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        // When any argument is null, the callback is never attached.
        if (listener == null || socket == null || info == null)
            return;
        // The handler carries one viewer id, which it gives to onBanDeleteChat.
        socket.on("ban_delete_chat", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 848, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(args[0].toString());
                    // A payload without "viewerId" returns quietly: nothing is logged or posted,
                    // unlike a parse failure, which prints a stack trace.
                    if (!json.has("viewerId")) {
                        return;
                    }
                    // getString turns a non-string value into text. For example, {"viewerId":42}
                    // delivers "42".
                    final String userId = json.getString("viewerId");
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 849, new Class[0], Void.TYPE).isSupported)
                                return;
                            listener.onBanDeleteChat(userId);
                            if (messageListener != null) {
                                messageListener.onMessage("ban_delete_chat", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 置顶聊天消息
     */
    public void registerChatTop(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 823, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        if (listener == null || socket == null || info == null) {
            return;
        }
        // The event carries one top-pinned chat entry, which the handler wraps in a list for
        // onChatTop.
        socket.on("chat_top", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 830, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(args[0].toString());
                    // CCChatTopBean is built from the whole payload object, so which fields it
                    // reads is decided by that class.
                    final CCChatTopBean bean = new CCChatTopBean(json);
                    // onChatTop takes a list, so each event yields a list of exactly one bean. Two
                    // events produce two separate calls, each with one element.
                    final List<CCChatTopBean> beanList = new ArrayList<CCChatTopBean>();
                    beanList.add(bean);
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 831, new Class[0], Void.TYPE).isSupported)
                                return;
                            listener.onChatTop(beanList);
                            if (messageListener != null) {
                                messageListener.onMessage("chat_top", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消置顶聊天消息
     */
    public void registerChatTopCancel(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 824, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        if (listener == null || socket == null || info == null) {
            return;
        }
        // The event carries the ids of chat entries whose top pin is removed, and the handler
        // delivers them as a list to onUnChatTop.
        socket.on("chat_top_cancel", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 832, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(args[0].toString());
                    // When "chatIds" is absent, nothing is posted and nothing is logged.
                    if (json.has("chatIds")) {
                        // optJSONArray returns null when the value is not an array. In that case
                        // an empty list is still delivered. For example, {"chatIds":"x"} calls
                        // onUnChatTop with an empty list.
                        JSONArray jsonIds = json.optJSONArray("chatIds");
                        final List<String> list = new ArrayList<>();
                        if (jsonIds != null && jsonIds.length() > 0) {
                            // Elements are read with optString in array order, so
                            // {"chatIds":["a","b"]} delivers ["a","b"].
                            for (int i = 0; i < jsonIds.length(); i++) {
                                list.add(jsonIds.optString(i));
                            }
                        }
                        mainHandler.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 833, new Class[0], Void.TYPE).isSupported)
                                    return;
                                listener.onUnChatTop(list);
                                if (messageListener != null) {
                                    messageListener.onMessage("chat_top_cancel", args);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点对点聊天
     */
    public void registerPrivateChat(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 817, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        if (listener == null || socket == null || info == null) {
            return;
        }
        // Private messages addressed to this viewer are parsed into PrivateChatInfo and given to
        // onPrivateChat.
        socket.on("private_chat", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 838, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }

                try {
                    // The JSON constructor of PrivateChatInfo decides which fields are read. Only
                    // JSONException is caught around it.
                    final PrivateChatInfo message = new PrivateChatInfo(new JSONObject(args[0].toString()));
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 839, new Class[0], Void.TYPE).isSupported)
                                return;
                            listener.onPrivateChat(message);
                            if (messageListener != null) {
                                messageListener.onMessage("private_chat", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    ELog.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 点对点聊天（自己发送的）
     */
    public void registerPrivateChatSelf(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 818, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        if (listener == null || socket == null || info == null) {
            return;
        }
        // This uses the same parse path as private_chat; only the listener method and the
        // forwarded event name differ.
        socket.on("private_chat_self", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 840, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }

                try {
                    // The same PrivateChatInfo(JSONObject) constructor is used as for incoming
                    // private messages, so both listener methods receive the same type.
                    final PrivateChatInfo message = new PrivateChatInfo(new JSONObject(args[0].toString()));
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 841, new Class[0], Void.TYPE).isSupported)
                                return;
                            listener.onPrivateChatSelf(message);
                            if (messageListener != null) {
                                messageListener.onMessage("private_chat_self", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    ELog.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 发送聊天消息
     */
    public void sendChatMessage(DWLiveListener listener, SocketClient socket, TemplateInfo info,
                         String message) {
        // sendChatMessage does not register anything; it only writes to the socket.
        if (PatchProxy.proxy(new Object[]{listener, socket, info, message}, this, changeQuickRedirect, false, 826, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class, String.class}, Void.TYPE).isSupported)
            return;
        // A null listener is allowed here; it only means a permission failure goes unreported. A
        // null socket or info makes the call do nothing at all.
        if (socket == null || info == null) {
            return;
        }
        // 判断聊天权限，没有聊天权限时不发送信息通知server
        if (!info.hasChat()) {
            if (listener != null) {
                // Without chat permission the message is never sent. The listener instead receives
                // the fixed NO_CHAT_PERMISSION_MSG text through onInformation.
                listener.onInformation(NO_CHAT_PERMISSION_MSG);
            }
            return;
        }
        // The message string goes to socket.send as given, with no wrapping. Compare
        // sendChatMessageArray, which uses emit with a one-element array on the same event name.
        socket.send("chat_message", message);
    }

    /**
     * 发送点对点聊天信息
     */
    public void sendPrivateChat(DWLiveListener listener, SocketClient socket, TemplateInfo info, Viewer loginInfo, String userId,
                         String message) {
        if (PatchProxy.proxy(new Object[]{listener, socket, info, loginInfo, userId, message}, this, changeQuickRedirect, false, 827, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class, Viewer.class, String.class, String.class}, Void.TYPE).isSupported)
            return;
        // loginInfo is required because the sender's id and name come from it. userId and message
        // are not checked here.
        if (socket == null || info == null || loginInfo == null) {
            return;
        }
        // The permission check and its onInformation report match sendChatMessage.
        if (!info.hasChat()) {
            if (listener != null) {
                listener.onInformation(NO_CHAT_PERMISSION_MSG);
            }
            return;
        }

        // The outgoing record is built locally. The sender role is always the literal "student",
        // and the time comes from TimeUtil.getCurrentTime() at the moment of sending.
        PrivateChatInfo privateChatInfo = new PrivateChatInfo();
        privateChatInfo.setFromUserId(loginInfo.getId())
                .setFromUserName(loginInfo.getName())
                .setFromUserRole("student")
                .setToUserId(userId)
                .setMsg(message)
                .setTime(TimeUtil.getCurrentTime());
        // The record is turned into a JSON string by getPrivateChatJsonStr and emitted as the only
        // element of the argument array on "private_chat", the same event name that
        // registerPrivateChat listens on.
        socket.emit("private_chat", new Object[]{privateChatInfo.getPrivateChatJsonStr()});
    }

    /**
     * 自定义消息
     */
    public void registerCustomMessage(final DWLiveListener listener, SocketClient socket) {
        // This method takes no TemplateInfo, so custom messages are delivered whether or not chat
        // permission is granted.
        if (PatchProxy.proxy(new Object[]{listener, socket}, this, changeQuickRedirect, false, 816, new Class[]{DWLiveListener.class, SocketClient.class}, Void.TYPE).isSupported)
            return;
        if (listener == null || socket == null) {
            return;
        }
        // Only the "message" field of the payload reaches the listener, while messageListener
        // receives the full raw args.
        socket.on("custom_message", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 836, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                try {
                    // getString throws JSONException when "message" is absent. That failure is
                    // logged under TAG and nothing is posted.
                    final String message = new JSONObject(args[0].toString()).getString("message");
                    mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 837, new Class[0], Void.TYPE).isSupported)
                                return;
                            listener.onCustomMessage(message);
                            if (messageListener != null) {
                                messageListener.onMessage("custom_message", args);
                            }
                        }
                    });
                } catch (JSONException e) {
                    ELog.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 聊天记录管理
     */
    public void registerChatLogManage(final DWLiveListener listener, SocketClient socket, final TemplateInfo info) {
        // Like registerChatMessage, this checks only listener and socket, although the callback
        // calls info.hasChat() for each event.
        if (PatchProxy.proxy(new Object[]{listener, socket, info}, this, changeQuickRedirect, false, 815, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class}, Void.TYPE).isSupported)
            return;
        if (listener == null || socket == null) {
            return;
        }
        // The status value is passed through without JSON parsing, so this callback has no
        // try/catch.
        socket.on("chat_log_manage", new SocketCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 834, new Class[]{Object[].class}, Void.TYPE).isSupported)
                    return;
                if (!info.hasChat()) {
                    return;
                }
                // args[0].toString() is taken as the status text as it stands. Whatever object the
                // socket supplies is delivered in its string form.
                final String status = args[0].toString();
                mainHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 835, new Class[0], Void.TYPE).isSupported)
                            return;
                        // onChatMessageStatus receives the raw string, and messageListener
                        // receives the original args array under "chat_log_manage".
                        listener.onChatMessageStatus(status);
                        if (messageListener != null) {
                            messageListener.onMessage("chat_log_manage", args);
                        }
                    }
                });
            }
        });
    }

    /**
     * Replaces the forwarding receiver for every registered callback, because each Runnable reads
     * the field when it runs. Passing null stops forwarding; the DWLiveListener calls still
     * happen.
     */
    public void setMessageListener(SocketMessageListener listener) {
        this.messageListener = listener;
    }

    /**
     * 发送聊天消息，Array格式
     */
    public void sendChatMessageArray(DWLiveListener listener, SocketClient socket, TemplateInfo info, String message) {
        // This method differs from sendChatMessage only in how it writes to the socket.
        if (PatchProxy.proxy(new Object[]{listener, socket, info, message}, this, changeQuickRedirect, false, 825, new Class[]{DWLiveListener.class, SocketClient.class, TemplateInfo.class, String.class}, Void.TYPE).isSupported)
            return;
        // Null socket or info returns quietly, and the listener is not told anything.
        if (socket == null || info == null) {
            return;
        }
        // 判断聊天权限，没有聊天权限时不发送信息通知server
        if (!info.hasChat()) {
            // The permission failure is reported the same way as in the other send methods.
            if (listener != null) {
                listener.onInformation(NO_CHAT_PERMISSION_MSG);
            }
            return;
        }
        // The message is wrapped as the single element of an Object array and passed to emit, not
        // send.
        socket.emit("chat_message", new Object[]{message});
    }

    /**
     * 无聊天权限文案
     */
    private static final String NO_CHAT_PERMISSION_MSG = "您没有聊天的权限";
}
