// A plain stand-in for the CC (bokecc) class-room SDK, written from its callers: a stream's
// measured quality (loss, delay, rates).
package com.bokecc.stream.bean;

public class CCStreamQuality {
    private float pktLostRate;
    private float downLostRate;
    private int rtt;
    private int txQuality;
    private int rxQuality;
    private int akbps;
    private int vkbps;
    private int fps;

    public float getPktLostRate() {
        return pktLostRate;
    }

    public float getDownLostRate() {
        return downLostRate;
    }

    public int getRtt() {
        return rtt;
    }

    public int getTxQuality() {
        return txQuality;
    }

    public int getRxQuality() {
        return rxQuality;
    }

    public int getAkbps() {
        return akbps;
    }

    public int getVkbps() {
        return vkbps;
    }

    public int getFps() {
        return fps;
    }
}
