/*
 * Turns learning-report requests into model calls and fans the results out to one LiveData stream
 * per report kind. Each public method forwards to LearningReportsModel with a string tag; the
 * model later calls success or failed with that tag, and success splits it to pick the stream.
 * Lecture, subjective-homework and objective-homework reports carry a query type and a time range.
 * The two test reports take only a class id and post bare entities. Every failure lands in the
 * inherited errorMsg_ stream.
 */
package com.pelrolio.judicial.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.judicial.entity.ReportHwObjectiveEntity;
import com.pelrolio.judicial.entity.ReportHwSubjectiveEntity;
import com.pelrolio.judicial.entity.StudyReportVO;
import com.pelrolio.judicial.model.LearningReportsModel;
import com.pelrolio.library.entity.ReportTestObjectiveEntity;
import com.pelrolio.library.entity.ReportTestSubjectiveEntity;

/**
 * Each request is tagged with a GET_* constant, and success routes the result to the LiveData for
 * that tag. The tag passed to the model must match a case here, or the result goes to the error
 * stream. A report over a range is tagged "GET_*#queryType", and its result comes paired with the
 * range it was asked for, so an answer that arrives after another range was asked for is not taken
 * for that one.
 */
public class LearningReportsViewModel extends BaseViewModel<LearningReportsModel> {
    /**
     * These are the values callers pass as queryType; this class only copies them into the tag and
     * the model call and never checks them.
     */
    public static final String TYPE_YESTERDAY = "yesterday";
    public static final String TYPE_WEEK = "week";
    public static final String TYPE_MONTH = "month";
    public static final String TYPE_DIY = "diy";

    /**
     * Request tags. The part before any '#' is what success switches on, so each value must stay
     * distinct.
     */
    public static final String GET_LECTURES_DATA = "getLecturesData";
    public static final String GET_HW_SUBJECTIVE_DATA = "getHwSubjectiveData";
    public static final String GET_TEST_SUBJECTIVE_DATA = "getTestSubjectiveData";
    public static final String GET_HW_OBJECTIVE_DATA = "getHwObjectiveData";
    public static final String GET_TEST_OBJECTIVE_DATA = "getTestObjectiveData";


    /**
     * A private mutable stream is paired with a public read-only LiveData that is the same object.
     * The pair's first element is the queryType the request was tagged with.
     */
    private MutableLiveData<Pair<String, StudyReportVO>> studyReportVO_ = new MutableLiveData<>();
    public LiveData<Pair<String, StudyReportVO>> studyReportVO = studyReportVO_;

    private MutableLiveData<Pair<String, ReportHwSubjectiveEntity>> hwSubjectiveEntity_ = new MutableLiveData<>();
    public LiveData<Pair<String, ReportHwSubjectiveEntity>> hwSubjectiveEntity = hwSubjectiveEntity_;

    private MutableLiveData<Pair<String, ReportHwObjectiveEntity>> hwObjectiveEntity_ = new MutableLiveData<>();
    public LiveData<Pair<String, ReportHwObjectiveEntity>> hwObjectiveEntity = hwObjectiveEntity_;

    /**
     * Test reports have no query type, so these streams hold the entity alone.
     */
    private MutableLiveData<ReportTestSubjectiveEntity> testSubjectiveEntity_ = new MutableLiveData<>();
    public LiveData<ReportTestSubjectiveEntity> testSubjectiveEntity = testSubjectiveEntity_;

    private MutableLiveData<ReportTestObjectiveEntity> testObjectiveEntity_ = new MutableLiveData<>();
    public LiveData<ReportTestObjectiveEntity> testObjectiveEntity = testObjectiveEntity_;

    public LearningReportsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected LearningReportsModel getModel() {
        return new LearningReportsModel();
    }

    @Override
    protected void success(String type, Object data) {
        // Limit 2 splits only at the first '#': "getLecturesData#week" gives ["getLecturesData",
        // "week"], while "getTestObjectiveData" gives a one-element array. The range cases read
        // tag[1], so their tag must contain '#'.
        String[] tag = type.split("#", 2);
        switch (tag[0]){
            case GET_LECTURES_DATA:
                // postValue may be called off the main thread; if several values are posted before
                // the main thread runs, observers see only the last one.
                studyReportVO_.postValue(new Pair<>(tag[1], (StudyReportVO) data));
                break;
            case GET_HW_SUBJECTIVE_DATA:
                hwSubjectiveEntity_.postValue(new Pair<>(tag[1], (ReportHwSubjectiveEntity) data));
                break;
            case GET_TEST_SUBJECTIVE_DATA:
                testSubjectiveEntity_.postValue((ReportTestSubjectiveEntity) data);
                break;
            case GET_HW_OBJECTIVE_DATA:
                hwObjectiveEntity_.postValue(new Pair<>(tag[1], (ReportHwObjectiveEntity) data));
                break;
            case GET_TEST_OBJECTIVE_DATA:
                testObjectiveEntity_.postValue((ReportTestObjectiveEntity) data);
                break;
            default:
                // An unknown tag reaches the error stream, with data cast to String as the
                // message.
                errorMsg_.postValue(new ModelErrorEntity(type,(String)data));
                break;
        }
    }

    @Override
    protected Boolean failed(String type, String code, String msg) {
        // Every failure, whatever its tag, goes to the shared error stream with the model's code
        // and message.
        errorMsg_.postValue(new ModelErrorEntity(type,code,msg));
        return null;
    }


    /**
     * 获取视频数据
     * @param queryType 查询类型 TYPE_XXX
     * @param classId 课程id
     * @param beginTime  开始时间
     * @param endTime 结束时间
     */
    public void getLecturesData(@NonNull String queryType, @NonNull String classId, @Nullable String beginTime, @Nullable String endTime){
        // The queryType is sent twice: inside the tag, so it comes back with the result, and as a
        // request argument.
        model.getLecturesData(GET_LECTURES_DATA + "#" + queryType,queryType,classId,beginTime,endTime);
    }

    /**
     * 获取主观题作业数据
     */
    public void getHwSubjectiveData(String queryType,String classId,String beginTime,String endTime){
        model.getHwSubjectiveData(GET_HW_SUBJECTIVE_DATA + "#" + queryType,queryType,classId,beginTime,endTime);
    }

    /**
     * 获取主观题测试数据
     */
    public void getTestSubjectiveData(String classId){
        // This is a plain tag with no '#', matching the untagged case in success.
        model.getTestSubjectiveData(GET_TEST_SUBJECTIVE_DATA,classId);
    }

    /**
     * 获取客观题作业数据
     */
    public void getHwObjectiveData(String queryType,String classId,String beginTime,String endTime){
        model.getHwObjectiveData(GET_HW_OBJECTIVE_DATA + "#" + queryType,queryType,classId,beginTime,endTime);
    }

    /**
     * 获取客观测试数据
     */
    public void getTestObjectiveData(String classId){
        model.getTestObjectiveData(GET_TEST_OBJECTIVE_DATA,classId);
    }

}
