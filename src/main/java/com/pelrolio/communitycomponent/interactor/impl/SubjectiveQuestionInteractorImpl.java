/*
 * Fetches subjective exam questions over Retrofit for several entry modes (filtered lists, notes,
 * collections, search, mock papers, task cards), builds them into display entities and reports
 * them through the shared BaseMultiLoadedListener. Results use code 0 for question lists, 1 for
 * analysis reports and 3 for submit results; every failure goes to onError. The filtered,
 * collection and search paths fill questionList and questionIds first, then go through
 * selectInDataBase, getQuestions and initData, so cached questions are reused and new ones are
 * written to the local table. The notes, mock and task-card paths skip that cache and use
 * loadZjmcDetail instead. Every enqueued call is stored in sparseArray until its callback runs, so
 * cancelAll can stop whatever is still pending.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.db.SubjectiveDao;
import com.pelrolio.communitycomponent.dbEntity.DBSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.MockVipEntry;
import com.pelrolio.communitycomponent.entity.NotesRequestEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveZjmcHistoryEntity;
import com.pelrolio.communitycomponent.interactor.SubjectiveQuestionInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.SubjectiveQuestionView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the interactor contract. The three fields questionList, questionIds and
 * locaQuestionList carry state from an id-fetch callback into the later steps, so only one cached
 * load should run at a time on an instance.
 */
public class SubjectiveQuestionInteractorImpl implements SubjectiveQuestionInteractor {

    /**
     * Id entries in the order the server returned them, each with its collected flag; initData
     * walks this list to fix the order and the collected state of the final output.
     */
    private ArrayList<SubjectiveQuestionIdEntity> questionList;
    /**
     * Plain ids taken from questionList; selectInDataBase works on a copy so this full list stays
     * intact.
     */
    private ArrayList<String> questionIds;
    private Context context;
    private SubjectiveQuestionView subjectiveQuestionView;
    /**
     * Pending calls keyed by call.hashCode(); each callback removes its own key, so at any moment
     * the array holds only requests that have not finished.
     */
    private SparseArray<Call> sparseArray = new SparseArray<>();
    /**
     * Type tags passed to loadZjmcDetail; TYPE_TASKCARD picks the task-card endpoint and copies
     * isOption, while any other tag uses the generic by-id endpoint.
     */
    public static final String TYPE_MC = "mc";
    public static final String TYPE_MK = "mk";
    public static final String TYPE_TASKCARD = "taskcard";
    /**
     * Receives every result and error from this class; the int passed to onSuccess tells the
     * caller which kind of data arrived.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;

    /**
     * Questions available locally, first those decoded from the database and then those fetched
     * from the server. It is cleared only when the database lookup returns rows, and initData
     * appends to it.
     */
    private ArrayList<SubjectiveQuestionEntity> locaQuestionList = new ArrayList<>();

    public SubjectiveQuestionInteractorImpl(Context c, BaseMultiLoadedListener<TkBaseResultEntity> listener, SubjectiveQuestionView subjectiveQuestionView) {
        this.context = c;
        this.loadedListener = listener;
        this.subjectiveQuestionView = subjectiveQuestionView;

    }

