// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the result of a
// live login.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public abstract class DWLiveLoginListener {
    public abstract void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo);

    public abstract void onException(DWLiveException e);

    public void onLoginFailed(int code, String msg) {
    }
}
