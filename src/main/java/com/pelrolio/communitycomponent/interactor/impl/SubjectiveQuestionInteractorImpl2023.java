/*
 * Fetches an ordered list of question ids from one of several server endpoints, resolves each id
 * to a full question from the SubjectiveDao cache or a by-id request, and reports results through
 * one BaseMultiLoadedListener. The first argument to onSuccess marks the kind of result: 0 for the
 * ordered question list, 1 for an analysis report, 2 for a submit result, 3 for the status list
 * and 4 for ad data. Every id-loading entry point sets questionList and questionIds, then calls
 * selectInDataBase, which calls getQuestions, which calls initData, which calls showMeansStatus.
 * Because these fields live on the instance and are read inside asynchronous callbacks, run one
 * load at a time per instance.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.utils.DailyExercisesUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.db.SubjectiveDao;
import com.pelrolio.communitycomponent.dbEntity.DBSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.MeansStatusEntity;
import com.pelrolio.communitycomponent.entity.NotesRequestEntity;
import com.pelrolio.communitycomponent.entity.QuestionAdEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity;
import com.pelrolio.communitycomponent.entity.RequestHdMkAdEntity;
import com.pelrolio.communitycomponent.entity.RequestMeanStatusEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.VipSubjectiveQuestionEntry;
import com.pelrolio.communitycomponent.interactor.SubjectiveQuestionInteractor2023;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectiveQuestionInteractorImpl2023 implements SubjectiveQuestionInteractor2023 {

    /**
     * Receives every outcome. Failures go to onError with either a server message or a local
     * string resource, and successes go to onSuccess with the integer code of the request.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener;
    private Context context;
    /**
     * Ordered id entries, each with its collection flag. initData walks this list to decide the
     * order and the collection state of the questions delivered under code 0, so it must be set
     * before selectInDataBase runs.
     */
    private ArrayList<SubjectiveQuestionIdEntity> questionList;
    /**
     * Ids handed to the cache lookup. showMeansStatus later sends this same list in its status
     * request, and loadAnalysisData rebuilds it from the report.
     */
    private ArrayList<String> questionIds;
    /**
     * Parsed questions from the cache plus those fetched from the server. initData searches it by
     * id.
     */
    private ArrayList<SubjectiveQuestionEntity> localQuestionList = new ArrayList<>();
    public SubjectiveQuestionInteractorImpl2023(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    /**
     * The from value picks which filters go into the id request. "NBZT" sends qType and year,
     * "ZTSS_ZT" adds tag1 as law, "ZTSS_MNT" sends qType and chapter, "ZTSS_ZX" sends chapter plus
     * law, and "HD_MK" sends qType and volumeId. Any other value sends an empty request entity.
     */
    @Override
    public void loadQuestionData(String tag, String from, String qType, String year, String tag1, String chapter,String volumeId) {
        RequestSubjectiveQuestionEntity entity = new RequestSubjectiveQuestionEntity();
        if (TextUtils.equals(from, "NBZT")) {
            entity.setQtype(qType);
            entity.setYear(year);
        } else if (TextUtils.equals(from, "ZTSS_ZT")) {
            entity.setQtype(qType);
            entity.setYear(year);
            entity.setLaw(tag1);
        } else if (TextUtils.equals(from, "ZTSS_MNT")) {
            entity.setQtype(qType);
            entity.setChapter(chapter);
        } else if (TextUtils.equals(from, "ZTSS_ZX")) {
            entity.setQtype(qType);
            entity.setChapter(chapter);
            entity.setLaw(tag1);
        }else if (TextUtils.equals(from,"HD_MK")){
            entity.setQtype(qType);
            entity.setVolumeId(volumeId);
        }
        RetrofitService.getInstance(context)
                .getSubjectiveQuestionIds(entity)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> response) {
                        // Retrofit gives a null body for a non-2xx HTTP response, and that case
                        // falls through to the generic common_error_msg.
                        TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>> entity = response.body();
                        if (entity != null) {
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                // The server list is used directly, so its order and isCol flags
                                // decide the order and collection state that initData produces.
                                questionList = entity.getData();
                                if (questionList != null && questionList.size() > 0) {
                                    questionIds = new ArrayList<>();
                                    for (int i = 0; i < questionList.size(); i++) {
                                        questionIds.add(questionList.get(i).getId());
                                    }
                                    selectInDataBase(questionIds);
                                } else {
                                    // A success code with no ids is still reported as an error
                                    // carrying the server message, so code 0 is not sent.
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
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call,
                                          Throwable t) {
                        // Reached only when the request itself fails, for example on a network
                        // error, as opposed to a server error code.
                        loadedListener.onError(context.getResources().getString(R.string.internet_code));
                    }
                });

    }

    /**
     * Resolves the questions behind the user's notes. requestDataJson is passed through unchanged
     * as the request body.
     */
    @Override
    public void loadNotesData(String tag, String requestDataJson) {
        RetrofitService.getInstance(context)
                .loadNotesData(requestDataJson)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<NotesRequestEntity>>>() {
                    @Override
                    public void onResponse(
                            Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call,
                            Response<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> response) {
                        TkBaseResultEntity<ArrayList<NotesRequestEntity>> entity = response.body();
                        if (entity != null) {
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                ArrayList<NotesRequestEntity> list = entity.getData();
                                if (list != null && list.size() > 0) {
                                    questionList = new ArrayList<>();
                                    questionIds = new ArrayList<>();
                                    // Each note becomes an id entity carrying its TId and ISCOL,
                                    // so the order of the notes and each note's own collection
                                    // flag carry through to initData.
                                    for (NotesRequestEntity e : list) {
                                        //把问题Id筛选出来，并调用本地数据库将数据取出
                                        SubjectiveQuestionIdEntity idEntity = new SubjectiveQuestionIdEntity();
                                        idEntity.setId(e.getTId());
                                        idEntity.setIsCol(e.getISCOL());
                                        questionList.add(idEntity);
                                        questionIds.add(e.getTId());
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
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call,
                                          Throwable t) {
                        loadedListener.onError(context.getResources().getString(R.string.internet_code));
                    }
                });
    }

    /**
     * The request JSON is parsed into a RequestCollectionEntity before sending. The server answers
     * with bare id strings rather than entities.
     */
    @Override
    public void loadCollectionData(String tag, String requestDataJson) {
        RequestCollectionEntity requestEntity = (RequestCollectionEntity) GsonUtils.getResultObject(requestDataJson, RequestCollectionEntity.class);
        RetrofitService.getInstance(context)
                .getCollectionQuestioIds(requestEntity)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<String>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call,
                                           Response<TkBaseResultEntity<ArrayList<String>>> response) {
                        TkBaseResultEntity<ArrayList<String>> entity = response.body();
                        if (entity != null) {
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                ArrayList<String> list = entity.getData();
                                if (list != null && list.size() > 0) {
                                    // questionIds refers to the same list object as the response
                                    // data, and questionList is rebuilt from it in the same order.
                                    questionIds = list;
                                    questionList = new ArrayList<>();
                                    for (int i = 0; i < questionIds.size(); i++) {
                                        SubjectiveQuestionIdEntity idEntity = new SubjectiveQuestionIdEntity();
                                        idEntity.setId(questionIds.get(i));
                                        // All ids here come from the collection endpoint, so each
                                        // is marked as collected with "1", the value that initData
                                        // tests for.
                                        idEntity.setIsCol("1");
                                        questionList.add(idEntity);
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
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call,
                                          Throwable t) {
                        // This failure path uses the net_error string, whereas the other loaders
                        // use internet_code.
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    /**
     * No id request is made here. One id entity parsed from resultJson becomes the whole list, and
     * its isCol value decides the collection flag of the single question.
     */
    @Override
    public void loadSearchData(String tag, String resultJson) {
        SubjectiveQuestionIdEntity searchEntity = (SubjectiveQuestionIdEntity) GsonUtils
                .getResultObject(resultJson, SubjectiveQuestionIdEntity.class);
        questionList = new ArrayList<>();
        questionList.add(searchEntity);
        questionIds = new ArrayList<>();
        questionIds.add(searchEntity.getId());
        selectInDataBase(questionIds);
    }

    /**
     * The VIP entry is serialized to JSON as the request body. The response is handled the same
     * way as in loadQuestionData.
     */
    @Override
    public void loadVipData(String tag, VipSubjectiveQuestionEntry vipEntity) {
        RetrofitService.getInstance(context)
                .getTaskCardSubmitTestPaper(GsonUtils.getJson(vipEntity))
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>>() {
                    @Override
                    public void onResponse(
                            Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call,
                            Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> response) {
                        TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>> entity = response.body();
                        if (entity != null) {
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                questionList = entity.getData();
                                if (questionList != null && questionList.size() > 0) {
                                    questionIds = new ArrayList<>();
                                    for (int i = 0; i < questionList.size(); i++) {
                                        questionIds.add(questionList.get(i).getId());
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
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call,
                                          Throwable t) {
                        loadedListener.onError(context.getResources().getString(R.string.internet_code));
                    }
                });
    }

    /**
     * 从数据库查询该问题列表是否之前存过
     */
    private void selectInDataBase(ArrayList<String> questionIds) {
        // Each cached row holds a question as JSON in dataJson, and every row is parsed back into
        // a SubjectiveQuestionEntity.
        List<DBSubjectiveQuestionEntity> dbList = SubjectiveDao.getSubjectiveQuestionList(questionIds);
        if (dbList != null && dbList.size() > 0) {
            //查询到本地有数据，先解析本地数据，再请求本地没有的问题
            localQuestionList.clear();
            for (int i = 0; i < dbList.size(); i++) {
                SubjectiveQuestionEntity questionEntity =
                        (SubjectiveQuestionEntity) GsonUtils.getResultObject(dbList.get(i).getDataJson(),
                                SubjectiveQuestionEntity.class);
                localQuestionList.add(questionEntity);

            }
            //筛选出数据库中没有的问题id
            ArrayList<String> temQuestionIds = new ArrayList<>(questionIds);
            for (Iterator<String> it = temQuestionIds.iterator(); it.hasNext(); ) {
                String id = it.next();
                for (int i = 0; i < localQuestionList.size(); i++) {
                    if (TextUtils.equals(id, localQuestionList.get(i).getId())) {
                        it.remove();
                    }
                }
            }
            // When every id is cached, the list becomes null, so getQuestions skips the network
            // and goes straight to initData.
            if (temQuestionIds.size() == 0) {
                getQuestions(null);
            } else {
                getQuestions(temQuestionIds);
            }
        } else {
            // With no cache rows, every id is requested from the server.
            getQuestions(questionIds);
        }
    }

    /**
     * A null argument means nothing remains to fetch. selectInDataBase never passes an empty list,
     * because it turns that case into null.
     */
    private void getQuestions(ArrayList<String> questionIds) {
        if (questionIds == null) {
            initData(null);
        } else {
            RequestSubjectiveQuestionEntity entity =
                    new RequestSubjectiveQuestionEntity();
            entity.setId(questionIds);
            RetrofitService.getInstance(context)
                    .getSubjectiveQuestionsByIds(entity)
                    .enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>>() {
                        @Override
                        public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call,
                                               Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> response) {
                            TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>> entity = response.body();
                            if (entity != null) {
                                if (CommonUtils.isSuccess(entity.getResultCode())) {
                                    ArrayList<SubjectiveQuestionEntity> requestQuestionList = entity.getData();
                                    if (requestQuestionList != null && requestQuestionList.size() > 0) {
                                        //获取问题列表，保存入数据库
                                        for (int i = 0; i < requestQuestionList.size(); i++) {
                                            // Each fetched question is stored as JSON under its
                                            // own id, so a later load of the same id is served
                                            // from the cache instead of the server.
                                            DBSubjectiveQuestionEntity dbEntity = new DBSubjectiveQuestionEntity();
                                            dbEntity.setId(requestQuestionList.get(i).getId());
                                            String json = GsonUtils.getJson(requestQuestionList.get(i));
                                            dbEntity.setDataJson(json);
                                            dbEntity.save();
                                        }
                                    }
                                    // initData runs for any successful result. It
                                    // is what delivers code 0 and starts the status request.
                                    initData(requestQuestionList);
                                } else {
                                    // A server error code stops the chain here: code 0 is not
                                    // delivered and no status request is made.
                                    loadedListener.onError(entity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call,
                                              Throwable t) {
                            loadedListener.onError(context.getResources().getString(R.string.internet_code));
                        }
                    });
        }
    }

    /**
     * @param requestQuestionList 请求获取的问题，可为空
     */
    private void initData(ArrayList<SubjectiveQuestionEntity> requestQuestionList) {
        // A null argument is the all-cached case. Otherwise the fetched questions are appended
        // after the cached ones, so the search below covers both sets.
        if (requestQuestionList != null) {
            //数据库已有和请求到的全部问题
            localQuestionList.addAll(requestQuestionList);
        }
        ArrayList<SubjectiveQuestionEntity> questions = new ArrayList<>();


        // The outer loop over questionList sets the output order, and the inner loop takes the
        // first question with a matching id. An id with no matching question is left out. For
        // example, questionList [b (isCol "1"), a (isCol "0")] with local [a, b] gives [b
        // collected, a not collected].
        for (int i = 0; i < questionList.size(); i++) {
            SubjectiveQuestionIdEntity questionIdEntity = questionList.get(i);
            String isCol = questionIdEntity.getIsCol();
            String mTId = questionIdEntity.getId();
            for (int j = 0; j < localQuestionList.size(); j++) {
                SubjectiveQuestionEntity entity = localQuestionList.get(j);
                //按id列表的顺序取出要展示的问题
                if (TextUtils.equals(mTId, entity.getId())) {
                    // Only the exact string "1" marks a question as collected. A null or any other
                    // value clears the flag.
                    if (TextUtils.equals(isCol, "1")) {
                        entity.setCollection(true);
                    } else {
                        entity.setCollection(false);
                    }
                    questions.add(entity);
                    break;
                }
            }
        }
        // Only the data field is set on this result entity, with the questions in questionList
        // order.
        TkBaseResultEntity resultEntity = new TkBaseResultEntity();
        resultEntity.setData(questions);
        // Code 0 is delivered before the status request starts, so the listener receives the
        // questions ahead of code 3.
        loadedListener.onSuccess(0, resultEntity);
        showMeansStatus();
    }

    /**
     * isVip selects the VIP or the regular report endpoint, and uuid identifies the report to
     * load.
     */
    @Override
    public void loadAnalysisData(String tag, boolean isVip, String uuid) {
        RequestSubjectiveQuestionEntity entity =
                new RequestSubjectiveQuestionEntity();
        entity.setUuid(uuid);
        Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call;
        if (isVip) {
            call = RetrofitService.getInstance(context)
                    .getVipSubjectiveAnswerReportList(entity);
        } else {
            call = RetrofitService.getInstance(context)
                    .getSubjectiveAnswerReportList(entity);
        }
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>>() {

            @Override
            public void onResponse(
                    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call,
                    Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> response) {
                TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>> entity = response.body();
                if (entity != null) {
                    if (CommonUtils.isSuccess(entity.getResultCode())) {
                        // The report is delivered as code 1 first. Then questionIds is rebuilt
                        // from the report's question ids, so showMeansStatus asks about exactly
                        // these questions.
                        loadedListener.onSuccess(1, entity);
                        //共用方法获取状态时，需要id列表，同时存入材料id
                        questionIds = new ArrayList<>();
                        for (int i = 0; i < entity.getData().size(); i++) {

                            questionIds.add(entity.getData().get(i).getId());
                        }
                        showMeansStatus();
                    } else {
                        loadedListener.onError(entity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call,
                                  Throwable t) {
                loadedListener.onError(context.getResources().getString(R.string.internet_code));
            }
        });
    }

    /**
     * DailyExercisesUtil.post runs before the request is sent, so it runs whatever the submit
     * outcome.
     */
    @Override
    public void submit(String tag, String from, RequestSubjectiveSubmitEntity
            submitEntity) {
        DailyExercisesUtil.post(context);
        Call<TkBaseResultEntity<SubjectiveQuestionEntity>> call;
        // "CARD_MULTIPLE" goes to the VIP submit endpoint, "HD_MK" to its own endpoint, and every
        // other from value, null included, goes to the regular one.
        if (TextUtils.equals(from, "CARD_MULTIPLE")) {
            call = RetrofitService.getInstance(context)
                    .submitSubjectiveVip2023(GsonUtils.getJson(submitEntity));
        } else if (TextUtils.equals(from, "HD_MK")) {
            call = RetrofitService.getInstance(context)
                    .submitSubjectiveHdMk2023(GsonUtils.getJson(submitEntity));
        } else {
            call = RetrofitService.getInstance(context)
                    .submitSubjective2023(GsonUtils.getJson(submitEntity));
        }
        call.enqueue(new Callback<TkBaseResultEntity<SubjectiveQuestionEntity>>() {
            @Override
            public void onResponse(
                    Call<TkBaseResultEntity<SubjectiveQuestionEntity>> call,
                    Response<TkBaseResultEntity<SubjectiveQuestionEntity>> response) {
                TkBaseResultEntity<SubjectiveQuestionEntity> entity = response.body();
                if (entity != null) {
                    // A null body, an error code and a transport failure all give the same fixed
                    // submit-failure message, so the listener cannot tell them apart.
                    if (CommonUtils.isSuccess(entity.getResultCode())) {
                        loadedListener.onSuccess(2, entity);
                    } else {
                        loadedListener.onError("提交失败，请稍后重试");
                    }
                } else {
                    loadedListener.onError("提交失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<SubjectiveQuestionEntity>> call,
                                  Throwable t) {
                loadedListener.onError("提交失败，请稍后重试");
            }
        });
    }

    @Override
    public void loadHdMkAd(String tag, String data) {
        // The request is built from the constant "1" and the caller's data, then serialized to
        // JSON.
        RequestHdMkAdEntity entity = new RequestHdMkAdEntity("1",data);
        RetrofitService.getInstance(context)
                .getAdData(GsonUtils.getJson(entity))
                .enqueue(new Callback<TkBaseResultEntity<QuestionAdEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<QuestionAdEntity>> call,
                                           Response<TkBaseResultEntity<QuestionAdEntity>> response) {
                        TkBaseResultEntity<QuestionAdEntity> entity = response.body();
                        if (entity != null) {
                            // Only a successful response reaches the listener, under code 4. A
                            // null body, an error code or a failure produces no callback at all.
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                loadedListener.onSuccess(4, entity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<QuestionAdEntity>> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends whatever questionIds the most recent load left behind, so it must run after that load
     * has set the field.
     */
    private void showMeansStatus() {
        RequestMeanStatusEntity entity = new RequestMeanStatusEntity();
        entity.setIdList(questionIds);
        RetrofitService.getInstance(context)
                .getMeansStatus(GsonUtils.getJson(entity))
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<MeansStatusEntity>>>() {
                    @Override
                    public void onResponse(
                            Call<TkBaseResultEntity<ArrayList<MeansStatusEntity>>> call,
                            Response<TkBaseResultEntity<ArrayList<MeansStatusEntity>>> response) {
                        TkBaseResultEntity<ArrayList<MeansStatusEntity>> entity = response.body();
                        // A null body produces no callback. An error code or a failure reuses the
                        // submit-failure message, even though nothing was submitted.
                        if (entity != null) {
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                loadedListener.onSuccess(3, entity);
                            } else {
                                loadedListener.onError("提交失败，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<MeansStatusEntity>>> call,
                                          Throwable t) {
                        loadedListener.onError("提交失败，请稍后重试");
                    }
                });
    }
}
