package com.pelrolio.communitycomponent.widget.timer;

public interface OnCountDownTimerListener {

    /**
     * 倒计时的时候进行调用
     *
     * @param second 秒
     */
    void onTick(long second);

    /**
     * 完成的时候调用
     */
    void onFinish();
}
