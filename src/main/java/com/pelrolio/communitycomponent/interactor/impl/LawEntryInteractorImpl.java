/*
 * Loads law-entry questions from one of three sources (a chapter's practice set, the user's
 * collected questions, or the user's notes) and gives them to the BaseMultiLoadedListener in
 * server order, each with its collected flag. Each load first gets an id list through
 * RetrofitService, fills questionList with id and collect pairs and questionIds with the ids, then
 * calls selectInDataBase. That step reads stored entries through LawEntryDao, asks getQuestions to
 * fetch details only for the ids not found, and ends in initData, which merges both sets and
 * reports them. The three list fields carry state between these asynchronous steps and hold the
 * data of whichever load last set them.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.db.LawEntryDao;
import com.pelrolio.communitycomponent.dbEntity.DBLawEntryEntity;
import com.pelrolio.communitycomponent.entity.NotesRequestEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.interactor.LawEntryInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.LawEntryView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 法条录入逻辑层
 */

public class LawEntryInteractorImpl implements LawEntryInteractor {
    /**
     * Used to get the RetrofitService instance and to read error strings from resources.
     */
    private Context context;
    //网络请求回调接口
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    //本地保存的题
    private ArrayList<DBLawEntryEntity> locaQuestionList;
    //所有的题
    private ArrayList<SubjectiveQuestionIdEntity> questionList;
    //所有的题id
    private ArrayList<String> questionIds;
    private LawEntryView lawEntryView;

