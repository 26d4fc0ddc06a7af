/*
 * Submits a finished answer sheet to one of three report endpoints and hands the resulting report
 * to the listener given at construction. getReportData picks the endpoint by kind, and each
 * private submit method fills a RequestReportEntity with the fields that endpoint uses. All three
 * then run the request on the RxJava IO scheduler, observe on the Android main thread, and compose
 * the view's bindToLife transformer into the stream. They also handle the reply the same way.
 * Context, listener and view are fixed at construction and shared by every submission.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.ReportEntity;
import com.pelrolio.communitycomponent.entity.RequestReportEntity;
import com.pelrolio.communitycomponent.entity.UserAnswerEntity;
import com.pelrolio.communitycomponent.interactor.SubmitExamPaperIntetactor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.SubmitExamPaperView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Intetactor实现
 */


public class SubmitExamPaperIntetactorImpl implements SubmitExamPaperIntetactor {

    /**
     * Receives every report. onSuccess is always called with code 0, whichever endpoint answered,
     * so the code cannot tell the endpoints apart.
     */
    private BaseMultiLoadedListener<ReportEntity> loadedListener = null;
    private Context context;
    /**
     * Supplies the lifecycle transformer that each submission composes into its stream before
     * subscribing.
     */
    private SubmitExamPaperView submitExamPaperView;


    public SubmitExamPaperIntetactorImpl(Context context, BaseMultiLoadedListener<ReportEntity> loadedListener, SubmitExamPaperView submitExamPaperView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.submitExamPaperView = submitExamPaperView;
    }

    @Override
    public void getReportData(String requestTag, int kind, String pattern, String type, String exerciseId, List<UserAnswerEntity> userAnswers, String year, String lawId, String sectionId, String nodeId, int nodeStar, HashMap paramMap) {
        if (kind == 0) {
            //获取处理答题卡数据

            submitCP(pattern,type,exerciseId,userAnswers);

        } else if (1 == kind) {

            submitZT(userAnswers, year, lawId, sectionId, exerciseId);

        } else if (2 == kind) {

            submitGame(userAnswers, lawId, sectionId, nodeId, nodeStar, paramMap);
        }
    }

    //提交游戏
    private void submitGame(List<UserAnswerEntity> userAnswers, String lawId, String sectionId, String nodeId, int nodeStar, HashMap param) {
        // The node id, not the exercise id, goes into the exercise id field, and the caller's
        // param map and star rating travel with the answers.
        RequestReportEntity reportEntity = new RequestReportEntity();
        reportEntity.setUserAnswers(userAnswers);
        reportEntity.setGStarRate(nodeStar);
        reportEntity.setParamMap(param);
        reportEntity.setExerciseId(nodeId);
        // The shared log id is attached only when it is neither null nor empty.
        if (!TextUtils.isEmpty(TkConstants.LOG_ID)){
            reportEntity.setLogId(TkConstants.LOG_ID);
        }
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers onNext and
        // onError on the main thread, so the listener may update views directly.
        RetrofitService.getInstance(context)
                .getGameReport(reportEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(submitExamPaperView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ReportEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ReportEntity> reportEntityTkBaseResultEntity) {
                        if (reportEntityTkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(reportEntityTkBaseResultEntity.getResultCode())) {

                                ReportEntity reportEntityResult = reportEntityTkBaseResultEntity.getResultRntity();
                                loadedListener.onSuccess(0, reportEntityResult);
                            } else {
                                // A failing code appends the click-again hint to the server
                                // message. For example, server text "A" yields "A" immediately
                                // followed by the hint.
                                StringBuffer error = new StringBuffer();
                                error.append(reportEntityTkBaseResultEntity.getResultMsg()).append(context.getString(R.string.common_click_again_msg));
                                loadedListener.onError(error.toString());
                            }
                        } else {

                            // A null item reports the empty-data message.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, whether network or parsing, ends in the same empty-data
                        // message, and this path also prints the stack trace first.
                        e.printStackTrace();
                        loadedListener.onError(context.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //提交真题训练的结果
    private void submitZT(List<UserAnswerEntity> userAnswers, String year, String lawId, String sectionId, String exerciseId) {
        RequestReportEntity reportEntity = new RequestReportEntity();
        // A non-empty year selects type "LN" with year and exercise id; otherwise type "ZX"
        // carries the law id and the section id as chapter id. For example, year "" with lawId "3"
        // sends type ZX and law id 3.
        if (!TextUtils.isEmpty(year)) {
            reportEntity.setYear(year);
            reportEntity.setExerciseId(exerciseId);
            reportEntity.setType("LN");
        } else {
            reportEntity.setType("ZX");
            reportEntity.setLawId(lawId);
            reportEntity.setChapterId(sectionId);
        }
        // Answers are attached in both cases, after the branch has set the type.
        reportEntity.setUserAnswers(userAnswers);
        RetrofitService.getInstance(context)
                .getZTReport(reportEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(submitExamPaperView.<TkBaseResultEntity<ReportEntity>>bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ReportEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ReportEntity> reportEntityTkBaseResultEntity) {
                        if (reportEntityTkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(reportEntityTkBaseResultEntity.getResultCode())) {

                                ReportEntity reportEntityResult = reportEntityTkBaseResultEntity.getResultRntity();
                                loadedListener.onSuccess(0, reportEntityResult);
                            } else {
                                StringBuffer error = new StringBuffer();
                                error.append(reportEntityTkBaseResultEntity.getResultMsg()).append(context.getString(R.string.common_click_again_msg));
                                loadedListener.onError(error.toString());
                            }
                        } else {

                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike submitGame, the throwable is not printed before the empty-data
                        // message is reported.
                        loadedListener.onError(context.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The category argument becomes the request type and the type argument becomes the module, so
     * callers must pass them in that order.
     */
    private void submitCP(String category,String type,String exerciseId,List<UserAnswerEntity> userAnswers) {
        RequestReportEntity reportEntity = new RequestReportEntity();
        reportEntity.setExerciseId(exerciseId);
        reportEntity.setType(category);
        reportEntity.setModule(type);
        reportEntity.setUserAnswers(userAnswers);
        RetrofitService.getInstance(context)
                .getReport(reportEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(submitExamPaperView.<TkBaseResultEntity<ReportEntity>>bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ReportEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ReportEntity> reportEntityTkBaseResultEntity) {
                        if (reportEntityTkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(reportEntityTkBaseResultEntity.getResultCode())) {

                                ReportEntity reportEntityResult = reportEntityTkBaseResultEntity.getResultRntity();
                                // Success, failure-code and null handling match the other two
                                // submissions exactly.
                                loadedListener.onSuccess(0, reportEntityResult);
                            } else {
                                StringBuffer error = new StringBuffer();
                                error.append(reportEntityTkBaseResultEntity.getResultMsg()).append(context.getString(R.string.common_click_again_msg));
                                loadedListener.onError(error.toString());
                            }
                        } else {

                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadedListener.onError(context.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
