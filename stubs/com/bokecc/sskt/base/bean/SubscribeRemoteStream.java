// A plain stand-in for the CC (bokecc) class-room SDK, written from its callers: a remote stream
// the viewer subscribed to.
package com.bokecc.sskt.base.bean;

import com.bokecc.stream.bean.CCStream;

public class SubscribeRemoteStream {
    private CCStream stream;

    public CCStream getStream() {
        return stream;
    }

    public void setStream(CCStream stream) {
        this.stream = stream;
    }

    @Override
    public String toString() {
        return "SubscribeRemoteStream{" + stream + "}";
    }
}
