// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: the interaction
// manager's calls.
package com.bokecc.interact.api;

import com.bokecc.interact.InteractListener;
import com.bokecc.interact.ModelCallBack;
import com.bokecc.json.JSONArray;

/**
 * Declares three registerEvent overloads, registEvent, which also takes a ModelCallBack, and calls
 * to release, emit, reconnect and fetch a token.
 */
public interface InteractManager {
    void registerEvent(String host, String host2, String sessionId, String appId, String appSecret, String liveId,
                       String roomId, String userId, String userRole, int mode, InteractListener listener);

    void registerEvent(String host, String host2, String[] sessionIds, String appId, String appSecret, String liveId,
                       String roomId, String userId, String userRole, int mode, InteractListener listener);

    void registerEvent(String host, String host2, String sessionId, String roomId, String userId, String userName,
                       String userRole, int mode, InteractListener listener);

    void registEvent(String host, String host2, String roomId, String sessionId, InteractListener listener,
                     ModelCallBack modelCallBack);

    void releaseEvent(String eventName);

    void emit(String roomId, String sessionId, JSONArray object, String eventName);

    void reConnect();

    void getInteractToken(String appId, String appSecret, String liveId, String roomId, String userId, String userRole,
                          int mode, int type, InteractListener listener);
}
