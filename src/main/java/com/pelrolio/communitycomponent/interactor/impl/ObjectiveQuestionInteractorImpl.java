/*
 * Loads an ordered set of full objective-question records and hands them to the listener. Each
 * public loader first gets a list of question-id entries, either from a network endpoint, from
 * cached JSON when continuing, or from a single search entry. It stores that list in questionList
 * and questionIds. selectInDataBase then takes the records already in the local database, and
 * getQuestions fetches only the missing ids by network and saves them in the background. initData
 * rebuilds the final list in questionList order, sets the collected flag and, in analysis mode,
 * the user answer, then calls onSuccess. Every network call is kept in sparseArray until its
 * callback runs, so cancelAll can cancel the pending ones.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.db.ObjectiveDao;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.NotesRequestEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveNbztQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveVipNbztQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity;
import com.pelrolio.communitycomponent.entity.RequestCtbQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveNbztEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveQuestionDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveZtssEntity;
import com.pelrolio.communitycomponent.entity.TaskCardObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.interactor.ObjectiveQuestionInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.ObjectiveQuestionView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the interactor interface; the requestTag arguments of the loaders are accepted but
 * not read by any shown method.
 */
public class ObjectiveQuestionInteractorImpl implements ObjectiveQuestionInteractor {

    /**
     * Receives every outcome: onSuccess(0, ...) from initData, or onError with a server message, a
     * resource string or a fixed text.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener;
    /**
     * Sets the order of the final result and carries per-question isCollected and userAnswer
     * values; each loader must assign it before selectInDataBase, because initData may run inside
     * that same call.
     */
    private ArrayList<ObjectiveQuestionIdEntity> questionList;//题目列表
    private ObjectiveQuestionView objectiveQuestionView;//题目数据回调
    private Context context;
    /**
     * Ids taken from questionList in the same order; selectInDataBase copies this field to find
     * which ids still have to be fetched.
     */
    private ArrayList<String> questionIds;
    /**
     * Pool of full records for the current load: cleared at the start of selectInDataBase, filled
     * with database hits, then extended with network records in initData, which picks from it.
     */
    private ArrayList<DBObjectiveQuestionEntity> locaQuestionList = new ArrayList<>();
    /**
     * In-flight Retrofit calls keyed by their hashCode; each call is put before enqueue and
     * removed at the start of both callbacks, so only unfinished calls remain for cancelAll.
     */
    private SparseArray<Call> sparseArray = new SparseArray<>();
    /**
     * When true, initData copies each entry's user answer onto the matching record.
     */
    private boolean isAnalysis = false;//是否是解析view

