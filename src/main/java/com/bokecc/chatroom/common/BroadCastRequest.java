/*
 * Requests one page of broadcast messages from a fixed endpoint, sending page number and page size
 * as query values and the interactive token as a header. The constructor fills both before firing
 * the request. The outcome reaches the caller's callback through onResponse or onError. Every
 * overridable step first asks PatchProxy, and a supported proxy result replaces the normal code.
 */
package com.bokecc.chatroom.common;

import androidx.annotation.NonNull;

import com.bokecc.chatroom.pojo.bean.BroadCastBean;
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
 * 聊天室 接口请求 - 【获取广播消息】
 */
public class BroadCastRequest extends CommonBaseRequestV2<BroadCastBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private HashMap<String, Object> paramMap = new HashMap<>();
    private String interactiveToken;

    public BroadCastRequest(int pageNo, int pageSize, String interactiveToken, InteractRequestCallbackV2<BroadCastBean> requestCallback) {
        super(requestCallback);
        // The ints are boxed to Integer with no range check, so a zero or negative page number
        // goes out exactly as given.
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        this.interactiveToken = interactiveToken;
        // This runs only after the query values and the token are set, so header() and params()
        // already return the caller's values.
        execute();
    }

    @NonNull
    @Override
    public String url() {
        return "https://interactive-chat.csslcloud.net/api/v2/broadcast";
    }

    @Override
    public int method() {
        return 0;
    }

    @Override
    public HashMap<String, Object> header() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        } else {
            // This local map shadows the query field and is rebuilt on each call, so the paging
            // values never end up among the headers.
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("interactive-token", interactiveToken);
            return paramMap;
        }
    }

    @Override
    public HashMap<String, Object> params() {
        // Returns the field itself, not a copy, so anything put into it through this reference
        // changes this request's query.
        return paramMap;
    }

    @Override
    public HashMap<String, Object> body() {
        return null;
    }

    @NonNull
    @Override
    public Type type() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7, new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        } else {
            // The anonymous subclass keeps BroadCastBean as a type argument that erasure would
            // drop from a plain instance; mType is taken from it.
            return new TypeCreator<BroadCastBean>() {
            }.mType;
        }
    }

    @Override
    public void onResponse(BroadCastBean o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8, new Class[]{BroadCastBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(o);
        }
    }

    @Override
    public void onError(ErrorBean errorBean) {
        if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, 9, new Class[]{ErrorBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a callback the error is discarded; onCancel below reports nothing either way.
        if (callback != null) {
            callback.onFailure(errorBean);
        }
    }

    @Override
    public void onCancel() {
    }
}
