package com.pelrolio.communitycomponent.interactor;

/**
 * Returns nothing; the chapter data for classId arrives outside this call.
 */
public interface QuestionsBankInteractor {
    /**
     * 加载章节信息
     * @param url
     * @param classId
     */
    void getBankData(String url,String classId);
}
