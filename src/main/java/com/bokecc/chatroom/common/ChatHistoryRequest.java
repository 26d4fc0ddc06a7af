/*
 * Fetches chat history from a fixed endpoint, sending the caller's lastValue under the pageNo
 * query key along with minId, and the interactive token as a header. Both query entries are set in
 * the constructor before the request fires. The result or error is relayed to the caller's
 * callback. Each overridable step first checks PatchProxy, whose supported result overrides the
 * normal code.
 */
package com.bokecc.chatroom.common;

import androidx.annotation.NonNull;

import com.bokecc.chatroom.pojo.bean.ChatHistroyBean;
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
 * 聊天室 接口请求 - 【获取聊天信息】
 */
public class ChatHistoryRequest extends CommonBaseRequestV2<ChatHistroyBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private HashMap<String, Object> paramMap = new HashMap<>();
    private String interactiveToken;

    public ChatHistoryRequest(String interactiveToken, int lastValue, String minId, InteractRequestCallbackV2<ChatHistroyBean> requestCallback) {
        super(requestCallback);
        // The parameter name differs from the key: for example, lastValue 3 becomes the query
        // entry pageNo=3.
        paramMap.put("pageNo", lastValue);
        // HashMap accepts null values, so a null minId is kept as an entry with a null value
        // rather than left out.
        paramMap.put("minId", minId);
        this.interactiveToken = interactiveToken;
        // This is the last step, so the query map and token are complete before the request
        // starts.
        execute();
    }

    @NonNull
    @Override
    public String url() {
        return "https://interactive-chat.csslcloud.net/api/v2/chat";
    }

    @Override
    public int method() {
        return 0;
    }

    @Override
    public HashMap<String, Object> header() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        } else {
            HashMap<String, Object> paramMap = new HashMap<>();
            // A fresh header-only map is built per call; this local shadows the query field, which
            // keeps pageNo and minId out of the headers.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11, new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        } else {
            // The anonymous subclass records ChatHistroyBean as a type argument that stays visible
            // at runtime; mType is read from it.
            return new TypeCreator<ChatHistroyBean>() {
            }.mType;
        }
    }

    @Override
    public void onResponse(ChatHistroyBean o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 12, new Class[]{ChatHistroyBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            // The history object is forwarded unchanged, including when it is null.
            callback.onSuccess(o);
        }
    }

    @Override
    public void onError(ErrorBean errorBean) {
        if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, 13, new Class[]{ErrorBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onFailure(errorBean);
        }
    }

    @Override
    public void onCancel() {
    }
}