    /**
     * Only locaQuestionList is created here; questionList and questionIds stay null until a load
     * callback fills them, and selectInDataBase and initData are reached only from those
     * callbacks, after both are set.
     */
    public LawEntryInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, LawEntryView lawEntryView) {
        locaQuestionList = new ArrayList<>();
        this.context = context;
        this.loadedListener = loadedListener;
        this.lawEntryView = lawEntryView;
    }

    /**
     * 自测练习
     *
     * @param requestTag     tag
     * @param requestUrlPath 父级id
     */
    @Override
    public void loadPracticeData(String requestTag, final String requestUrlPath) {
        // requestUrlPath is sent as the chapter field of the id request.
        RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity = new RequestSubjectiveQuestionEntity();
        requestSubjectiveQuestionEntity.setChapter(requestUrlPath);
        RetrofitService.getInstance(context)
                .getLawEntryIds(requestSubjectiveQuestionEntity)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> response) {
                        // Failures reach onError in three ways: a missing body gives
                        // common_error_msg, a failing result code or a null or empty id list gives
                        // the server's result message, and a transport failure in onFailure gives
                        // verify_net_failure.
                        TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>> tkBaseResultEntity = response.body();
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                //将数据传到下一层进行处理
                                questionList = tkBaseResultEntity.getData();
                                //数据库查询数据，如果有则为空，则直接使用从服务端获取的数据，否则对每一个id进行服务端获取
                                if (questionList != null && questionList.size() > 0) {
                                    // questionIds is rebuilt in the same order as questionList;
                                    // for entries with ids x and y it becomes ["x","y"].
                                    // selectInDataBase works out from these ids what to fetch, and
                                    // initData later takes order and collect state from
                                    // questionList.
                                    questionIds = new ArrayList<>();
                                    for (int i = 0; i < questionList.size(); i++) {
                                        questionIds.add(questionList.get(i).getId());
                                    }
                                    selectInDataBase(questionIds);
                                } else {
                                    loadedListener.onError(tkBaseResultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> call, Throwable t) {
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                });

    }

    @Override
    public void loadCollectionData(String requestTag, String params) {
        // params is a JSON string that GsonUtils parses into a RequestCollectionEntity, which is
        // then sent as the request body.
        RequestCollectionEntity requestCollectionEntity = (RequestCollectionEntity) GsonUtils.getResultObject(params, RequestCollectionEntity.class);
        RetrofitService.getInstance(context)
                .getCollectionQuestioIds(requestCollectionEntity)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<String>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call, Response<TkBaseResultEntity<ArrayList<String>>> response) {
                        TkBaseResultEntity<ArrayList<String>> tkBaseResultEntity = response.body();
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                ArrayList<String> requestEntities = tkBaseResultEntity.getData();
                                //将数据传到下一层进行处理
                                if (requestEntities != null && requestEntities.size() > 0) {
                                    // Every id here comes from the collection endpoint, so each
                                    // SubjectiveQuestionIdEntity gets isCol "1", which initData
                                    // turns into setCollection(true).
                                    questionIds = requestEntities;
                                    questionList = new ArrayList<>();
                                    SubjectiveQuestionIdEntity subjectiveQuestionIdEntity = null;
                                    for (int i = 0; i < questionIds.size(); i++) {
                                        subjectiveQuestionIdEntity = new SubjectiveQuestionIdEntity();
                                        subjectiveQuestionIdEntity.setId(questionIds.get(i));
                                        subjectiveQuestionIdEntity.setIsCol("1");
                                        questionList.add(subjectiveQuestionIdEntity);
                                    }
                                    //数据库查询数据，如果有则为空，则直接使用从服务端获取的数据，否则对每一个id进行服务端获取
                                    selectInDataBase(questionIds);
                                } else {
                                    loadedListener.onError(tkBaseResultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call, Throwable t) {
                        // Transport failures on this path report net_error, while loadPracticeData
                        // and getQuestions report verify_net_failure.
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void loadNotesData(String requestTag, String params) {
        // params is passed unchanged to the notes request.
        RetrofitService.getInstance(context)
                .loadNotesData(params)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<NotesRequestEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call, Response<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> response) {
                        TkBaseResultEntity<ArrayList<NotesRequestEntity>> tkBaseResultEntity = response.body();
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                ArrayList<NotesRequestEntity> requestEntities = tkBaseResultEntity.getData();
                                //将数据传到下一层进行处理
                                if (requestEntities != null && requestEntities.size() > 0) {
                                    // Ids are taken from each note's getTId in response order, and
                                    // the second loop reads requestEntities.get(i) at the same
                                    // index, so each id keeps the ISCOL of the note it came from;
                                    // notes (t1,"1") and (t2,"0") give t1 collected and t2 not.
                                    ArrayList<String> ids = new ArrayList<>();
                                    for (NotesRequestEntity notesRequestEntity : requestEntities) {
                                        ids.add(notesRequestEntity.getTId());
                                    }
                                    questionIds = ids;
                                    questionList = new ArrayList<>();
                                    SubjectiveQuestionIdEntity subjectiveQuestionIdEntity = null;
                                    for (int i = 0; i < questionIds.size(); i++) {
                                        subjectiveQuestionIdEntity = new SubjectiveQuestionIdEntity();
                                        subjectiveQuestionIdEntity.setId(questionIds.get(i));
                                        subjectiveQuestionIdEntity.setIsCol(requestEntities.get(i).getISCOL());
                                        questionList.add(subjectiveQuestionIdEntity);
                                    }
                                    //数据库查询数据，如果有则为空，则直接使用从服务端获取的数据，否则对每一个id进行服务端获取
                                    selectInDataBase(questionIds);
                                } else {
                                    loadedListener.onError(tkBaseResultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    /**
     * @param ids 网络请求到的id
     *            抽取ID到数据库中查询数据
     */
    private void selectInDataBase(ArrayList<String> ids) {
        // Loads the stored entries for ids into locaQuestionList, replacing those of the previous
        // load, then removes from a copy of questionIds each id that a stored entry has. With ids
        // [a,b,c] and a and c stored, [b] remains and only b is requested; with all three stored
        // the copy is empty and getQuestions(null) skips the network; with nothing stored, every
        // id is requested.
        List<DBLawEntryEntity> junitSubjectiveQuestionIdEntityList =
                LawEntryDao.getLawEntryList(ids);
        locaQuestionList.clear();
        //数据库不为空
        if (junitSubjectiveQuestionIdEntityList != null && junitSubjectiveQuestionIdEntityList.size() > 0) {
            locaQuestionList.clear();
            locaQuestionList.addAll(junitSubjectiveQuestionIdEntityList);
            //遍历网络请求到的id，看看数据库中有没有
            ArrayList<String> requestQuestionidLists = new ArrayList<>(questionIds);
            for (Iterator<String> iterator = requestQuestionidLists.iterator(); iterator.hasNext(); ) {
                String requestQuestionid = iterator.next();
                for (int i = 0; i < locaQuestionList.size(); i++) {
                    //如果数据库本地有要查询的题，则从网络请求列表中去除关于这道题的id
                    if (TextUtils.equals(requestQuestionid, locaQuestionList.get(i).getId())) {
                        // Removal goes through the iterator, because removing from the list
                        // directly while iterating it would throw ConcurrentModificationException.
                        iterator.remove();
                    }
                }
            }
            //赛选后数据不为0，后台查实际数据
            if (requestQuestionidLists.size() == 0) {
                getQuestions(null);
            } else {
                getQuestions(requestQuestionidLists);
            }
        } else {
            getQuestions(ids);
        }
    }


    /**
     * 向服务端请求实际问题
     */
    private void getQuestions(ArrayList<String> list) {
        // A null list means every id was found locally, so the result is assembled without a
        // request.
        if (list == null) {
            initData(null);
        } else {
            RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity = new RequestSubjectiveQuestionEntity();
            // Only the ids still missing are sent, as a list in the request's id field.
            requestSubjectiveQuestionEntity.setId(list);
            RetrofitService.getInstance(context)
                    .getLawEntryDetails(requestSubjectiveQuestionEntity)
                    .enqueue(new Callback<TkBaseResultEntity<ArrayList<DBLawEntryEntity>>>() {
                        @Override
                        public void onResponse(Call<TkBaseResultEntity<ArrayList<DBLawEntryEntity>>> call, Response<TkBaseResultEntity<ArrayList<DBLawEntryEntity>>> response) {
                            TkBaseResultEntity<ArrayList<DBLawEntryEntity>> tkBaseResultEntity = response.body();
                            if (tkBaseResultEntity != null) {
                                if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                    ArrayList<DBLawEntryEntity> handleDataList = tkBaseResultEntity.getData();
                                    if (handleDataList != null && handleDataList.size() > 0) {
                                        // Each fetched entity's save() is called before initData
                                        // merges them. An empty reply is reported through onError
                                        // even though ids were requested, so no partial result is
                                        // delivered.
                                        for (int i = 0; i < handleDataList.size(); i++) {
                                            handleDataList.get(i).save();
                                        }
                                        initData(handleDataList);
                                    } else {
                                        loadedListener.onError(tkBaseResultEntity.getResultMsg());
                                    }
                                } else {
                                    loadedListener.onError(tkBaseResultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<TkBaseResultEntity<ArrayList<DBLawEntryEntity>>> call, Throwable t) {
                            loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                        }
                    });
        }
    }

    /**
     * 获得了所有的实际法条实体，重新组装数据,并给出收藏状态
     *
     * @param queryRequest 从服务器查询得到其他的数据
     */
    private void initData(ArrayList<DBLawEntryEntity> queryRequest) {
        //存储查找到的数据
        if (queryRequest != null)
            locaQuestionList.addAll(queryRequest);
        // Walks questionList in server order and, for each id, takes the first entry in
        // locaQuestionList with an equal id; an id with no matching entry is left out of the
        // result. The collected flag comes only from the isCol string: "1" gives true and anything
        // else, null included, gives false, replacing whatever the entry carried.
        ArrayList list = new ArrayList();
        for (int i = 0; i < questionList.size(); i++) {
            //预设值（所有的题是否收藏）
            SubjectiveQuestionIdEntity questionEntity = questionList.get(i);
            String idIscol = questionEntity.getIsCol();
            String questionId = questionEntity.getId();
            for (int j = 0; j < locaQuestionList.size(); j++) {
                DBLawEntryEntity item = locaQuestionList.get(j);
                if (TextUtils.equals(questionId, item.getId())) {
                    //设置对应id的收藏状态
                    if (TextUtils.equals(idIscol, "1")) {
                        item.setCollection(true);
                    } else {
                        item.setCollection(false);
                    }
                    list.add(item);
                    break;
                }
            }
        }
        // The result is wrapped in a new TkBaseResultEntity with only its data set and delivered
        // with code 0.
        TkBaseResultEntity<ArrayList<DBLawEntryEntity>> tkBaseResultEntity = new TkBaseResultEntity<>();
        tkBaseResultEntity.setData(list);
        loadedListener.onSuccess(0, tkBaseResultEntity);
    }
}
