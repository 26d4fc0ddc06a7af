/*
 * Requests an IM token by posting room and user details with read authority, and passes the parsed
 * SocketUrlBean to the callback. The call starts in the constructor, and the url, method, body and
 * type overrides describe it. onResponse clears loading and reports success; onError re-runs
 * execute up to twice before reporting failure.
 */
package com.bokecc.interact.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.interact.InteractConfig;
import com.bokecc.interact.common.InteractRequestCallbackV2;
import com.bokecc.interact.common.base.CommonBaseRequestV2;
import com.bokecc.interact.common.base.ErrorBean;
import com.bokecc.interact.common.base.TypeCreator;
import com.bokecc.interact.common.pojo.SocketUrlBean;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * <p>描述：获取Token</p>
 */
public class TokenRequest extends CommonBaseRequestV2<SocketUrlBean> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        return "https://token-api.example/v2/token";
    }

    private AtomicInteger loading = new AtomicInteger();

    private String businessLine;
    private String sessionId;
    private String accountId;
    private String roomId;
    private String userId;
    private String username;
    private int role;


    /**
     * The userName argument is stored in the username field and sent under the key username.
     */
    public TokenRequest(String businessLine, String sessionId, String accountId, String roomId, String userId, String userName, int role, InteractRequestCallbackV2<SocketUrlBean> callback) {
        super(callback);
        this.businessLine = businessLine;
        this.sessionId = sessionId;
        this.accountId = accountId;
        this.roomId = roomId;
        this.userId = userId;
        this.username = userName;
        this.role = role;

        // loading is set before execute, so it is 1 from the moment the call is sent.
        loading.set(1);
        execute();
    }

    @Override
    public void onResponse(SocketUrlBean socketUrlBean) {
        if (PatchProxy.proxy(new Object[]{socketUrlBean}, this, changeQuickRedirect, false, 76, new Class[]{SocketUrlBean.class},
                void.class).isSupported) {
            return;
        }
        loading.set(0);
        if (callback != null) callback.onSuccess(socketUrlBean);
    }

    @Override
    public HashMap<String, Object> header() {
        return null;
    }

    @Override
    public HashMap<String, Object> params() {
        return null;
    }

    @Override
    public HashMap<String, Object> body() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 74, new Class[0],
                HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // Unlike NodesRequest, authority, clientType and clientVersion are written as literals
        // here, and no socketVer, module or isSeminar key is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessLine", businessLine);
        map.put("sessionId", sessionId);
        map.put("accountId", accountId);
        map.put("roomId", roomId);
        map.put("userId", userId);
        map.put("username", username);
        map.put("role", role);
        map.put("authority", "read");
        map.put("clientType", "ANDROID_BASE");
        map.put("clientVersion", InteractConfig.VERSION_NAME);
        // services is a one-element JSONArray holding "all".
        JSONArray services = new JSONArray();
        services.put("all");
        map.put("services", services);
        return map;
    }

    @Override
    public int method() {
        return 1;
    }

    @Override
    public Type type() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75, new Class[0],
                Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        }
        // The anonymous subclass keeps SocketUrlBean as its generic argument so the response can
        // be parsed into that type.
        return new TypeCreator<SocketUrlBean>() {
        }.mType;
    }

    @Override
    public void onError(ErrorBean errorBean) {
        if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, 77, new Class[]{ErrorBean.class},
                void.class).isSupported) {
            return;
        }
        // If retryCount starts at 0, errors one and two re-send the same body and the third
        // reaches callback.onFailure, so at most three attempts are made.
        if (retryCount < 2) {
            retryCount += 1;
            execute();
        } else {
            loading.set(0);
            // The callback receives only the ErrorBean from the last attempt.
            if (callback != null) callback.onFailure(errorBean);
        }
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78, new Class[0], void.class).isSupported) {
            return;
        }
        // Cancel clears loading without notifying the callback.
        loading.set(0);
    }

    public boolean isLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 79, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 1 means a call is outstanding; a final response, a final error or a cancel resets it to
        // 0.
        return loading.get() == 1;
    }
}