    /**
     * Only three questionType values add filter fields to the request; any other value sends an
     * empty request entity. A successful id list continues through selectInDataBase, and the
     * question list is delivered as onSuccess(0).
     */
    @Override
    public void loadQuestionData(String requestTag, String questionType, final String qtype, final String year, final String law, final String chapter) {
        RequestSubjectiveQuestionEntity entity = new RequestSubjectiveQuestionEntity();
        if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_NBZT)) {
            entity.setQtype(qtype);
            entity.setYear(year);
        } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_ZT)) {
            entity.setQtype(qtype);
            entity.setYear(year);
            entity.setLaw(law);

        } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_MNT)) {
            entity.setQtype(qtype);
            entity.setYear(year);
            entity.setChapter(chapter);

        }

        // Asks the server for the matching question ids and collected flags only; the full
        // question bodies are fetched later, and only for ids missing from the cache.
        Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call = RetrofitService
                .getInstance(context)
                .getSubjectiveQuestionIds(entity);

        // The hash is the key used to drop this call from sparseArray once it completes.
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> response) {
                // Removed before any other step so that every exit path below, including early
                // returns, stops tracking the call.
                sparseArray.remove(hash);

                TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>> baseResultEntity = response.body();
                // Retrofit leaves body() null for non-2xx responses or an empty body, so that case
                // is reported with the generic error text.
                if (null == baseResultEntity) {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    return;
                }
                if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                    questionList = baseResultEntity.getData();
                    // An empty id list counts as an error and shows the server's message rather
                    // than an empty screen.
                    if (null == questionList || 0 >= questionList.size()) {
                        loadedListener.onError(baseResultEntity.getResultMsg());

                        return;
                    }
                    // Rebuilt from scratch on each response so ids from an earlier load do not mix
                    // in.
                    questionIds = new ArrayList<>();
                    for (int i = 0; i < questionList.size(); i++) {
                        questionIds.add(questionList.get(i).getId());
                    }
                    selectInDataBase(questionIds);

                } else {
                    loadedListener.onError(baseResultEntity.getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                // A call stopped by cancelAll also ends up in onFailure with isCanceled() true;
                // skipping the error there keeps a screen that is closing from showing a network
                // failure.
                if (!call.isCanceled()) {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });
    }

    /**
     * 查询
     */
    private void selectInDataBase(ArrayList<String> list) {

        // Looks up the cached rows for the requested ids; each row holds a whole question
        // serialized as JSON.
        List<DBSubjectiveQuestionEntity> dbQuestionList = SubjectiveDao.getSubjectiveQuestionList(list);
        if (null != dbQuestionList && dbQuestionList.size() > 0) {
            // Cleared before refilling so only questions from this lookup are matched in initData.
            locaQuestionList.clear();
            for (int i = 0; i < dbQuestionList.size(); i++) {
                // Turns the stored JSON back into the same entity type that getQuestions saved.
                SubjectiveQuestionEntity questonEntity = (SubjectiveQuestionEntity) GsonUtils.getResultObject(dbQuestionList.get(i).getDataJson(), SubjectiveQuestionEntity.class);

                locaQuestionList.add(questonEntity);
            }
            // Copy of the full id list with each locally found id removed. For ids [a, b, c] with
            // b cached, the copy becomes [a, c] and only those two are fetched.
            ArrayList<String> questionIdsCopy = new ArrayList<>(questionIds);
            Iterator ite = questionIdsCopy.iterator();
            while (ite.hasNext()) {
                String questionId = (String) ite.next();
                for (int i = 0; i < locaQuestionList.size(); i++) {
                    if (TextUtils.equals(questionId, locaQuestionList.get(i).getId())) {
                        ite.remove();
                    }
                }
            }
            // Every id was cached, so null tells getQuestions to skip the network and build the
            // result at once.
            if (0 == questionIdsCopy.size()) {
                getQuestions(null);
            } else {
                getQuestions(questionIdsCopy);
            }
        } else {
            // No cached rows at all, so the full id list is requested from the server.
            getQuestions(list);
        }
    }

    /**
     * 从服务器加载数据
     */
    private void getQuestions(ArrayList<String> idList) {
        // Null means everything is already in locaQuestionList; initData then builds the output
        // from the cache alone.
        if (null == idList) {
            initData(null);
            return;
        }
        // The request carries only the missing ids, set through setId.
        RequestSubjectiveQuestionEntity entity = new RequestSubjectiveQuestionEntity();
        entity.setId(idList);
        Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call = RetrofitService
                .getInstance(context)
                .getSubjectiveQuestionsByIds(entity);
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>> baseResultEntity = response.body();
                if (null == baseResultEntity) {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    return;
                }
                if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                    ArrayList<SubjectiveQuestionEntity> list = baseResultEntity.getData();
                    // An empty or missing server list is not an error here; initData still builds
                    // the output from the cached questions.
                    if (null == list || 0 >= list.size()) {
                        initData(null);
                        return;
                    }
                    DBSubjectiveQuestionEntity subjectiveQuestionEntity;
                    // Each fetched question is stored as JSON under its id, which lets a later
                    // selectInDataBase call find it and skip this request.
                    for (int j = 0; j < list.size(); j++) {
                        subjectiveQuestionEntity = new DBSubjectiveQuestionEntity();
                        subjectiveQuestionEntity.setId(list.get(j).getId());
                        subjectiveQuestionEntity.setDataJson(GsonUtils.getJson(list.get(j)));
                        subjectiveQuestionEntity.save();
                    }
                    // The fresh questions are merged with the cached ones in initData.
                    initData(list);
                } else {
                    loadedListener.onError(baseResultEntity.getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (!call.isCanceled()) {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });
    }

    /**
     * Merges the new questions into locaQuestionList, then emits them in questionList order with
     * each collected flag taken from the matching id entry.
     */
    private void initData(ArrayList<SubjectiveQuestionEntity> list) {
        if (null != list && 0 < list.size()) {
            locaQuestionList.addAll(list);
        }
        SubjectiveQuestionIdEntity entity;
        SubjectiveQuestionEntity subjectiveQuestionEntity;
        String isCol;
        String id;
        ArrayList<SubjectiveQuestionEntity> subjectiveQuestionList = new ArrayList<>();
        // The outer loop runs over questionList, so output order follows the server's id order,
        // not cache order. With ids [c, a] and local [a, c], the output is [c, a]. An id found in
        // neither the cache nor the response is left out, so the output can be shorter than
        // questionList.
        for (int j = 0; j < questionList.size(); j++) {
            entity = questionList.get(j);
            isCol = entity.getIsCol();
            id = entity.getId();
            for (int i = 0; i < locaQuestionList.size(); i++) {
                subjectiveQuestionEntity = locaQuestionList.get(i);
                if (TextUtils.equals(id, subjectiveQuestionEntity.getId())) {
                    // Only the string "1" marks a question as collected; any other value, null
                    // included, clears the flag.
                    if (TextUtils.equals(isCol, "1")) {
                        subjectiveQuestionEntity.setCollection(true);
                    } else {
                        subjectiveQuestionEntity.setCollection(false);
                    }
                    subjectiveQuestionList.add(subjectiveQuestionEntity);
                    // Stops at the first local match, so a question present twice in
                    // locaQuestionList is emitted only once per id entry.
                    break;
                }
            }
        }

        // A new result entity holding just the merged list; no result code or message is set on it
        // before it is passed to onSuccess(0).
        TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>> subjectiveQuestionResultEntity = new TkBaseResultEntity<>();
        subjectiveQuestionResultEntity.setData(subjectiveQuestionList);
        loadedListener.onSuccess(0, subjectiveQuestionResultEntity);
    }


    /**
     * The json argument is sent as the request's uuid. On success the server's result entity is
     * passed on unchanged as onSuccess(1).
     */
    @Override
    public void loadAnalysisData(String type, String json) {
        RequestSubjectiveQuestionEntity analysisEntity = new RequestSubjectiveQuestionEntity();
        analysisEntity.setUuid(json);
        Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call = RetrofitService
                .getInstance(context)
                .getSubjectiveAnswerReportList(analysisEntity);

        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>> baseResultEntity = response.body();
                if (null == baseResultEntity) {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    return;
                }
                if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                    loadedListener.onSuccess(1, baseResultEntity);
                } else {
                    loadedListener.onError(baseResultEntity.getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (!call.isCanceled()) {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });
    }

    /**
     * Works like loadAnalysisData, with the same uuid request and onSuccess(1), but calls the VIP
     * report endpoint.
     */
    @Override
    public void loadVipAnalysisData(String type, String json) {
        RequestSubjectiveQuestionEntity analysisEntity = new RequestSubjectiveQuestionEntity();
        analysisEntity.setUuid(json);
        Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call = RetrofitService
                .getInstance(context)
                .getVipSubjectiveAnswerReportList(analysisEntity);

        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>> baseResultEntity = response.body();
                if (null == baseResultEntity) {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    return;
                }
                if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                    loadedListener.onSuccess(1, baseResultEntity);
                } else {
                    loadedListener.onError(baseResultEntity.getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (!call.isCanceled()) {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });
    }

    /**
     * The json string is passed to the endpoint as is. The returned note entries are turned into
     * id entries and loaded through loadZjmcDetail, bypassing the database cache.
     */
    @Override
    public void loadNotesData(String type, String json) {
        Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call = RetrofitService
                .getInstance(context)
                .loadNotesData(json);

        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<NotesRequestEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call, Response<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<NotesRequestEntity>> baseResultEntity = response.body();
                ArrayList<SubjectiveQuestionIdEntity> list = new ArrayList<>();
                SubjectiveQuestionIdEntity questionIdEntity;
                // Unlike the other handlers, this one does not check the result code; only a null
                // body or null data counts as an error.
                if (null == baseResultEntity) {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    return;
                }
                if (null == baseResultEntity.getData()) {
                    loadedListener.onError(baseResultEntity.getResultMsg());
                    return;
                }
                ArrayList<NotesRequestEntity> notesEntityList = baseResultEntity.getData();
                // Each note supplies the question id and its collected flag; the list keeps note
                // order, which loadZjmcDetail later uses to pair flags by position.
                for (NotesRequestEntity requestEntity : notesEntityList) {
                    questionIdEntity = new SubjectiveQuestionIdEntity();
                    questionIdEntity.setId(requestEntity.getTId());
                    questionIdEntity.setIsCol(requestEntity.getISCOL());
                    list.add(questionIdEntity);
                }
                // An empty qway with TYPE_MC sends the request through the generic by-id endpoint.
                loadZjmcDetail("", TYPE_MC, list);
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (!call.isCanceled()) {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });

    }

    /**
     * params must be JSON that decodes to RequestCollectionEntity; the server answers with bare id
     * strings rather than id entries.
     */
    @Override
    public void loadCollectionData(String type, String params) {
        RequestCollectionEntity entity = (RequestCollectionEntity) GsonUtils.getResultObject(params, RequestCollectionEntity.class);
        Call<TkBaseResultEntity<ArrayList<String>>> call = RetrofitService
                .getInstance(context)
                .getCollectionQuestioIds(entity);
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call, Response<TkBaseResultEntity<ArrayList<String>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<String>> baseResultEntity = response.body();
                if (null == baseResultEntity) {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    return;
                }
                if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                    ArrayList<String> ids = baseResultEntity.getData();
                    if (null == ids || 0 >= ids.size()) {

                        loadedListener.onError(baseResultEntity.getResultMsg());

                        return;
                    }
                    // Id entries are made here because the response has none; every one is marked
                    // "1", since each id comes from the collection, so initData shows all of them
                    // as collected.
                    questionIds = ids;
                    questionList = new ArrayList<>();
                    SubjectiveQuestionIdEntity entity;
                    for (int i = 0; i < questionIds.size(); i++) {
                        entity = new SubjectiveQuestionIdEntity();
                        entity.setId(questionIds.get(i));
                        entity.setIsCol("1");
                        questionList.add(entity);
                    }
                    // From here on it follows the same cached path as loadQuestionData.
                    selectInDataBase(questionIds);

                } else {
                    loadedListener.onError(baseResultEntity.getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (!call.isCanceled()) {
                    // The net_error string is used here, where the other failure handlers use
                    // verify_net_failure.
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }
        });
    }

    /**
     * Runs without its own network call: params decodes to one id entry, which becomes the whole
     * questionList, so initData emits at most that one question.
     */
    @Override
    public void loadSearchData(String type, String params) {
        SubjectiveQuestionIdEntity entity = (SubjectiveQuestionIdEntity) GsonUtils.getResultObject(params, SubjectiveQuestionIdEntity.class);
        questionList = new ArrayList<>();
        questionList.add(entity);
        questionIds = new ArrayList<>();
        questionIds.add(entity.getId());
        // Goes straight to the cache step; the server is called only if this question is not
        // stored locally.
        selectInDataBase(questionIds);
    }

    /**
     * With isContinue set, params must be saved history JSON whose questions are emitted at once
     * through onSuccess(0), with no network or database access.
     */
    @Override
    public void loadZjmcData(String type, final String qway, boolean isContinue, String params) {
        if (isContinue) {
            SubjectiveZjmcHistoryEntity entity = (SubjectiveZjmcHistoryEntity) GsonUtils.getResultObject(params, SubjectiveZjmcHistoryEntity.class);
            TkBaseResultEntity resultEntity = new TkBaseResultEntity<>();
            resultEntity.setData(entity.getQuestions());
            loadedListener.onSuccess(0, resultEntity);
            return;
        } else {
            RequestSubjectiveQuestionEntity requestEntity = new RequestSubjectiveQuestionEntity();
            // A new paper is requested by qway alone; the ids that come back are loaded through
            // loadZjmcDetail with the same qway.
            requestEntity.setQway(qway);
            Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call = RetrofitService
                    .getInstance(context)
                    .getSubjectiveQuestionIds(requestEntity);
            final int hash = call.hashCode();
            sparseArray.put(hash, call);
            call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>>() {
                @Override
                public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> response) {
                    sparseArray.remove(hash);
                    TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>> baseResultEntity = response.body();
                    if (null == baseResultEntity) {
                        loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                        return;
                    }
                    if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                        // Only null data is rejected here; an empty id list still goes on to
                        // loadZjmcDetail.
                        if (null == baseResultEntity.getData()) {
                            loadedListener.onError(baseResultEntity.getResultMsg());
                            return;
                        }
                        loadZjmcDetail(qway, TYPE_MC, baseResultEntity.getData());
                    } else {
                        loadedListener.onError(baseResultEntity.getResultMsg());
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Throwable t) {
                    sparseArray.remove(hash);
                    if (!call.isCanceled()) {
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                }
            });
        }
    }

    /**
     * The isContinue branch restores saved history as in loadZjmcData. Otherwise the mock volume
     * id fetches the paper's question ids, which then load through loadZjmcDetail.
     */
    @Override
    public void loadZjmkData(String type, final String mockVolumeId, boolean isContinue, String params) {
        if (isContinue) {
            SubjectiveZjmcHistoryEntity entity = (SubjectiveZjmcHistoryEntity) GsonUtils.getResultObject(params, SubjectiveZjmcHistoryEntity.class);
            TkBaseResultEntity resultEntity = new TkBaseResultEntity<>();
            resultEntity.setData(entity.getQuestions());
            loadedListener.onSuccess(0, resultEntity);
        } else {
            MockVipEntry mockVipEntry = new MockVipEntry();
            mockVipEntry.setMockVolumeId(mockVolumeId);
            Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call = RetrofitService
                    .getInstance(context)
                    .getMockSubmitTestPaper(mockVipEntry);
            final int hash = call.hashCode();
            sparseArray.put(hash, call);
            call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>>() {
                @Override
                public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> response) {
                    sparseArray.remove(hash);
                    TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>> baseResultEntity = response.body();
                    if (null == baseResultEntity) {
                        loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                        return;
                    }
                    if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                        if (null == baseResultEntity.getData()) {
                            loadedListener.onError(baseResultEntity.getResultMsg());
                            return;
                        }
                        // mockVolumeId is passed in the qway slot, so loadZjmcDetail sends it as
                        // the request's qway field.
                        loadZjmcDetail(mockVolumeId, TYPE_MK, baseResultEntity.getData());
                    } else {
                        loadedListener.onError(baseResultEntity.getResultMsg());
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Throwable t) {
                    sparseArray.remove(hash);
                    if (!call.isCanceled()) {
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                }
            });
        }
    }

    /**
     * The isContinue branch restores saved history as in loadZjmcData. Otherwise requestJson is
     * sent as is to fetch the task card's id entries.
     */
    @Override
    public void loadTaskCardData(String type, final String requestJson, boolean isContinue, String params) {
        if (isContinue) {
            SubjectiveZjmcHistoryEntity entity = (SubjectiveZjmcHistoryEntity) GsonUtils.getResultObject(params, SubjectiveZjmcHistoryEntity.class);
            TkBaseResultEntity resultEntity = new TkBaseResultEntity<>();
            resultEntity.setData(entity.getQuestions());
            loadedListener.onSuccess(0, resultEntity);
        } else {
            Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call = RetrofitService
                    .getInstance(context)
                    .getTaskCardSubmitTestPaper(requestJson);
            final int hash = call.hashCode();
            sparseArray.put(hash, call);
            call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>>() {
                @Override
                public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> response) {
                    sparseArray.remove(hash);
                    TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>> baseResultEntity = response.body();
                    if (null == baseResultEntity) {
                        loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                        return;
                    }
                    if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                        if (null == baseResultEntity.getData()) {
                            loadedListener.onError(baseResultEntity.getResultMsg());
                            return;
                        }
                        // requestJson goes in the qway slot, but the TYPE_TASKCARD branch of
                        // loadZjmcDetail does not use qway.
                        loadZjmcDetail(requestJson, TYPE_TASKCARD, baseResultEntity.getData());
                    } else {
                        loadedListener.onError(baseResultEntity.getResultMsg());
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Throwable t) {
                    sparseArray.remove(hash);
                    if (!call.isCanceled()) {
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                }
            });
        }
    }

    /**
     * Fetches full questions for an id list without reading or writing the database cache, then
     * copies flags from idList onto the result before onSuccess(0).
     */
    private void loadZjmcDetail(String qway, final String type, final ArrayList<SubjectiveQuestionIdEntity> idList) {
        Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call;
        RequestSubjectiveQuestionEntity requestEntity = new RequestSubjectiveQuestionEntity();
        // The task-card endpoint takes the ids through setIds. Every other type uses setQway plus
        // setId on the generic endpoint.
        if (TextUtils.equals(type, TYPE_TASKCARD)) {
            ArrayList<String> ids = new ArrayList<>();
            for (SubjectiveQuestionIdEntity entity : idList) {
                ids.add(entity.getId());
            }
            requestEntity.setIds(ids);
            call = RetrofitService.getInstance(context).getTaskCardSubjectiveQuestionsById(requestEntity);
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < idList.size(); i++) {
                arrayList.add(idList.get(i).getId());
            }
            arrayList.toString();
            requestEntity.setQway(qway);
            requestEntity.setId(arrayList);
            GsonUtils.getJson(requestEntity);
            call = RetrofitService
                    .getInstance(context)
                    .getSubjectiveQuestionsByIds(requestEntity);
        }
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>> baseResultEntity = response.body();
                if (null == baseResultEntity) {
                    loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    return;
                }
                if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                    ArrayList<SubjectiveQuestionEntity> list = baseResultEntity.getData();
                    if (null == list || 0 >= list.size()) {
                        loadedListener.onError(baseResultEntity.getResultMsg());
                        return;
                    }
                    // Flags are paired by index, so the response must list questions in the
                    // request's order and hold no more entries than idList. Task cards also take
                    // isOption from each id entry.
                    if (TextUtils.equals(type, TYPE_TASKCARD)) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsOption(idList.get(i).getIsOption());
                            // As in initData, only "1" marks a question as collected.
                            list.get(i).setCollection(TextUtils.equals(idList.get(i).getIsCol(), "1"));
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCollection(TextUtils.equals(idList.get(i).getIsCol(), "1"));
                        }
                    }
                    loadedListener.onSuccess(0, baseResultEntity);
                } else {
                    loadedListener.onError(baseResultEntity.getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> call, Throwable t) {
                sparseArray.remove(hash);
                if (!call.isCanceled()) {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }
        });
    }

    /**
     * A non-empty qtype sends the serialized entity to the VIP submit endpoint; an empty or null
     * qtype uses the standard one.
     */
    @Override
    public void submit(String type, RequestSubjectiveSubmitEntity entity) {
        Call<TkBaseResultEntity<String>> call;
        if (!TextUtils.isEmpty(entity.getQtype())) {
            call = RetrofitService
                    .getInstance(context)
                    .submitVipSubjectiveQuestions(GsonUtils.getJson(entity));
        } else {
            call = RetrofitService
                    .getInstance(context)
                    .submitSubjectiveQuestions(GsonUtils.getJson(entity));
        }
        final int hash = call.hashCode();
        sparseArray.put(hash, call);
        call.enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                sparseArray.remove(hash);
                TkBaseResultEntity<String> baseResultEntity = response.body();
                // A null body, a failing result code and a network failure all show the same fixed
                // message; the server's own message is not shown.
                if (null == baseResultEntity) {
                    loadedListener.onError("提交失败，请稍后重试");
                    return;
                }
                if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                    // Code 3 tells the listener that this is a submit result rather than question
                    // data.
                    loadedListener.onSuccess(3, baseResultEntity);
                } else {
                    loadedListener.onError("提交失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                sparseArray.remove(hash);
                if (!call.isCanceled()) {
                    loadedListener.onError("提交失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Cancels every call still tracked. Their callbacks then see isCanceled() and report no error.
     */
    @Override
    public void cancelAll() {
        for (int i = 0; i < sparseArray.size(); i++) {
            Call call = sparseArray.valueAt(i);
            call.cancel();
        }
        // Empties the array right away, without waiting for the cancelled callbacks to remove
        // their own keys; removing a key that is already gone has no effect.
        sparseArray.clear();
    }
}
