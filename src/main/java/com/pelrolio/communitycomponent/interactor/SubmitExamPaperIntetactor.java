/*
 * Declares one void report call carrying many loose parameters, a list of UserAnswerEntity and a
 * raw HashMap named paramData.
 */
package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.UserAnswerEntity;

import java.util.HashMap;
import java.util.List;

public interface SubmitExamPaperIntetactor {
    /**
     * 显示分析报告
     */
    void getReportData(String url, int questionType, String areaId, String year, String extra,List<UserAnswerEntity> list,String time,String type,String extra1,String extra2,int sourceType,HashMap paramData);
}
