/*
 * Declares the Retrofit HTTP endpoints this module calls: the province and city area tree, teacher
 * and student attendance, score items and logs, leave management, quizzes with their
 * wrong-question book, and stage tests. Every method is a POST whose reply is parsed into a
 * BaseResultEntity around the payload type and returned as an RxJava Observable. All methods
 * except getCityInfo send a FormBody as the request body, so callers encode each form field
 * themselves. Calls that only change server data, such as adding scores, approving leave or
 * submitting answers, declare a String payload.
 */
package com.pelrolio.minecomponent.service;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.minecomponent.entity.AttendanceBean;
import com.pelrolio.minecomponent.entity.AttendanceStudentDayBean;
import com.pelrolio.minecomponent.entity.AttendanceStudentMonthBean;
import com.pelrolio.minecomponent.entity.CityBean;
import com.pelrolio.minecomponent.entity.LeaveManagerBean;
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean;
import com.pelrolio.minecomponent.entity.ScoreInfoBean;
import com.pelrolio.minecomponent.entity.ScoreLogBean;
import com.pelrolio.minecomponent.entity.SmallTestCTBean;
import com.pelrolio.minecomponent.entity.TrueOrFalsePracticeEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime, and with the RxJava adapter no request is sent
 * until an Observable is subscribed. The getCityInfo path begins with a slash, so it resolves from
 * the host root, while the other relative paths keep any path in the base URL. Quiz and wrong-book
 * question lists share TrueOrFalsePracticeEntity, and quiz and stage-test reports share
 * QuestionAnswerReportBean, so each pair yields the same model type.
 */
public interface MineApiService {
    /**
     * 获取省市区域数据
     */
    @POST("/api/common/dicArea/anon/tree/1")
    Observable<BaseResultEntity<List<CityBean>>> getCityInfo();

    /**
     * 获取老师学员的考勤情况
     */
    @POST("api/center/spartaclockdetail/allUserMonth")
    Observable<BaseResultEntity<List<String>>> getAttendanceMonthInfo(@Body FormBody requestBody);

    /**
     * 获取老师学员的考勤 日详情
     */
    @POST("api/center/spartaclockdetail/allUserDay")
    Observable<BaseResultEntity<AttendanceBean>> getAttendanceDayInfo(@Body FormBody requestBody);

    /**
     * 获取学生的考勤情况
     */
    @POST("api/center/spartaclockdetail/userMonth")
    Observable<BaseResultEntity<AttendanceStudentMonthBean>> getStudentMonthInfo(@Body FormBody requestBody);

    /**
     * Student day attendance uses the same spartaclockdetail base as the month query above. Its
     * payload is a list of AttendanceStudentDayBean rather than one object.
     */
    @POST("api/center/spartaclockdetail/userDay")
    Observable<BaseResultEntity<List<AttendanceStudentDayBean>>> getStudentDayInfo(@Body FormBody requestBody);

    /**
     * Renames a student through the attendance path. The reply carries only a String, so callers
     * learn the outcome from the BaseResultEntity wrapper, not from updated data.
     */
    @POST("api/center/spartaclockdetail/updateStuName")
    Observable<BaseResultEntity<String>> modifyName(@Body FormBody requestBody);

    /**
     * 获取积分详情
     */
    @POST("api/center/sparta/score/item/list")
    Observable<BaseResultEntity<ScoreInfoBean>> getScoreInfoList(@Body FormBody requestBody);

    /**
     * 批量获取积分详情
     */
    @POST("api/center/spartaclockdetail/students")
    Observable<BaseResultEntity<List<ScoreInfoBean.StudentDTO>>> getStudentsInfo(@Body FormBody requestBody);

    /**
     * 积分记录日志
     */
    @POST("api/center/sparta/score/record/list")
    Observable<BaseResultEntity<ScoreLogBean>> getScoreLogList(@Body FormBody requestBody);

    /**
     * 考勤请假管理
     */
    @POST("api/center/leave/sbdUserLeave/mgList")
    Observable<BaseResultEntity<LeaveManagerBean>> getLeaveList(@Body FormBody requestBody);

    /**
     * 新增待分配积分项目
     */
    @POST("api/center/sparta/score/item/add")
    Observable<BaseResultEntity<String>> addItemScore(@Body FormBody requestBody);

    /**
     * 移除待分配积分项目
     */
    @POST("api/center/sparta/score/item/del")
    Observable<BaseResultEntity<String>> removeItemScore(@Body FormBody requestBody);

    /**
     * 上传
     */
    @POST("api/center/sparta/score/record/upload")
    Observable<BaseResultEntity<String>> uploadInfo(@Body FormBody requestBody);

    /**
     * 积分通扣项目
     */
    @POST("api/center/sparta/score/record/adjust")
    Observable<BaseResultEntity<String>> operateStudentScore(@Body FormBody requestBody);

    /**
     * 请假审批
     */
    @POST("api/center/leave/sbdUserLeave/sh")
    Observable<BaseResultEntity<String>> manageLeaveStatus(@Body FormBody requestBody);

    /**
     * 接口地址
     * 小测题目列表
     */
    @POST("api/center/coursework/courseQuestion/list")
    Observable<BaseResultEntity<TrueOrFalsePracticeEntity>> getSmallTestList(@Body FormBody requestBody);
    /**
     * 接口地址
     * 小测提交答题
     */
    @POST("api/center/coursework/qtRecord/add")
    Observable<BaseResultEntity<String>> submitSmallTest(@Body FormBody requestBody);
    /**
     * 接口地址
     * 小测答题结果查看
     */
    @POST("api/center/coursework/qtRecord/get")
    Observable<BaseResultEntity<QuestionAnswerReportBean>> getSmallTestReport(@Body FormBody requestBody);
    /**
     * 接口地址
     * 错题本获取小测题目列表
     */
    @POST("api/center/coursework/qtError/qt/list")
    Observable<BaseResultEntity<TrueOrFalsePracticeEntity>> getSmallTestCTBList(@Body FormBody requestBody);

    /**
     * 接口地址
     * 错题本列表
     */
    @POST("api/center/coursework/qtError/list")
    Observable<BaseResultEntity<List<SmallTestCTBean>>> getSmallTestErrorList(@Body FormBody requestBody);

    /**
     * 接口地址
     * 错题本提交答题
     */
    @POST("api/center/coursework/qtError/submit")
    Observable<BaseResultEntity<String>> submitSmallTestCTB(@Body FormBody requestBody);

    /**
     * 接口地址
     * 删除错题
     */
    @POST("api/center/coursework/qtError/del")
    Observable<BaseResultEntity<String>> deleteQuestion(@Body FormBody requestBody);

    /**
     * 接口地址
     * 阶段性测评提交答案
     */
    @POST("api/other/classexam/classQtRecord/add")
    Observable<BaseResultEntity<String>> submitStageTest(@Body FormBody requestBody);


    /**
     * 接口地址
     * 阶段性测评答题结果查看
     */
    @POST("api/other/classexam/classQtRecord/get")
    Observable<BaseResultEntity<QuestionAnswerReportBean>> getStageTestReport(@Body FormBody requestBody);

}
