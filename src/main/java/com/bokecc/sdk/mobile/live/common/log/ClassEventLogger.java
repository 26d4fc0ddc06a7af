/*
 * Builds event reports for a live class session and passes them to CCClassLogManager, with one
 * static entry point per event and no per-call state. initBaseInfo initializes the log manager and
 * registers the shared identity fields. reportBusinessInfo sends a similar set to CCCrashManager
 * and starts its report. The other methods each build a HashMap, usually tagged with flag set to
 * class, with request fields nested under requestmsg and failure details under responsemsg, and
 * pass it to log with an event name, a status code and an elapsed time. Each method first offers
 * its arguments to PatchProxy and returns early when the proxy reports them handled.
 */
package com.bokecc.sdk.mobile.live.common.log;

import com.bokecc.common.crash.CCCrashManager;
import com.bokecc.common.log.CCClassLogManager;
import com.bokecc.common.log.CCLogRequestCallback;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sskt.base.push.CCSocketManager;
import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamQuality;

import java.util.HashMap;

/**
 * Static-only helper; apart from changeQuickRedirect, it holds nothing between calls.
 */
public class ClassEventLogger {
    private static final String serverDisconnectedEvent = "serverDisconnected"; // 服务端断开信息上报
    public static final String teacherSwitchPlatformEvent = "teacherSwitchPlatform"; // 教师端人员切平台上报
    public static final String studentSwitchPlatformEvent = "studentSwitchPlatform"; // 学生端人员切平台上报
    private static final String heartBeatEvent = "heartBeat"; // 心跳上报
    /**
     * The same id goes to CCClassLogManager.init and under the business key in the crash
     * parameters, so both channels carry one business id.
     */
    private static final String businessId = "3001"; // 业务ID
    private static final String joinEvent = "join"; // sdk初始化上报
    private static final String startLiveEvent = "startLive"; // 进教室唯一码获取上报
    public static final String updateMicResultEvent = "updateMicResult"; // 上下麦请求上报
    private static final String pusherEvent = "pusher"; // 信令连接信息上报
    private static final String imPusherEvent = "im-pusher"; // IM连接信息上报
    private static final String streamConJoinEvent = "streamConJoin"; // 音视频连接上报
    private static final String streamJoinChannelEvent = "streamJoinChannel"; // 视频连接成功上报
    private static final String streamJoinChannelFailEvent = "streamJoinChannelFail"; // 视频连接失败上报
    private static final String zegoPublishEvent = "zegoPublish"; // ZEGO推流上报
    private static final String agoraPublishEvent = "agoraPublish"; // AGORA推流上报
    private static final String altasPublishEvent = "altasPublish"; // Altas推流上报
    private static final String trtcPublishEvent = "trtcPublish"; // trtcPublish推流上报
    private static final String zegoPullEvent = "zegopull"; // Zego拉流上报
    private static final String agoraPullEvent = "agoraPull"; // Agora拉流上报
    private static final String altasPullEvent = "altasPull"; // altas拉流上报
    private static final String trtcPullEvent = "trtcPull"; // trtc拉流上报
    private static final String onUserJoinedEvent = "onUserJoined"; // 拉流流加入上报
    private static final String onUserOfflineEvent = "onUserOffline"; // 拉流流离场上报

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * codeSuccess and codeOk share the value 200, and codeFailure and codeBadRequest share 400.
     * The reports below pass codeOk for success and codeBadRequest for failure, unless they
     * forward the caller's code.
     */
    public static final int codeSuccess = 200;
    public static final int codeFailure = 400;
    public static final int codeOk = 200;        // Ok，这个状态码表示请求已成功，并且服务器根据请求的指示返回了所请求的资源
    public static final int codeCreated = 201;   // Created，请求成功并且由一个新的源被创建。通常用于响应 POST 请求
    public static final int codeBadRequest = 400;// Bad Request，由于语法问题，请求错误，服务器无法响应请求
    public static final int codeUnauthorized = 401; // Unauthorized，由于信息不足，请求未被执行，该状态类似于验证，但没有被授权
    public static final int codeRejected = 402;    // Rejected，由于语法异常，请求未被执行，当由于添加贴子时输入太多字符而遭到拒绝时返回。


