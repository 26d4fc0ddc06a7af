/*
 * Fetches the index and resource address lists for a replay record and returns them in a
 * CCReplayMetaDataRuleAddress. The key given to the constructor is sent twice: as the X-HD-Token
 * query parameter and, through getRequestHeaders, as the X-HD-Token header. onParserBody copies
 * the two string arrays from the top level of the body into lists, keeping their order.
 */
package com.bokecc.sdk.mobile.live.replay.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.common.network.model.CCReplayMetaDataRuleAddress;
import com.bokecc.sdk.mobile.live.http.request.LiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReplayRuleRequest extends LiveRequest<CCReplayMetaDataRuleAddress> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the constructor's key for getRequestHeaders. It is separate from the inherited token
     * field, which this class does not set.
     */
    private String token2;

    public ReplayRuleRequest(String key, String url, RequestCallback2<CCReplayMetaDataRuleAddress> callback) {
        super(callback);
        token2 = key;
        Map<String, Object> params = new HashMap<>();
        // The url argument is sent as the recordId parameter exactly as given.
        params.put("recordId", url);
        params.put("X-HD-Token", key);
        onGet("https://live-api.example/api/replay/rule", params, this);
    }
    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 491, new Class[0],
                Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // The base header map is extended rather than replaced, so its default headers remain.
        Map<String, String> requestHeaders = super.getRequestHeaders();
        requestHeaders.put("X-HD-Token", token2);
        return requestHeaders;
    }
    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 490,
                new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        CCReplayMetaDataRuleAddress ccReplayMetaDataRuleAddress = new CCReplayMetaDataRuleAddress();
        // Both arrays are required at the top level of the body, not under "meta". If either
        // "indexes" or "resources" is missing, getJSONArray throws and no result is built.
        JSONArray indexes = body.getJSONArray("indexes");
        List<String> indexList = new ArrayList<>();
        for (int i = 0; i < indexes.length(); i++) {
            // Entries keep the server's order, so ["a","b"] becomes the list [a, b].
            indexList.add(indexes.getString(i));
        }
        ccReplayMetaDataRuleAddress.setIndexes(indexList);
        JSONArray resources = body.getJSONArray("resources");
        List<String> resourcesList = new ArrayList<>();
        for (int i = 0; i < resources.length(); i++) {
            resourcesList.add(resources.getString(i));
        }
        ccReplayMetaDataRuleAddress.setResources(resourcesList);
        return ccReplayMetaDataRuleAddress;
    }

    @Override
    public boolean onHandleCode(int errorCode, String errorMsg, Object parseResult) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object parseResult) {
        if (PatchProxy.proxy(new Object[]{parseResult}, this, changeQuickRedirect, false, 492,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // The cast relies on onParserBody having produced a CCReplayMetaDataRuleAddress.
        callback.onSuccess((CCReplayMetaDataRuleAddress) parseResult);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 493,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        callback.onFailure(errorCode, errorMsg);
    }

    @Override
    public void onRequestCancel() {

    }
}
