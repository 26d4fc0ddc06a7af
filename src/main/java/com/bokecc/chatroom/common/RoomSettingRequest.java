/*
 * Fetches the room settings from a fixed endpoint, sending the interactive token as a header with
 * no query values and no body. The constructor stores the token and starts the request. On success
 * the settings are also written to the shared ChatRoomUiConfig instance before the caller's
 * callback runs. Each overridable step offers itself to PatchProxy first, and a supported result
 * replaces the normal code.
 */
package com.bokecc.chatroom.common;

import androidx.annotation.NonNull;

import com.bokecc.chatroom.pojo.bean.RoomSettingBean;
import com.bokecc.chatroom.ui.ChatRoomUiConfig;
import com.bokecc.interact.common.InteractRequestCallbackV2;
import com.bokecc.interact.common.base.CommonBaseRequestV2;
import com.bokecc.interact.common.base.ErrorBean;
import com.bokecc.interact.common.base.TypeCreator;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 聊天室 接口请求 - 【获取房间设置】
 */
public class RoomSettingRequest extends CommonBaseRequestV2<RoomSettingBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never filled, so params() always returns an empty query map.
     */
    private HashMap<String, Object> paramMap = new HashMap<>();
    private String interactiveToken;

    public RoomSettingRequest(String interactiveToken, InteractRequestCallbackV2<RoomSettingBean> requestCallback) {
        super(requestCallback);
        this.interactiveToken = interactiveToken;
        // The token is stored before execute(), so header() returns the caller's value.
        execute();
    }

    @NonNull
    @Override
    public String url() {
        return "https://interactive-chat.csslcloud.net/api/v2/setting";
    }

    @Override
    public int method() {
        return 0;
    }

    @Override
    public HashMap<String, Object> header() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        } else {
            HashMap<String, Object> paramMap = new HashMap<>();
            // This local shadows the query field; each call builds a fresh map holding only the
            // token.
            paramMap.put("interactive-token", interactiveToken);
            return paramMap;
        }
    }

    @Override
    public HashMap<String, Object> params() {
        return paramMap;
    }

    @Override
    public HashMap<String, Object> body() {
        return null;
    }

    @NonNull
    @Override
    public Type type() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23, new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        } else {
            // The anonymous subclass fixes RoomSettingBean as a type argument that is still
            // visible at runtime; mType is read from it.
            return new TypeCreator<RoomSettingBean>() {
            }.mType;
        }
    }

    @Override
    public void onResponse(RoomSettingBean o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24, new Class[]{RoomSettingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            // The UI config is updated only when a callback exists and the body is non-null; with
            // a null callback, even a valid response leaves the config unchanged.
            if (o != null) {
                // Keep the UI config in sync with the latest room settings
                ChatRoomUiConfig.getInstance().setRoomSetting(o);
            }
            // This runs after the config update, so code in the callback already sees the new
            // settings through ChatRoomUiConfig; a null result still reaches onSuccess.
            callback.onSuccess(o);
        }
    }

    @Override
    public void onError(ErrorBean errorBean) {
        if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, 25, new Class[]{ErrorBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An error leaves ChatRoomUiConfig untouched and keeps whatever settings it already held.
        if (callback != null) {
            callback.onFailure(errorBean);
        }
    }

    @Override
    public void onCancel() {
    }
}