    /**
     * The context serves both RetrofitService.getInstance and the resource error strings.
     */
    public ObjectiveQuestionInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, ObjectiveQuestionView objectiveQuestionView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.objectiveQuestionView = objectiveQuestionView;
    }

    /**
     * 加载解析界面数据
     *
     * @param requestTag   请求标记
     * @param questionList 参加考试响应结果
     */
    @Override
    public void loadAnalysisData(String requestTag, ArrayList<ObjectiveQuestionIdEntity> questionList) {
        // Set before the lookup because, when every id is already in the database, initData runs
        // synchronously inside selectInDataBase and reads this flag.
        isAnalysis = true;
        this.questionList = questionList;
        // A null or empty list gets a fixed error text, and no database or network work is done.
        if (questionList != null && questionList.size() > 0) {
            questionIds = new ArrayList<>();
            for (int i = 0; i < this.questionList.size(); i++) {
                questionIds.add(this.questionList.get(i).getQuestionId());
            }
            selectInDataBase(questionIds);
        } else {
            loadedListener.onError("解析数据异常");
        }
    }

    /**
     * 加载NBZT数据
     *
     * @param requestTag 请求标记
     * @param exerciseId 练习id
     * @param year       year
     */
    @Override
    public void loadNBZTData(String requestTag, String exerciseId, String year) {
        RequestObjectiveNbztEntity entity = new RequestObjectiveNbztEntity();
        entity.setExerciseId(exerciseId);
        entity.setYear(year);
        final Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> nbzt = RetrofitService.getInstance(context).getObjectiveNbztQuestionIds(entity);
        // The hash is captured as final so both callbacks can remove the same key later, even if
        // the field state has changed by then.
        final int hash = nbzt.hashCode();
        sparseArray.put(hash, nbzt);
        nbzt.enqueue(new Callback<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> call, Response<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> response) {
                // Removing first means the call leaves the pending set on every branch below,
                // success or error.
                sparseArray.remove(hash);
                // Retrofit gives a null body for non-2xx responses, so that case falls to the
                // generic common_error_msg.
                TkBaseResultEntity<ObjectiveNbztQuestionIdEntity> body = response.body();
                if (body != null) {
                    if (CommonUtils.isSuccess(body.getResultCode())) {
                        ObjectiveNbztQuestionIdEntity resultObject = body.getData();
                        // A success code with no data object or an empty question list is still
                        // reported as an error, using the server's resultMsg.
                        questionList = resultObject != null ? resultObject.getQuestions() : null;
                        if (questionList != null && questionList.size() > 0) {
                            questionIds = new ArrayList<>();
                            for (int i = 0; i < questionList.size(); i++) {
                                questionIds.add(questionList.get(i).getQuestionId());
                            }
                            // Ids are collected in list order, e.g. entries [q1, q2] give
                            // questionIds [q1, q2], before the local lookup.
                            selectInDataBase(questionIds);
                        } else {
                            loadedListener.onError(body.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(body.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> call, Throwable t) {
                sparseArray.remove(hash);
                // Cancellation comes from cancelAll; the listener gets nothing, so a closed screen
                // is not sent an error.
                if (call.isCanceled()) {
                    // 请求已取消，不回调错误
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });
    }

    /**
     * 按年份、题型、法律和章节加载题目数据
     *
     * @param requestTag 请求标记
     * @param years      年份
     * @param qtype      题型
     * @param lawId      法律id
     * @param chapterId  章节id
     */
    @Override
    public void loadZTSSData(String requestTag, String years, String qtype, String lawId, String chapterId) {
        RequestObjectiveZtssEntity entity = new RequestObjectiveZtssEntity();
        entity.setYears(years);
        entity.setQtype(qtype);
        entity.setLawId(lawId);
        entity.setChapter(chapterId);
        // This endpoint returns the id-entry list directly, not wrapped in an object with
        // getQuestions.
        Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call = RetrofitService.getInstance(context).getObjectiveZtssQuestionIds(entity);
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> entity = response.body();
                if (entity != null) {
                    if (CommonUtils.isSuccess(entity.getResultCode())) {
                        questionList = entity.getData();
                        if (questionList != null && questionList.size() > 0) {
                            questionIds = new ArrayList<>();
                            for (int i = 0; i < questionList.size(); i++) {
                                questionIds.add(questionList.get(i).getQuestionId());
                            }
                            selectInDataBase(questionIds);
                        } else {
                            loadedListener.onError(entity.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(entity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (call.isCanceled()) {
                    // 请求已取消，不回调错误
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });
    }

    /**
     * 加载ZJMC数据
     *
     * @param requestTag 请求标记
     * @param isContinue 是否继续做
     * @param requestRaw 请求参数
     * @param cache      缓存json
     */
    @Override
    public void loadZJMCData(String requestTag, boolean isContinue, String requestRaw, String cache) {
        if (isContinue) {
            // Continue mode rebuilds the list from the cached JSON instead of the network, so no
            // call is registered and the lookup starts synchronously here.
            ObjectiveNbztQuestionIdEntity entity = GsonUtils.getResultObject(cache, ObjectiveNbztQuestionIdEntity.class);
            questionList = entity.getQuestions();
            if (questionList != null && questionList.size() > 0) {
                questionIds = new ArrayList<>();
                for (int i = 0; i < questionList.size(); i++) {
                    questionIds.add(questionList.get(i).getQuestionId());
                }
                selectInDataBase(questionIds);
            } else {
                loadedListener.onError("解析历史数据错误");
            }
        } else {
            // The raw request string is passed as-is to the endpoint; the response shape is the
            // same as the NBZT one.
            Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> zjmc = RetrofitService.getInstance(context).getObjectiveZjmcQuestionIds(requestRaw);
            final int hash = zjmc.hashCode();
            sparseArray.put(hash, zjmc);
            zjmc.enqueue(new Callback<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>>() {
                @Override
                public void onResponse(Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> call, Response<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> response) {
                    sparseArray.remove(hash);
                    TkBaseResultEntity<ObjectiveNbztQuestionIdEntity> body = response.body();
                    if (body != null) {
                        if (CommonUtils.isSuccess(body.getResultCode())) {
                            ObjectiveNbztQuestionIdEntity resultObject = body.getData();
                            questionList = resultObject != null ? resultObject.getQuestions() : null;
                            if (questionList != null && questionList.size() > 0) {
                                questionIds = new ArrayList<>();
                                for (int i = 0; i < questionList.size(); i++) {
                                    questionIds.add(questionList.get(i).getQuestionId());
                                }
                                selectInDataBase(questionIds);
                            } else {
                                loadedListener.onError(body.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(body.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> call, Throwable t) {
                    sparseArray.remove(hash);
                    if (call.isCanceled()) {
                        // 请求已取消，不回调错误
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                }
            });
        }
    }

    /**
     * 加载模考数据
     *
     * @param requestTag 请求标记
     * @param isContinue 是否继续做
     * @param requestRaw 请求参数
     * @param cache      缓存
     */
    @Override
    public void loadZJMKData(String requestTag, boolean isContinue, String requestRaw, String cache) {
        if (isContinue) {
            // The cache for this mode is parsed as the VIP entity type, whose getQuestions yields
            // the same id entries.
            ObjectiveVipNbztQuestionIdEntity entity = GsonUtils.getResultObject(cache, ObjectiveVipNbztQuestionIdEntity.class);
            questionList = entity.getQuestions();
            if (questionList != null && questionList.size() > 0) {
                questionIds = new ArrayList<>();
                for (int i = 0; i < questionList.size(); i++) {
                    questionIds.add(questionList.get(i).getQuestionId());
                }
                selectInDataBase(questionIds);
            } else {
                loadedListener.onError("解析历史数据错误");
            }
        } else {
            Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> mockKgVipIds = RetrofitService.getInstance(context).getMockKgVipIds(requestRaw);
            final int hash = mockKgVipIds.hashCode();
            sparseArray.put(hash, mockKgVipIds);
            mockKgVipIds.enqueue(new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
                @Override
                public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                    sparseArray.remove(hash);
                    TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> body = response.body();
                    if (body != null) {
                        if (CommonUtils.isSuccess(body.getResultCode())) {
                            questionList = body.getData();
                            if (questionList != null && questionList.size() > 0) {
                                questionIds = new ArrayList<>();
                                for (int i = 0; i < questionList.size(); i++) {
                                    //mockKgVip接口返回不一致 所以这里做处理
                                    questionList.get(i).setQuestionId(questionList.get(i).getId());
                                    // The id is written into the questionList entries themselves,
                                    // so initData later matches on the same value that was sent to
                                    // the database and the network.
                                    questionIds.add(questionList.get(i).getQuestionId());
                                }
                                selectInDataBase(questionIds);
                            } else {
                                loadedListener.onError(body.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(body.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Throwable t) {
                    sparseArray.remove(hash);
                    if (call.isCanceled()) {
                        // 请求已取消，不回调错误
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                }
            });
        }

    }

    /**
     * 加载任务卡数据
     *
     * @param requestTag 请求标记
     * @param isContinue 是否继续做
     * @param requestRaw 请求参数
     * @param cache      缓存
     */
    @Override
    public void loadTaskCardData(String requestTag, boolean isContinue, String requestRaw, String cache) {
        if (isContinue) {
            // The task-card cache is parsed as TaskCardObjectiveQuestionIdEntity.
            TaskCardObjectiveQuestionIdEntity entity = GsonUtils.getResultObject(cache, TaskCardObjectiveQuestionIdEntity.class);
            questionList = entity.getQuestions();
            if (questionList != null && questionList.size() > 0) {
                questionIds = new ArrayList<>();
                for (int i = 0; i < questionList.size(); i++) {
                    questionIds.add(questionList.get(i).getQuestionId());
                }
                selectInDataBase(questionIds);
            } else {
                loadedListener.onError("解析历史数据错误");
            }
        } else {
            Call<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> taskCardIds = RetrofitService.getInstance(context).getTaskCardIds(requestRaw);
            final int hash = taskCardIds.hashCode();
            sparseArray.put(hash, taskCardIds);
            taskCardIds.enqueue(new Callback<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>>() {
                @Override
                public void onResponse(Call<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> call, Response<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> response) {
                    sparseArray.remove(hash);
                    TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity> body = response.body();
                    if (body != null) {
                        if (CommonUtils.isSuccess(body.getResultCode())) {
                            TaskCardObjectiveQuestionIdEntity resultObject = body.getData();
                            // Unlike the NBZT and ZJMC paths, a null data object is handled as its
                            // own branch, reporting the server message.
                            if (resultObject != null) {
                                questionList = resultObject.getQuestions();
                                if (questionList != null && questionList.size() > 0) {
                                    questionIds = new ArrayList<>();
                                    for (int i = 0; i < questionList.size(); i++) {
                                        questionIds.add(questionList.get(i).getQuestionId());
                                    }
                                    selectInDataBase(questionIds);
                                } else {
                                    loadedListener.onError(body.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(body.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(body.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> call, Throwable t) {
                    sparseArray.remove(hash);
                    if (call.isCanceled()) {
                        // 请求已取消，不回调错误
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                }
            });
        }
    }

    /**
     * 按章节加载CTB题目数据
     *
     * @param requestTag 请求标记
     * @param chapterId  章节id
     */
    @Override
    public void loadCTBData(String requestTag, String chapterId) {
        RequestCtbQuestionEntity entity = new RequestCtbQuestionEntity();
        entity.setChapterId(chapterId);
        // Only the chapter id is sent; the response is a plain list of id entries.
        Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call = RetrofitService.getInstance(context).getCtbIds(entity);
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> body = response.body();
                if (body != null) {
                    if (CommonUtils.isSuccess(body.getResultCode())) {
                        questionList = body.getData();
                        if (questionList != null && questionList.size() > 0) {
                            questionIds = new ArrayList<>();
                            for (int i = 0; i < questionList.size(); i++) {
                                questionIds.add(questionList.get(i).getQuestionId());
                            }
                            selectInDataBase(questionIds);
                        } else {
                            loadedListener.onError(body.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(body.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (call.isCanceled()) {
                    // 请求已取消，不回调错误
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });
    }

    /**
     * 加载题目详情的通用方法
     */

    private void selectInDataBase(ArrayList<String> questionIds) {
        // Example: questionIds [a, b, c] with database rows for a and c gives locaQuestionList [a,
        // c] and a remaining list [b], so getQuestions([b]) fetches only b. If all three are
        // found, getQuestions(null) builds the result at once; if none are found, all ids are
        // fetched.
        List<DBObjectiveQuestionEntity> objectiveQuestionList = ObjectiveDao.getObjectiveQuestionList(questionIds);
        // Clearing here keeps records from an earlier load out of this result.
        locaQuestionList.clear();
        if (objectiveQuestionList.size() > 0) {
            locaQuestionList.addAll(objectiveQuestionList);
            //从原questionId中 取出locaQuestionList的id，剩余的就是还需要联网获取的部分
            ArrayList<String> cloneQuestionIds = new ArrayList<>(this.questionIds);
            Iterator<String> it = cloneQuestionIds.iterator();
            // An id is dropped when any local record has an equal id; the cost is ids times local
            // records.
            while (it.hasNext()) {
                String s = it.next();
                for (int j = 0; j < locaQuestionList.size(); j++) {
                    if (TextUtils.equals(s, locaQuestionList.get(j).getId())) {
                        it.remove();
                    }
                }
            }
            // An empty remainder becomes null, which getQuestions treats as nothing left to fetch.
            if (cloneQuestionIds.size() == 0) {
                getQuestions(null);
            } else {
                getQuestions(cloneQuestionIds);
            }
        } else {
            // No local rows at all, so the full id list goes to the network.
            getQuestions(questionIds);
        }
    }

    /**
     * 加载题目详情的通用方法 网络请求
     * 从原questionId中 取出locaQuestionList的id，剩余的就是还需要联网获取的部分
     *
     * @param cloneQuestionIds ids
     */

    private void getQuestions(ArrayList<String> cloneQuestionIds) {
        // The null path makes no request and delivers the result synchronously from the local
        // records.
        if (cloneQuestionIds == null) {
            initData(null);
        } else {
            RequestObjectiveQuestionDetailEntity questionEntity = new RequestObjectiveQuestionDetailEntity();
            questionEntity.setIds(cloneQuestionIds);
            // The request carries only the ids that were missing locally.
            Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> call = RetrofitService.getInstance(context).getObjectiveQuestionsByIds(questionEntity);
            final int hash = call.hashCode();
            sparseArray.put(hash, call);
            call.enqueue(new Callback<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>>() {
                @Override
                public void onResponse(Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> call, Response<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> response) {
                    sparseArray.remove(hash);
                    TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> body = response.body();
                    if (body != null) {
                        if (CommonUtils.isSuccess(body.getResultCode())) {
                            final ArrayList<DBObjectiveQuestionEntity> data = body.getData();
                            if (data != null) {
                                // Saving runs on a new thread so the database writes don't hold up
                                // the callback; initData goes on with the same objects without
                                // waiting for the saves.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).save();
                                        }
                                    }
                                }).start();
                                // If cancelAll ran after the response arrived, no result is
                                // delivered, but the fetched records are still saved.
                                if (!call.isCanceled()) {
                                    initData(data);
                                }
                            } else {
                                loadedListener.onError(body.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(body.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> call, Throwable t) {
                    sparseArray.remove(hash);
                    if (call.isCanceled()) {
                        // 请求已取消，不回调错误
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                }
            });
        }
    }

    /**
     * Example: questionList [a, b, c], local [a, c] plus fetched [b] gives a pool [a, c, b], and
     * the loop yields [a, b, c]. An id with no record is skipped, so the result can be shorter
     * than questionList.
     */
    private void initData(ArrayList<DBObjectiveQuestionEntity> data) {
        if (data != null) {
            locaQuestionList.addAll(data);
        }
        ArrayList<DBObjectiveQuestionEntity> list = new ArrayList<>();
        DBObjectiveQuestionEntity localQuestion;
        ObjectiveQuestionIdEntity question;
        // The outer loop follows questionList, so the output order is the server or cache order,
        // not the database or fetch order.
        for (int i = 0; i < questionList.size(); i++) {
            question = questionList.get(i);
            String isCollected = question.getIsCollected();
            String questionId = question.getQuestionId();
            //按题目顺序找到对应的本地题目
            for (int j = 0; j < locaQuestionList.size(); j++) {
                localQuestion = locaQuestionList.get(j);
                if (TextUtils.equals(questionId, localQuestion.getId())) {
                    // Only the exact string "true" marks a record collected; null or any other
                    // value sets it to false.
                    if (TextUtils.equals(isCollected, "true")) {
                        localQuestion.setCollection(true);
                    } else {
                        localQuestion.setCollection(false);
                    }
                    if (isAnalysis) {
                        localQuestion.setUserAnswer(question.getUserAnswer());
                    }
                    list.add(localQuestion);
                    // The search stops at the first match; an id listed twice in questionList adds
                    // the same record object twice, and the later entry's flags win.
                    break;
                }
            }
        }
        // A fresh result entity carrying only the data list is sent with code 0.
        TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> entity = new TkBaseResultEntity<>();
        entity.setData(list);
        loadedListener.onSuccess(0, entity);
    }

    /**
     * 加载收藏数据
     *
     * @param requestTag       请求标记
     * @param requestParamsRaw 请求参数
     */
    @Override
    public void loadCollectionData(String requestTag, String requestParamsRaw) {
        // The raw parameter string is parsed as JSON into the request entity before the call.
        RequestCollectionEntity entity = GsonUtils.getResultObject(requestParamsRaw, RequestCollectionEntity.class);
        Call<TkBaseResultEntity<ArrayList<String>>> call = RetrofitService.getInstance(context).getCollectionQuestioIds(entity);
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call, Response<TkBaseResultEntity<ArrayList<String>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<String>> body = response.body();
                if (body != null) {
                    if (CommonUtils.isSuccess(body.getResultCode())) {
                        ArrayList<String> data = body.getData();
                        if (data != null && data.size() > 0) {
                            // The server returns bare ids, so a minimal entry is built for each,
                            // giving initData a list to order by.
                            questionIds = data;
                            questionList = new ArrayList<>();
                            for (int i = 0; i < questionIds.size(); i++) {
                                ObjectiveQuestionIdEntity questionIdEntity = new ObjectiveQuestionIdEntity();
                                questionIdEntity.setQuestionId(questionIds.get(i));
                                // Every entry is marked collected, so initData flags each returned
                                // record as collected.
                                questionIdEntity.setIsCollected("true");
                                questionList.add(questionIdEntity);
                            }
                            selectInDataBase(questionIds);
                        } else {
                            loadedListener.onError(body.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(body.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (call.isCanceled()) {
                    // 请求已取消，不回调错误
                } else {
                    // A network failure on this path is reported with the net_error string.
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }
        });
    }

    /**
     * 加载笔记数据
     *
     * @param requestTag       请求标记
     * @param requestParamsRaw 请求参数
     */
    @Override
    public void loadNotesData(String requestTag, String requestParamsRaw) {
        // This call is registered in sparseArray so cancelAll() can cancel it.
        Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call = RetrofitService.getInstance(context).loadNotesData(requestParamsRaw);
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<NotesRequestEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call, Response<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<NotesRequestEntity>> body = response.body();
                if (body != null) {
                    if (CommonUtils.isSuccess(body.getResultCode())) {
                        ArrayList<NotesRequestEntity> data = body.getData();
                        if (data != null && data.size() > 0) {
                            ArrayList<String> idList = new ArrayList<>();
                            for (NotesRequestEntity notesRequestEntity : data) {
                                // The note entries' getTId values become the question ids, in the
                                // order the server returned them.
                                idList.add(notesRequestEntity.getTId());
                            }
                            questionIds = idList;
                            questionList = new ArrayList<>();
                            for (int i = 0; i < questionIds.size(); i++) {
                                ObjectiveQuestionIdEntity questionIdEntity = new ObjectiveQuestionIdEntity();
                                questionIdEntity.setQuestionId(questionIds.get(i));
                                // These entries are also marked "true", so initData flags each
                                // noted question as collected.
                                questionIdEntity.setIsCollected("true");
                                questionList.add(questionIdEntity);
                            }
                            selectInDataBase(questionIds);
                        } else {
                            loadedListener.onError(body.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(body.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (call.isCanceled()) {
                    // 请求已取消，不回调错误
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }
        });
    }

    @Override
    public void loadSearchData(String requestTag, String requestParamsRaw) {
        // A single id entry is parsed from the JSON; its isCollected and userAnswer values feed
        // initData as for any other list.
        ObjectiveQuestionIdEntity objectiveQuestionIdEntity = GsonUtils.getResultObject(requestParamsRaw, ObjectiveQuestionIdEntity.class);
        questionList = new ArrayList<>();
        questionList.add(objectiveQuestionIdEntity);
        questionIds = new ArrayList<>();
        questionIds.add(objectiveQuestionIdEntity.getQuestionId());
        // No request is made for the id list; getQuestions may still enqueue a detail fetch if the
        // record is not stored locally.
        selectInDataBase(questionIds);
    }

    @Override
    public void deleteErrorQuestion(String requestTag, String requestParamsRaw) {

    }

    @Override
    public void cancelAll() {
        // Each pending call is cancelled; its onFailure then sees isCanceled and stays silent, and
        // the detail-response path checks isCanceled before calling initData.
        for (int i = 0; i < sparseArray.size(); i++) {
            Call call = sparseArray.valueAt(i);
            call.cancel();
        }
        // Clearing after the loop empties the set at once; later removals by the callbacks of
        // these keys find nothing and change nothing.
        sparseArray.clear();
    }
}
