package com.pelrolio.mediacomponent.interactor;

/**
 * Contract for loading the course list of one year; event_tag labels the request.
 */
public interface MediaHomefragmentInteractor {

    /**
     * 获取课程列表
     * @param year 年份
     */
    void getMediaHomeFragmentData(String event_tag, String year);
}