    public static void reportHeartBeat(long num, String liveStartTime, boolean isPublish, CCStreamQuality quality, String domain) {
        // PatchProxy gets the boxed arguments, a null target because the method is static, the
        // static flag true, the index 218 and the parameter and return types. When isSupported
        // comes back true, the call counts as handled and nothing below runs. The boolean is boxed
        // as a Byte of 1 or 0, while its declared type stays boolean.class.
        if (PatchProxy.proxy(new Object[]{new Long(num), liveStartTime, new Byte(isPublish ? (byte) 1 : (byte) 0), quality, domain}, null,
                changeQuickRedirect, true, 218,
                new Class[]{long.class, String.class, boolean.class, CCStreamQuality.class, String.class}, void.class).isSupported) {
            return;
        }
        // Any exception raised while building the payload or calling log is caught and printed, so
        // a heartbeat problem never reaches the caller.
        try {
            HashMap<String, Object> requestmsg = new HashMap<>();
            requestmsg.put("num", num);
            requestmsg.put("liveStartTime", liveStartTime);
            // With a null quality, only num, liveStartTime and pusherMsg are sent. The quality
            // metrics and the flag entry are both skipped.
            if (quality != null) {
               // Loss rate depends on direction: a publishing client sends getPktLostRate and a
               // pulling one sends getDownLostRate. For example, isPublish false sends the
               // getDownLostRate value.
               requestmsg.put("lostRate", isPublish ? quality.getPktLostRate() : quality.getDownLostRate());
               requestmsg.put("delayRate", quality.getRtt());
               requestmsg.put("akbps", quality.getAkbps());
               requestmsg.put("vkbps", quality.getVkbps());
               requestmsg.put("fps", quality.getFps());
               requestmsg.put("afps", quality.getAkbps());
               requestmsg.put("flag", "class");
            }
            // The server domain and the socket manager's current event count go in a nested
            // pusherMsg map, not at the top level.
            HashMap<String, Object> pusherMsg = new HashMap<>();
            pusherMsg.put("serverDomain", domain);
            pusherMsg.put("msgCount", CCSocketManager.getInstance().getEvents());
            requestmsg.put("pusherMsg", pusherMsg);
            // Heartbeat is the only report here that passes 3 instead of 4 as the fourth argument,
            // and the only one with a callback. Its useTime is 0.
            CCClassLogManager.getInstance().log(heartBeatEvent, codeOk, 0, 3, requestmsg, new CCLogRequestCallback(){
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Object result) {
                    // The callback methods use proxy indices 241 and 242 and pass this as the
                    // target with the static flag false, unlike the static reports.
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 241,
                            new Class[]{Object.class}, void.class).isSupported) {
                        return;
                    }
                    // Success and failure both clear the socket manager's event index, so the
                    // reset does not wait for a successful upload.
                    CCSocketManager.getInstance().clearAllEventIndex();
                }

                @Override
                public void onFailure(int code, String message) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 242,
                            new Class[]{int.class, String.class}, void.class).isSupported) {
                        return;
                    }
                    CCSocketManager.getInstance().clearAllEventIndex();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameter order is appID, role, roomID, while reportBusinessInfo takes roomID, appID, role.
     * All three are String, so swapping them compiles and silently sends the wrong values.
     */
    public static void initBaseInfo(String appID, String role, String roomID,
                                    String userID, String userName, int serviceType, String cdn) {
        if (PatchProxy.proxy(new Object[]{appID, role, roomID, userID, userName, new Integer(serviceType), cdn}, null, changeQuickRedirect, true,
                219,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                String.class}, void.class).isSupported) {
            return;
        }
        // The manager is initialized with businessId and a fixed version string before the base
        // map is registered.
        CCClassLogManager.getInstance().init(businessId, "6.35.0");
        // Base keys are lower-case (roomid, userid, serviceplatform) and include the flag entry.
        HashMap<String, Object> base = new HashMap<>();
        base.put("appid", appID);
        base.put("role", role);
        base.put("roomid", roomID);
        base.put("userid", userID);
        base.put("username", userName);
        base.put("serviceplatform", serviceType);
        base.put("cdn", cdn);
        base.put("flag", "class");
        CCClassLogManager.getInstance().setBaseInfo(base);
    }

    public static void reportBusinessInfo(String roomID, String appID, String role,
                                          String userID, String userName, int serviceType, String cdn) {
        if (PatchProxy.proxy(new Object[]{roomID, appID, role, userID, userName, new Integer(serviceType), cdn}, null, changeQuickRedirect, true,
                220,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                String.class}, void.class).isSupported) {
            return;
        }
        // The crash parameters differ from the log base info: roomId is camel-cased, business and
        // code are added, and there is no flag entry.
        HashMap<Object, Object> paramSDK = new HashMap<>();
        paramSDK.put("business", businessId);
        paramSDK.put("roomId", roomID);
        paramSDK.put("role", role);
        paramSDK.put("userid", userID);
        paramSDK.put("username", userName);
        paramSDK.put("serviceplatform", serviceType);
        paramSDK.put("appid", appID);
        paramSDK.put("cdn", cdn);
        // The code is fixed at codeOk (200) whatever the arguments are.
        paramSDK.put("code", codeOk);
        CCCrashManager.getInstance().setBusinessParams(paramSDK);
        // Parameters are set before reportExecute, so the report it starts sees this map.
        CCCrashManager.getInstance().reportExecute();
    }

    public static void reportJoin(String appId, String sessionId, int agoraUid, long useTime) {
        if (PatchProxy.proxy(new Object[]{appId, sessionId, new Integer(agoraUid), new Long(useTime)}, null, changeQuickRedirect, true, 221,
                new Class[]{String.class, String.class, int.class, long.class}, void.class).isSupported) {
            return;
        }
        // Success form of the join report: appId and sessionid nest under requestmsg, while
        // agorauid and flag sit at the top level. The top-level code is codeOk and the caller's
        // useTime is passed through.
        HashMap<String, Object> requestmsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("sessionid", sessionId);
        requestmsg.put("requestmsg", params);
        requestmsg.put("flag", "class");
        requestmsg.put("agorauid", agoraUid);
        CCClassLogManager.getInstance().log(joinEvent, codeOk, useTime, 4, requestmsg);
    }

    public static void reportJoinResult(String appId, String sessionId, int agoraUid, int code, String errorMsg, long useTime) {
        if (PatchProxy.proxy(new Object[]{appId, sessionId, new Integer(agoraUid), new Integer(code), errorMsg, new Long(useTime)}, null,
                changeQuickRedirect, true, 222,
                new Class[]{String.class, String.class, int.class, int.class, String.class, long.class}, void.class).isSupported) {
            return;
        }
        HashMap<String, Object> requestmsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("sessionid", sessionId);
        requestmsg.put("requestmsg", params);
        HashMap<String, Object> response = new HashMap<>();
        response.put("errorMsg", errorMsg);
        response.put("code", code);
        requestmsg.put("responsemsg", response);
        requestmsg.put("flag", "class");
        requestmsg.put("agorauid", agoraUid);
        // The top-level code is always codeBadRequest and the caller's code appears only in
        // responsemsg. For example, code 500 is logged as 400 with responsemsg.code 500.
        CCClassLogManager.getInstance().log(joinEvent, codeBadRequest, useTime, 4, requestmsg);
    }

    public static void reportStartLive(String roomId, String userId, int isRecord, long useTime) {
        if (PatchProxy.proxy(new Object[]{roomId, userId, new Integer(isRecord), new Long(useTime)}, null, changeQuickRedirect, true, 223,
                new Class[]{String.class, String.class, int.class, long.class}, void.class).isSupported) {
            return;
        }
        // Same layout as reportJoin, with isRecord kept as the caller's int inside requestmsg and
        // no agorauid.
        HashMap<String, Object> requestmsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("isRecord", isRecord);
        requestmsg.put("requestmsg", params);
        requestmsg.put("flag", "class");
        CCClassLogManager.getInstance().log(startLiveEvent, codeOk, useTime, 4, requestmsg);
    }

    public static void reportStartLiveResult(String roomId, String userId, int isRecord,
                                             int code, String errorMsg, long useTime) {
        if (PatchProxy.proxy(new Object[]{roomId, userId, new Integer(isRecord), new Integer(code), errorMsg, new Long(useTime)}, null,
                changeQuickRedirect, true, 224,
                new Class[]{String.class, String.class, int.class, int.class, String.class, long.class}, void.class).isSupported) {
            return;
        }
        HashMap<String, Object> requestmsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("isRecord", isRecord);
        requestmsg.put("requestmsg", params);
        HashMap<String, Object> response = new HashMap<>();
        response.put("errorMsg", errorMsg);
        response.put("code", code);
        requestmsg.put("responsemsg", response);
        requestmsg.put("flag", "class");
        // As in reportJoinResult, the event code is fixed at codeBadRequest and the caller's code
        // stays inside responsemsg.
        CCClassLogManager.getInstance().log(startLiveEvent, codeBadRequest, useTime, 4, requestmsg);
    }

    /**
     * 上下麦请求完成后回调上报
     * @param roomId
     * @param userId
     * @param isRequest
     * @param code
     * @param errorMsg
     * @param useTime
     */
    public static void reportMicResult(String roomId, String userId, int isRequest,
                                             int code, String errorMsg, long useTime) {
        if (PatchProxy.proxy(new Object[]{roomId, userId, new Integer(isRequest), new Integer(code), errorMsg, new Long(useTime)}, null,
                changeQuickRedirect, true, 225,
                new Class[]{String.class, String.class, int.class, int.class, String.class, long.class}, void.class).isSupported) {
            return;
        }
        HashMap<String, Object> requestMsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("streamid", isRequest);
        requestMsg.put("requestmsg", params);
        HashMap<String, Object> response = new HashMap<>();
        response.put("errorMsg", errorMsg);
        response.put("code", code);
        requestMsg.put("responsemsg", response);
        requestMsg.put("flag", "class");
        // Unlike the join and start-live results, the caller's code becomes the top-level event
        // code, so a 200 result logs as 200.
        CCClassLogManager.getInstance().log(updateMicResultEvent, code, useTime, 4, requestMsg);
    }

    public static void reportPusherInfo(int code, String micServer, String serverDomain) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), micServer, serverDomain}, null, changeQuickRedirect, true, 226,
                new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The socket address and domain sit flat under socketUrl and domain. useTime is 0 and the
        // caller's code is passed through.
        HashMap<String, Object> param = new HashMap<>();
        param.put("socketUrl", micServer);
        param.put("domain", serverDomain);
        param.put("flag", "class");
        CCClassLogManager.getInstance().log(pusherEvent, code, 0, 4, param);
    }

    public static void reportImPusherInfo(int code, String imServiceUrl, String serverDomain) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), imServiceUrl, serverDomain}, null, changeQuickRedirect, true, 227,
                new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Same payload shape as reportPusherInfo; only the event name differs.
        HashMap<String, Object> param = new HashMap<>();
        param.put("socketUrl", imServiceUrl);
        param.put("domain", serverDomain);
        param.put("flag", "class");
        CCClassLogManager.getInstance().log(imPusherEvent, code, 0, 4, param);
    }


    public static void reportStreamConJoin() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 228, new Class[0], void.class).isSupported) {
            return;
        }
        // The success report carries only the flag.
        HashMap<String, Object> param = new HashMap<>();
        param.put("flag", "class");
        CCClassLogManager.getInstance().log(streamConJoinEvent, codeOk, 0, 4, param);
    }

    public static void reportStreamConJoinFail(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, 229,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The failure keeps streamConJoinEvent as its event name, unlike the channel join, which
        // has its own failure event.
        HashMap<String, Object> requestmsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        requestmsg.put("responsemsg", params);
        requestmsg.put("flag", "class");
        CCClassLogManager.getInstance().log(streamConJoinEvent, codeBadRequest, 0, 4, requestmsg);
    }

    public static void reportStreamJoinChannel() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 230, new Class[0], void.class).isSupported) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("flag", "class");
        CCClassLogManager.getInstance().log(streamJoinChannelEvent, codeOk, 0, 4, param);
    }

    public static void reportStreamJoinChannelFail(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, 231,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // This failure is logged under its own event, streamJoinChannelFailEvent, while still
        // passing codeBadRequest.
        HashMap<String, Object> requestmsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        requestmsg.put("responsemsg", params);
        requestmsg.put("flag", "class");
        CCClassLogManager.getInstance().log(streamJoinChannelFailEvent, codeBadRequest, 0, 4, requestmsg);
    }

    // 推流相关

    /**
     * 推流成功上报
     * @param type 1-agora,2-zego,4-altas
     * @param streamID
     */
    public static void reportPublishSuccess(int type, String streamID) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), streamID}, null, changeQuickRedirect, true, 232,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // Types outside 1, 2, 4, 6, 7 and 8 keep the zegoPublishEvent default, which type 2 also
        // selects. For example, type 3 logs as zegoPublishEvent.
        String eventName = zegoPublishEvent;
        switch (type) {
            case 1:
                eventName = agoraPublishEvent;
                break;
            case 2:
                eventName = zegoPublishEvent;
                break;
            case 4:
                eventName = altasPublishEvent;
                break;
            // 6, 7 and 8 fall through to one event, trtcPublishEvent.
            case 6:
            case 7:
            case 8:
                eventName = trtcPublishEvent;
                break;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("streamId", streamID);
        param.put("flag", "class");
        CCClassLogManager.getInstance().log(eventName, codeOk, 0, 4, param);
    }

    /**
     * 推流失败上报
     * @param type 1-agora,2-zego,4-altas
     * @param streamID
     * @param code
     * @param errorMsg
     */
    public static void reportPublishFailure(int type, String streamID, int code, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), streamID, new Integer(code), errorMsg}, null, changeQuickRedirect, true, 233,
                new Class[]{int.class, String.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        // The event mapping matches reportPublishSuccess, including the default for unmatched
        // types.
        String eventName = zegoPublishEvent;
        switch (type) {
            case 1:
                eventName = agoraPublishEvent;
                break;
            case 2:
                eventName = zegoPublishEvent;
                break;
            case 4:
                eventName = altasPublishEvent;
                break;
            case 6:
            case 7:
            case 8:
                eventName = trtcPublishEvent;
                break;
        }
        // streamId sits at the top level, while errorMsg and code nest under responsemsg. The
        // top-level code is always codeBadRequest.
        HashMap<String, Object> requestmsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("errorMsg", errorMsg);
        params.put("code", code);
        requestmsg.put("responsemsg", params);
        requestmsg.put("streamId", streamID);
        requestmsg.put("flag", "class");
        CCClassLogManager.getInstance().log(eventName, codeBadRequest, 0, 4, requestmsg);
    }

    /**
     * 拉流成功上报
     * @param type 1-agora,2-zego,4-altas
     * @param streamID
     */
    public static void reportPullSuccess(int type, String streamID) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), streamID}, null, changeQuickRedirect, true, 234,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // The pull default differs from the publish default: unmatched types such as 3 log as
        // agoraPullEvent, the same event as type 1.
        String eventName = agoraPullEvent;
        switch (type) {
            case 1:
                eventName = agoraPullEvent;
                break;
            case 2:
                eventName = zegoPullEvent;
                break;
            case 4:
                eventName = altasPullEvent;
                break;
            case 6:
            case 7:
            case 8:
                eventName = trtcPullEvent;
                break;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("streamId", streamID);
        param.put("flag", "class");
        CCClassLogManager.getInstance().log(eventName, codeOk, 0, 4, param);
    }

    /**
     * 拉流失败上报
     * @param type 1-agora,2-zego,4-altas
     * @param streamID
     */
    public static void reportPullFailure(int type, String streamID, int code, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), streamID, new Integer(code), errorMsg}, null, changeQuickRedirect, true, 235,
                new Class[]{int.class, String.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        // The mapping matches reportPullSuccess, and the payload layout matches
        // reportPublishFailure.
        String eventName = agoraPullEvent;
        switch (type) {
            case 1:
                eventName = agoraPullEvent;
                break;
            case 2:
                eventName = zegoPullEvent;
                break;
            case 4:
                eventName = altasPullEvent;
                break;
            case 6:
            case 7:
            case 8:
                eventName = trtcPullEvent;
                break;
        }
        HashMap<String, Object> requestmsg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("errorMsg", errorMsg);
        params.put("code", code);
        requestmsg.put("responsemsg", params);
        requestmsg.put("streamId", streamID);
        requestmsg.put("flag", "class");
        CCClassLogManager.getInstance().log(eventName, codeBadRequest, 0, 4, requestmsg);
    }

    public static void reportUserJoined(CCStream user) {
        if (PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 236, new Class[]{CCStream.class},
                void.class).isSupported) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("flag", "class");
        // The CCStream object itself goes in under the key CCStream, not field by field. A null
        // user is stored as a null value.
        param.put("CCStream", user);
        CCClassLogManager.getInstance().log(onUserJoinedEvent, codeOk, 0, 4, param);
    }

    public static void reportUserOffline(CCStream user) {
        if (PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 237, new Class[]{CCStream.class},
                void.class).isSupported) {
            return;
        }
        // Same payload as reportUserJoined; both log with codeOk and useTime 0.
        HashMap<String, Object> param = new HashMap<>();
        param.put("flag", "class");
        param.put("CCStream", user);
        CCClassLogManager.getInstance().log(onUserOfflineEvent, codeOk, 0, 4, param);
    }

    public static void reportServerDisconnected(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, 238,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The disconnect code is passed through as the top-level event code, with no other details
        // besides the flag.
        HashMap<String, Object> params = new HashMap<>();
        params.put("flag", "class");
        CCClassLogManager.getInstance().log(serverDisconnectedEvent, code, 0, 4, params);
    }

    public static void reportTeacherSwitchPlatform() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 239, new Class[0], void.class).isSupported) {
            return;
        }
        // The switch-platform reports use the public constant event names and always log codeOk
        // with only the flag.
        HashMap<String, Object> params = new HashMap<>();
        params.put("flag", "class");
        CCClassLogManager.getInstance().log(teacherSwitchPlatformEvent, codeOk, 0, 4, params);
    }

    public static void reportStudentSwitchPlatform() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 240, new Class[0], void.class).isSupported) {
            return;
        }
        // The student variant differs from the teacher one only in its event name and proxy index.
        HashMap<String, Object> params = new HashMap<>();
        params.put("flag", "class");
        CCClassLogManager.getInstance().log(studentSwitchPlatformEvent, codeOk, 0, 4, params);
    }

}
