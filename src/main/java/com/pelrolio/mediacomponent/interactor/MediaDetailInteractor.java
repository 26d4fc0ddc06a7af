/*
 * Declares a void request by event tag and id; nothing is returned.
 */
package com.pelrolio.mediacomponent.interactor;

public interface MediaDetailInteractor {
    /**
     * 获取播放数据
     *
     * @param id
     */
    void getMediaPlayData(String event_tag, String id);
}
