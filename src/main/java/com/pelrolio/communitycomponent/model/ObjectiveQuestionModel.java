/*
 * Loads a set of objective questions from one of several sources, turns them into full question
 * entities and reports them in a fixed order to one listener. Every load follows the same path: it
 * sets questionIds and questionList, looks the ids up in the local database, fetches only the
 * missing questions from the server and saves them, then asks for per-question status and merges
 * everything in initData. Because these steps share the instance's maps and lists, they must run
 * in that order, and questionIds must be set before the database step starts. The instance also
 * sends collect, delete, note, ask, blacklist, answer-card and ad requests. Each of these reports
 * success through the same listener under its own integer code, or reports an error message.
 */
package com.pelrolio.communitycomponent.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.db.ObjectiveDao;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.NotesRequestEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveMatchingInformationEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveNbztQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveVipNbztQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.QuestionAdEntity;
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity;
import com.pelrolio.communitycomponent.entity.RequestAnswerCardEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionOrCancleEntity;
import com.pelrolio.communitycomponent.entity.RequestCtbQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestDeleteCtbEntity;
import com.pelrolio.communitycomponent.entity.RequestIssueEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveNbztEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveQuestionDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveZtssEntity;
import com.pelrolio.communitycomponent.entity.TaskCardObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.util.NotesRequestUtils;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instance state carries over between calls on the same object: questionList and
 * matchingInformationList keep growing across loads, and isAnalysis stays set once it is switched
 * on, so a second load can see data left over from the first.
 */
public class ObjectiveQuestionModel {

    /**
     * Every outcome is delivered here, either as onSuccess with an integer code (141601 for
     * question lists, 141602 to 141608 for the other requests) or as onError with a display
     * message. It is declared with a type argument, but the constructor accepts the raw type.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    /**
     * Used both to get the RetrofitService instance and to resolve the error strings, so it must
     * remain valid until every request sent through this object has finished.
     */
    private Context context = null;

    /**
     * Maps a question id to the id entity it came from, in insertion order. initData later reads
     * the collection flag, the user answer and the sign from here. Only loadSearchData clears it,
     * so loads add to it, and a repeated id replaces the value while keeping the key's first
     * position.
     */
    private final LinkedHashMap<String, ObjectiveQuestionIdEntity> questionList = new LinkedHashMap<>();
    /**
     * Holds the full question entities for the load in progress. selectInDataBase fills it with
     * database hits, getMatchingInformationList appends the fetched ones, and initData reorders it
     * to match questionIds before delivery.
     */
    private final ArrayList<DBObjectiveQuestionEntity> localQuestionList = new ArrayList<>();
    /**
     * Question id to status string, filled from the matching-information response. Nothing in the
     * class clears it, so a status from an earlier load stays for an id that a later response
     * leaves out.
     */
    private final LinkedHashMap<String, String> matchingInformationList = new LinkedHashMap<>();
    /**
     * The requested ids in order for the current load. Each load replaces it. It is sent whole to
     * the matching endpoint, and initData uses it as the order of the delivered list.
     */
    private ArrayList<String> questionIds;
    /**
     * When true, initData copies each id entity's user answer onto the question entity.
     * loadAnalysisData sets it, and so do loadMkList and the public getMkQuestions when from is
     * "2". No method resets it.
     */
    private boolean isAnalysis = false;

    /**
     * Only keeps references. No request is sent until one of the load or action methods is called.
     */
    public ObjectiveQuestionModel(Context context, BaseMultiLoadedListener loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    /**
     * Shared entry point for loaders that hold a list of id entities. An empty list reports
     * success right away with an empty data list under 141601, without touching the database.
     * Otherwise each entry is keyed by its id, and by questionId when id is empty: an entry with
     * id "" and questionId "q7" is stored under "q7", and its id is set to "q7" so later lookups
     * by getId match.
     */
    private void readyInitQuestion(List<ObjectiveQuestionIdEntity> questionEntityList) {
        // The empty case returns before questionIds is replaced, so the field still holds the
        // previous load's ids.
        if (questionEntityList.size() == 0) {
            TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> resultEntity = new TkBaseResultEntity<>();
            resultEntity.setData(new ArrayList<DBObjectiveQuestionEntity>());
            loadedListener.onSuccess(141601, resultEntity);
            return;
        }
        // A fresh list, so ids from an earlier load never mix into this one. A repeated id is
        // added once per occurrence, so it appears at each of its positions in the delivered list.
        questionIds = new ArrayList<>();
        for (ObjectiveQuestionIdEntity entity : questionEntityList) {
            String id = entity.getId();
            // TextUtils.isEmpty treats null and "" the same, so either one falls back to
            // questionId.
            if (TextUtils.isEmpty(id)) {
                id = entity.getQuestionId();
                entity.setId(id);
            }
            // Keyed by the same value that goes into questionIds, so the lookups in initData find
            // the entry for every id.
            questionList.put(id, entity);
            questionIds.add(id);
        }
        // Runs the database lookup right away on the thread that called this method, then
        // continues into the network step for any missing ids.
        selectInDataBase(questionIds);
    }

    /**
     * 年度真题模拟试卷
     *
     * @param exerciseId
     * @param year
     */
    public void loadNBZTData(String exerciseId, String year) {
        // The exercise id and year are the only filters. The response wraps the question list
        // inside a data object, not as a bare array.
        RequestObjectiveNbztEntity requestObjectiveNbztEntity = new RequestObjectiveNbztEntity();
        requestObjectiveNbztEntity.setExerciseId(exerciseId);
        requestObjectiveNbztEntity.setYear(year);
        RetrofitService.getInstance(context).getObjectiveNbztQuestionIds(requestObjectiveNbztEntity).enqueue(
                new Callback<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>>() {
                    // Retrofit gives a null body for a non-2xx HTTP response, which leads to the
                    // generic error string below. A body whose result code is not a success code
                    // reports the server's own message.
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> call,
                                           Response<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> response) {
                        TkBaseResultEntity<ObjectiveNbztQuestionIdEntity> resultEntity = response.body();
                        if (resultEntity != null) {
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                // The questions list is read from the data object. If questions is
                                // null, the server message is reported. An empty list still goes
                                // to readyInitQuestion, which reports an empty success.
                                List<ObjectiveQuestionIdEntity> questions = resultEntity.getData().getQuestions();
                                if (questions != null) {
                                    readyInitQuestion(questions);
                                } else {
                                    loadedListener.onError(resultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    // A call that was cancelled reports nothing, so a caller that cancels hears
                    // neither success nor error. Any other transport failure reports the
                    // internet_code string.
                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> call, Throwable t) {
                        if (call.isCanceled()) {
                            // 已取消的请求不回调
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.internet_code));
                        }
                    }
                });
    }


    /**
     * With isLocal, a saved response in JSON is parsed instead of sending a request. Entries are
     * keyed by questionId only, with no fallback to id. A null or empty saved list is reported as
     * a fixed parse-error message, not as an empty success. Without isLocal, requestIdJson is sent
     * as given, and the reply goes through readyInitQuestion.
     */
    public void loadZJMCData(boolean isLocal, String requestIdJson, String responseIdJson) {
        if (isLocal) {
            ObjectiveNbztQuestionIdEntity objectiveQuestionIdEntityList = GsonUtils.getResultObject(responseIdJson,
                    ObjectiveNbztQuestionIdEntity.class);
            // The local path skips readyInitQuestion, so it sets questionIds and questionList
            // itself before the database step.
            List<ObjectiveQuestionIdEntity> entities = objectiveQuestionIdEntityList.getQuestions();
            if (entities != null && entities.size() > 0) {
                questionIds = new ArrayList<>();
                for (ObjectiveQuestionIdEntity idEntity : entities) {
                    questionList.put(idEntity.getQuestionId(), idEntity);
                    questionIds.add(idEntity.getQuestionId());
                }
                selectInDataBase(questionIds);
            } else {
                loadedListener.onError("解析历史数据错误");
            }
        } else {
            // requestIdJson is passed to the endpoint as a ready-made string. This method neither
            // builds nor checks it.
            RetrofitService.getInstance(context).getObjectiveZjmcQuestionIds(
                    requestIdJson).enqueue(new Callback<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>>() {
                // Same checks as the other id loaders: null body, failed result code and null
                // question list each report an error. Only a non-null list continues.
                @Override
                public void onResponse(Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> call,
                                       Response<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> response) {
                    TkBaseResultEntity<ObjectiveNbztQuestionIdEntity> resultEntity = response.body();
                    if (resultEntity != null) {
                        if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                            List<ObjectiveQuestionIdEntity> questions = resultEntity.getData().getQuestions();
                            if (questions != null) {
                                readyInitQuestion(questions);
                            } else {
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(resultEntity.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(context.getResources().getString(R.string.common_error_msg));
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> call, Throwable t) {
                    if (call.isCanceled()) {
                        // 已取消的请求不回调
                    } else {
                        loadedListener.onError(
                                context.getResources().getString(R.string.internet_code));
                    }
                }
            });
        }
    }

    /**
     * The local path parses saved JSON and hands its question list to readyInitQuestion. An empty
     * saved list therefore gives an empty success, while a null list gives the fixed parse-error
     * message. The network endpoint returns a bare array of id entities instead of a wrapper
     * object.
     */
    public void loadZJMKData(boolean isLocal, String requestIdJson, String responseIdJson) {
        if (isLocal) {
            ObjectiveVipNbztQuestionIdEntity vipNbztQuestionIdEntity = GsonUtils.getResultObject(responseIdJson,
                    ObjectiveVipNbztQuestionIdEntity.class);
            List<ObjectiveQuestionIdEntity> entities = vipNbztQuestionIdEntity.getQuestions();
            if (entities != null) {
                readyInitQuestion(entities);
            } else {
                loadedListener.onError("解析历史数据错误");
            }
        } else {
            RetrofitService.getInstance(context).getMockKgVipIds(requestIdJson).enqueue(
                    new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
                        // The data field itself is the id list here, so a null data field is the
                        // case that reports the server message.
                        @Override
                        public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                               Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                            TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> resultEntity = response.body();
                            if (resultEntity != null) {
                                if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                    List<ObjectiveQuestionIdEntity> questionIdEntities = resultEntity.getData();
                                    if (questionIdEntities != null) {
                                        readyInitQuestion(questionIdEntities);
                                    } else {
                                        loadedListener.onError(resultEntity.getResultMsg());
                                    }
                                } else {
                                    loadedListener.onError(resultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(
                                        context.getResources().getString(R.string.common_error_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Throwable t) {
                            if (call.isCanceled()) {
                                // 已取消的请求不回调
                            } else {
                                loadedListener.onError(
                                        context.getResources().getString(R.string.internet_code));
                            }
                        }
                    });
        }

    }

    /**
     * Requests the ids for one chapter, given as chapterId. The reply is a bare array that goes
     * straight to readyInitQuestion.
     */
    public void loadCTBData(String chapter) {
        RequestCtbQuestionEntity requestCtbQuestionEntity = new RequestCtbQuestionEntity();
        requestCtbQuestionEntity.setChapterId(chapter);
        RetrofitService.getInstance(context).getCtbIds(requestCtbQuestionEntity).enqueue(
                new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
                    // A non-null list is passed through even when empty, which then ends with an
                    // empty success under 141601.
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                        TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> resultEntity = response.body();
                        if (resultEntity != null) {
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                List<ObjectiveQuestionIdEntity> questionIdEntities = resultEntity.getData();
                                if (questionIdEntities != null) {
                                    readyInitQuestion(questionIdEntities);
                                } else {
                                    loadedListener.onError(resultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                          Throwable t) {
                        if (call.isCanceled()) {
                            // 已取消的请求不回调
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.internet_code));
                        }
                    }
                });
    }

    /**
     * The request body is built by parsing the caller's JSON into a RequestCollectionEntity. The
     * server then returns plain id strings instead of id entities.
     */
    public void loadCollectionData(String json) {
        RequestCollectionEntity requestCollectionEntity = GsonUtils.getResultObject(json,
                RequestCollectionEntity.class);
        RetrofitService.getInstance(context).getCollectionQuestioIds(
                requestCollectionEntity).enqueue(
                new Callback<TkBaseResultEntity<ArrayList<String>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call,
                                           Response<TkBaseResultEntity<ArrayList<String>>> response) {
                        TkBaseResultEntity<ArrayList<String>> resultEntity = response.body();
                        if (resultEntity != null) {
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                // This local variable hides the questionIds field of the same
                                // name. The field is set later, inside readyInitQuestion.
                                List<String> questionIds = resultEntity.getData();
                                if (questionIds != null) {
                                    List<ObjectiveQuestionIdEntity> entities = new ArrayList<>();
                                    for (String id : questionIds) {
                                        // Each bare id is wrapped in a new entity with isCollected
                                        // "true", so initData marks every question from this path
                                        // as collected. If the new entity's id is empty,
                                        // readyInitQuestion copies questionId into it.
                                        ObjectiveQuestionIdEntity idEntity = new ObjectiveQuestionIdEntity();
                                        idEntity.setQuestionId(id);
                                        idEntity.setIsCollected("true");
                                        entities.add(idEntity);
                                    }
                                    readyInitQuestion(entities);
                                } else {
                                    loadedListener.onError(resultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    // This path reports net_error instead of internet_code, and like the others it
                    // stays silent when the call was cancelled.
                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call, Throwable t) {
                        if (call.isCanceled()) {
                            // 已取消的请求不回调
                        } else {
                            loadedListener.onError(context.getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * Four filters are copied into the request unchanged, and null values are passed as they are.
     * The reply is a bare array of id entities for readyInitQuestion.
     */
    public void loadZTSSData(String years, String qtype, String lawId, String chapter) {
        RequestObjectiveZtssEntity ztssEntity = new RequestObjectiveZtssEntity();
        ztssEntity.setYears(years);
        ztssEntity.setQtype(qtype);
        ztssEntity.setLawId(lawId);
        ztssEntity.setChapter(chapter);
        RetrofitService.getInstance(context).getObjectiveZtssQuestionIds(ztssEntity).enqueue(
                new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
                    // Same result handling as the other array endpoints: null body, failed code
                    // and null data each report an error.
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                        TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> resultEntity = response.body();
                        if (resultEntity != null) {
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                List<ObjectiveQuestionIdEntity> questionIdEntities = resultEntity.getData();
                                if (questionIdEntities != null) {
                                    readyInitQuestion(questionIdEntities);
                                } else {
                                    loadedListener.onError(resultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                          Throwable t) {
                        if (call.isCanceled()) {
                            // 已取消的请求不回调
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.internet_code));
                        }
                    }
                });
    }

    /**
     * The local path parses saved JSON into a task-card wrapper and passes its questions to
     * readyInitQuestion. A null questions list reports the fixed parse-error message. The network
     * path sends requestIdJson as given, and the reply wraps the list in the same type.
     */
    public void loadTaskCardData(boolean isLocal, String requestIdJson, String responseIdJson) {
        if (isLocal) {
            TaskCardObjectiveQuestionIdEntity taskCardObjectiveQuestionIdEntity =
                    GsonUtils.getResultObject(responseIdJson,
                            TaskCardObjectiveQuestionIdEntity.class);
            List<ObjectiveQuestionIdEntity> entities = taskCardObjectiveQuestionIdEntity.getQuestions();
            if (entities != null) {
                readyInitQuestion(entities);
            } else {
                loadedListener.onError("解析历史数据错误");
            }
        } else {
            RetrofitService.getInstance(context).getTaskCardIds(requestIdJson).enqueue(
                    new Callback<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>>() {
                        // The question list sits one level deeper here, inside the data object.
                        // Only a non-null data object with a non-null list continues to
                        // readyInitQuestion.
                        @Override
                        public void onResponse(Call<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> call,
                                               Response<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> response) {
                            TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity> resultEntity = response.body();
                            if (resultEntity != null) {
                                if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                    TaskCardObjectiveQuestionIdEntity taskCardObjectiveQuestionIdEntity =
                                            resultEntity.getData();
                                    if (taskCardObjectiveQuestionIdEntity != null) {
                                        List<ObjectiveQuestionIdEntity> questionIdEntities = taskCardObjectiveQuestionIdEntity.getQuestions();
                                        if (questionIdEntities != null) {
                                            readyInitQuestion(questionIdEntities);
                                        } else {
                                            loadedListener.onError(resultEntity.getResultMsg());
                                        }
                                    }
                                } else {
                                    loadedListener.onError(resultEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(
                                        context.getResources().getString(R.string.common_error_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> call, Throwable t) {
                            if (call.isCanceled()) {
                                // 已取消的请求不回调
                            } else {
                                loadedListener.onError(
                                        context.getResources().getString(R.string.internet_code));
                            }
                        }
                    });
        }
    }

    /**
     * 加载笔记数据
     *
     * @param params
     */
    public void loadNotesData(String params) {
        // Each note returned by the server becomes an id entity: TId is the question id and ISCOL
        // is the collection flag, which initData accepts as "true" or "1". This path fills
        // questionList and questionIds itself instead of calling readyInitQuestion, so it repeats
        // the empty-list shortcut on its own.
        RetrofitService.getInstance(context).loadNotesData(params).enqueue(
                new Callback<TkBaseResultEntity<ArrayList<NotesRequestEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> response) {
                        TkBaseResultEntity<ArrayList<NotesRequestEntity>> notesEntity = response.body();
                        if (notesEntity != null) {
                            if (CommonUtils.isSuccess(notesEntity.getResultCode())) {
                                List<NotesRequestEntity> entities = notesEntity.getData();
                                if (entities != null) {
                                    // Same empty-list rule as readyInitQuestion: an empty success
                                    // under 141601, without changing questionIds.
                                    if (entities.size() == 0) {
                                        TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> resultEntity = new TkBaseResultEntity<>();
                                        resultEntity.setData(new ArrayList<DBObjectiveQuestionEntity>());
                                        loadedListener.onSuccess(141601, resultEntity);
                                        return;
                                    }

                                    questionIds = new ArrayList<>();
                                    for (NotesRequestEntity entity : entities) {
                                        ObjectiveQuestionIdEntity idEntity = new ObjectiveQuestionIdEntity();
                                        idEntity.setQuestionId(entity.getTId());
                                        idEntity.setIsCollected(entity.getISCOL());
                                        questionList.put(entity.getTId(), idEntity);
                                        questionIds.add(entity.getTId());
                                    }
                                    selectInDataBase(questionIds);
                                } else {
                                    loadedListener.onError(notesEntity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(notesEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    // Unlike most loaders, this path reports net_error even when the call was
                    // cancelled.
                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 加载黑名单数据
     *
     * @param lawId
     * @param chapterId
     */
    public void loadBlackList(String lawId, String chapterId) {
        // The request JSON is put together by string concatenation. lawId "5" and chapterId "12"
        // give {"lawId":"5","chapterId":"12"}, and a null argument appears as the text "null"
        // inside the quotes.
        String idJson = "{\"lawId\":\"" + lawId + "\",\"chapterId\":\"" + chapterId + "\"}";
        RetrofitService.getInstance(context).loadBlackList(idJson).enqueue(
                new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
                    // Reports the server message for a failed code or a null list. A non-null
                    // list, even an empty one, goes to readyInitQuestion.
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                        TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> result = response.body();
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getResultCode())) {
                                List<ObjectiveQuestionIdEntity> list = result.getData();
                                if (list != null) {
                                    readyInitQuestion(list);
                                } else {
                                    loadedListener.onError(result.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(result.getResultMsg());
                            }

                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                          Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 刷题或考卷内容
     *
     * @param params
     * @param local 本地保存的题目id json，为空时从网络加载
     */
    public void loadZnctDkList(String params, String local) {

        // A non-empty local string is parsed as saved ids. Through parseLocalData, each entry is
        // keyed by questionId only, without the id fallback that readyInitQuestion applies.
        if (!TextUtils.isEmpty(local)) {
            ObjectiveNbztQuestionIdEntity entity = GsonUtils.getResultObject(local,
                    ObjectiveNbztQuestionIdEntity.class);
            // When the saved list is empty, the network request below runs.
            if (parseLocalData(entity.getQuestions())) {
                return;
            }
        }

        // Reached when local is empty, or when the saved list was null or empty. The reply is a
        // bare array for readyInitQuestion.
        RetrofitService.getInstance(context).loadZnctDkList(params).enqueue(
                new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                        TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> entity = response.body();
                        if (entity != null) {
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                List<ObjectiveQuestionIdEntity> list = entity.getData();
                                if (list != null) {
                                    readyInitQuestion(list);
                                } else {
                                    loadedListener.onError(entity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(entity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    // Every failure reports net_error, including a cancelled call.
                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Returns true when loading has started from the saved ids. Returns false for a null or empty
     * list, without reporting, so the caller can load from the network.
     */
    private boolean parseLocalData(ArrayList<ObjectiveQuestionIdEntity> list) {
        if (list != null && list.size() > 0) {
            questionIds = new ArrayList<>();
            for (ObjectiveQuestionIdEntity idEntity : list) {
                // Keyed by questionId only, so an entry with an empty questionId is stored under
                // that empty or null key.
                questionList.put(idEntity.getQuestionId(), idEntity);
                questionIds.add(idEntity.getQuestionId());
            }
            selectInDataBase(questionIds);
            return true;
        }
        return false;
    }


    /**
     * 刷题或者考卷结果解析
     *
     * @param params
     * @param local 本地保存的题目id json，为空时从网络加载
     */
    public void loadZnctZjList(String params, String local) {
        // Same local-first rule as loadZnctDkList, including the network path when the saved
        // list is empty.
        if (!TextUtils.isEmpty(local)) {
            ObjectiveNbztQuestionIdEntity entity = GsonUtils.getResultObject(local,
                    ObjectiveNbztQuestionIdEntity.class);
            if (parseLocalData(entity.getQuestions())) {
                return;
            }
        }
        // Reached when local is empty or parseLocalData returned false. The network reply is
        // handled the same way as in loadZnctDkList, only from a different endpoint.
        RetrofitService.getInstance(context).loadZnctZjList(params).enqueue(
                new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                        TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> entity = response.body();
                        if (entity != null) {
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                List<ObjectiveQuestionIdEntity> list = entity.getData();
                                if (list != null) {
                                    readyInitQuestion(list);
                                } else {
                                    loadedListener.onError(entity.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(entity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.common_error_msg));
                        }
                    }

                    // Reports net_error for any failure, cancellation included.
                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });

    }

    /**
     * 解析回顾历史数据【答题卡的数据】
     *
     * @param analysisIdList
     */
    public void loadAnalysisData(ArrayList<ObjectiveQuestionIdEntity> analysisIdList) {
        // The flag is set before the list is checked, so it stays true even when the error branch
        // runs. Every later initData on this instance will then copy user answers.
        isAnalysis = true;
        if (analysisIdList != null && analysisIdList.size() > 0) {
            questionIds = new ArrayList<>();
            for (ObjectiveQuestionIdEntity idEntity : analysisIdList) {
                // Entries are keyed by getId, not questionId, because each card entry's id is what
                // selectInDataBase and initData match against.
                questionList.put(idEntity.getId(), idEntity);
                questionIds.add(idEntity.getId());
            }
            selectInDataBase(questionIds);
        } else {
            loadedListener.onError("解析数据异常");
        }
    }

    /**
     * 搜索
     *
     * @param json
     */
    public void loadSearchData(String json) {
        // The JSON describes exactly one id entity. Clearing questionList first means initData
        // sees only this entry's flags. The one id then goes through the normal database and
        // network path.
        ObjectiveQuestionIdEntity idEntity = GsonUtils.getResultObject(json,
                ObjectiveQuestionIdEntity.class);
        questionList.clear();
        questionList.put(idEntity.getQuestionId(), idEntity);
        questionIds = new ArrayList<>();
        questionIds.add(idEntity.getQuestionId());
        selectInDataBase(questionIds);
    }

    /**
     * 查询ids 查询本地数据库中是否存在
     *
     * @param ids
     */
    private void selectInDataBase(final ArrayList<String> ids) {
        // Looks up every requested id in the database on the calling thread. When some are found,
        // those entities become the new contents of localQuestionList, and only the ids not found
        // are sent to the server. For example, questionIds [a, b, c] with only b in the database
        // sends [a, c]. Every caller passes questionIds itself, so the field and the ids parameter
        // are the same list.
        List<DBObjectiveQuestionEntity> questionEntityList = ObjectiveDao.getObjectiveQuestionList(ids);
        if (questionEntityList.size() > 0) {
            localQuestionList.clear();
            localQuestionList.addAll(questionEntityList);
            // A copy is filtered so that questionIds keeps every id in its original order for the
            // matching request and for initData.
            ArrayList<String> cloneIds = new ArrayList<>(questionIds);
            Iterator<String> it = cloneIds.iterator();
            while (it.hasNext()) {
                String id = it.next();
                for (int i = 0; i < localQuestionList.size(); i++) {
                    // An id is removed as soon as any database entity with the same id is found.
                    // An id that occurs twice in questionIds is checked once per occurrence.
                    if (TextUtils.equals(id, localQuestionList.get(i).getId())) {
                        it.remove();
                    }
                }
            }
            getQuestions(cloneIds);
        } else {
            // Clearing here keeps the previous load's entities out of this result when nothing
            // matched in the database.
            localQuestionList.clear();
            getQuestions(ids);
        }
    }

    /**
     * 根据ids数组请求数据，如果没查到回调错误
     *
     * @param ids
     */
    private void getQuestions(ArrayList<String> ids) {
        // An empty list means every question was in the database, so the fetch is skipped and the
        // flow goes straight to the status lookup with nothing to append.
        if (ids.size() == 0) {
            getMatchingInformationList(null);
        } else {
            // Only the missing ids are sent. The reply gives full entities in whatever order the
            // server returns, and initData fixes the order later.
            RequestObjectiveQuestionDetailEntity qEntity = new RequestObjectiveQuestionDetailEntity();
            qEntity.setIds(ids);
            RetrofitService.getInstance(context).getObjectiveQuestionsByIds(qEntity).enqueue(
                    new Callback<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>>() {
                        @Override
                        public void onResponse(Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> call,
                                               Response<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> response) {
                            TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> result = response.body();
                            // If the body is null, or a successful body has a null list, an error
                            // is reported.
                            if (result != null) {
                                if (CommonUtils.isSuccess(result.getResultCode())) {
                                    final ArrayList<DBObjectiveQuestionEntity> list = result.getData();
                                    if (list != null) {
                                        // 不在判断isCanceled，保存数据只要成功了，就需要保存到本地数据库
                                        new Thread(() -> {
                                            // Saving runs on a separate thread. The same entity
                                            // objects are handed to getMatchingInformationList on
                                            // the main thread only after every save has finished.
                                            for (int i = 0; i < list.size(); i++) {
                                                // Each fetched entity is saved one at a time on the
                                                // worker thread, so the main thread is not blocked
                                                // while the database writes happen.
                                                list.get(i).save();
                                            }
                                            // A Handler bound to the main looper carries the flow
                                            // back to the main thread, so
                                            // getMatchingInformationList and initData change the
                                            // shared lists there. If the call was cancelled while
                                            // saving, the entities stay saved but the listener
                                            // hears nothing.
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                // 进行判断是否取消
                                                if (!call.isCanceled()) {
                                                    getMatchingInformationList(list);
                                                }
                                            });
                                        }).start();
                                    } else {
                                        loadedListener.onError(result.getResultMsg());
                                    }
                                } else {
                                    loadedListener.onError(result.getResultMsg());
                                }
                            } else {
                                loadedListener.onError(
                                        context.getResources().getString(R.string.common_error_msg));
                            }
                        }

                        // Cancellation reports nothing. Other failures report internet_code, and
                        // neither the database hits nor the status lookup are delivered.
                        @Override
                        public void onFailure(Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> call, Throwable t) {
                            if (call.isCanceled()) {
                                // 已取消的请求不回调
                            } else {
                                loadedListener.onError(
                                        context.getResources().getString(R.string.internet_code));
                            }
                        }
                    });
        }
    }

    /**
     * 重组数据，按照id的排序
     */
    private void initData() {
        // Builds the delivered order from questionIds. For each id, the first entity in
        // localQuestionList with that id is taken. With questionIds [a, b, c] and
        // localQuestionList [b, a, c] (b from the database, a and c fetched), the result is [a, b,
        // c]. The nested scan costs ids times entities.
        ArrayList<DBObjectiveQuestionEntity> mCloneList = new ArrayList<>(localQuestionList.size());
        ObjectiveQuestionIdEntity idEntity;

        for (int i = 0; i < questionIds.size(); i++) {
            // Every position in questionIds is read, so an id that did not come back is simply
            // skipped.
            String qid = questionIds.get(i);
            for (int j = 0; j < localQuestionList.size(); j++) {
                DBObjectiveQuestionEntity questionEntity = localQuestionList.get(j);
                if (TextUtils.equals(qid, questionEntity.getId())) {
                    mCloneList.add(questionEntity);
                    // Setting j to the size ends the inner loop after the first match, so a second
                    // entity with the same id is never picked.
                    j = localQuestionList.size();
                }
            }
        }

        // localQuestionList now holds only ordered, matched entities, so anything the server
        // returned for ids that were not requested is dropped.
        localQuestionList.clear();
        localQuestionList.addAll(mCloneList);

        ArrayList<DBObjectiveQuestionEntity> mDataList = new ArrayList<>();

        // Second pass: decorates each ordered entity with data from its id entity. This lookup
        // assumes questionList has an entry for every delivered id, which holds because both maps
        // are filled from the same ids.
        for (DBObjectiveQuestionEntity questionEntity : localQuestionList) {
            idEntity = questionList.get(questionEntity.getId());
            String isCollect = questionList.get(questionEntity.getId()).getIsCollected();
            // isCollected wins whenever it is non-empty. Otherwise isCol is used, so an id entity
            // with isCollected "" and isCol "1" counts as collected.
            if (TextUtils.isEmpty(isCollect)) {
                isCollect = questionList.get(questionEntity.getId()).getIsCol();
            }
            // Only the exact strings "true" and "1" mark a question as collected. Null, "false",
            // "0" or any other value clears the flag on the entity, which can overwrite a value
            // saved earlier.
            if (TextUtils.equals(isCollect, "true") || TextUtils.equals(isCollect, "1")) {
                questionEntity.setCollection(true);
            } else {
                questionEntity.setCollection(false);
            }
            //回顾历史
            if (isAnalysis) {
                questionEntity.setUserAnswer(idEntity.getUserAnswer());
            }
            // Status is null when the status lookup failed or did not list this id, unless an
            // earlier load on this instance left a value behind.
            questionEntity.setStatus(matchingInformationList.get(questionEntity.getId()));
            questionEntity.setSgin(idEntity.isSign());
            mDataList.add(questionEntity);
        }
        // All list-loading paths that go through the database finish here with code 141601.
        TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> resultEntity = new TkBaseResultEntity<>();
        resultEntity.setData(mDataList);
        loadedListener.onSuccess(141601, resultEntity);
    }

    /**
     * @param type   true-已收藏（取消收藏），false-未收藏（收藏）
     * @param qtType 试题类型
     * @param qtId   试题id
     */
    public void collect(boolean type, String qtType, String qtId) {
        // type true cancels an existing collection and false adds one, following the doc comment.
        // The question type and id are the whole request.
        RequestCollectionOrCancleEntity requestEntity = new RequestCollectionOrCancleEntity();
        requestEntity.setQtType(qtType);
        requestEntity.setQtId(qtId);
        Call<TkBaseResultEntity<String>> call = type ? RetrofitService.getInstance(context).cancleCollection(
                requestEntity) : RetrofitService.getInstance(context).collection(requestEntity);
        call.enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call,
                                   Response<TkBaseResultEntity<String>> response) {
                // A successful result is passed through unchanged under 141602. Transport failures
                // report net_error even when the call was cancelled.
                TkBaseResultEntity<String> resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        loadedListener.onSuccess(141602, resultEntity);
                    } else {
                        loadedListener.onError(resultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(
                            context.getResources().getString(R.string.common_error_msg));
                }

            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 删除错题
     *
     * @param qtId
     */
    public void deleteErrorQuestion(String qtId) {

        // Removes one question by its id and reports the raw result under 141603. A cancelled call
        // stays silent.
        RequestDeleteCtbEntity requestDeleteCtbEntity = new RequestDeleteCtbEntity();
        requestDeleteCtbEntity.setQtId(qtId);

        RetrofitService.getInstance(context).deleteErrorQuestion(requestDeleteCtbEntity).enqueue(new Callback<TkBaseResultEntity<Object>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<Object>> call, Response<TkBaseResultEntity<Object>> response) {
                TkBaseResultEntity<Object> resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        loadedListener.onSuccess(141603, resultEntity);
                    } else {
                        loadedListener.onError(resultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(
                            context.getResources().getString(R.string.common_error_msg));
                }
            }

            // Unlike the collect request, a cancelled delete reports nothing.
            @Override
            public void onFailure(Call<TkBaseResultEntity<Object>> call, Throwable t) {
                if (call.isCanceled()) {
                    // 已取消的请求不回调
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }
        });
    }

    /**
     * 保存笔记内容
     *
     * @param questionId
     * @param content
     */
    public void saveNote(String questionId, String content) {
        // Saves the note through NotesRequestUtils with a fixed "2" as the second argument. An
        // empty content string is treated as a deletion when the message is worded.
        NotesRequestUtils.INSTANCE.saveNotes(context, new QuestionNotesEntity(questionId, "2", content),
                isSuccess -> {
                    // The outcome always arrives as onSuccess under 141604, whether it worked or
                    // not. The data is a string such as the save word followed by the success or
                    // failure word, so the listener must read the text to tell the two apart.
                    TkBaseResultEntity messageBean = new TkBaseResultEntity();
                    String msg = TextUtils.isEmpty(content) ? "删除" : "保存";
                    if (isSuccess) {
                        messageBean.setData(msg + "成功");
                    } else {
                        messageBean.setData(msg + "失败");
                    }
                    loadedListener.onSuccess(141604, messageBean);
                    return null;
                });
    }

    /**
     * Uses its own context parameter, which hides the field, both for the Retrofit instance and
     * for error strings. Every field of the question entry is copied unchanged, including postDate
     * as a long.
     */
    public void submitAsk(final Context context, String questionId, String question, String kPoint, String nickName,
                          String content, long postDate, String type) {
        RequestIssueEntity issueEntity = new RequestIssueEntity();
        issueEntity.setQuestionId(questionId);
        issueEntity.setQuestion(question);
        issueEntity.setType(type);
        issueEntity.setContent(content);
        issueEntity.setkPoint(kPoint);
        issueEntity.setNickName(nickName);
        issueEntity.setPostDate(postDate);
        RetrofitService.getInstance(context).issue(issueEntity).enqueue(new Callback<TkBaseResultEntity<String>>() {
            // A null body and a transport failure both report common_error_friendly_msg. A success
            // is passed through under 141605.
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        loadedListener.onSuccess(141605, resultEntity);
                    } else {
                        loadedListener.onError(resultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(
                            context.getResources().getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {

                loadedListener.onError(
                        context.getResources().getString(R.string.common_error_friendly_msg));
            }
        });
    }

    /**
     * flag true 添加  false 删除
     *
     * @param id
     * @param flag
     */
    public void addOrRemoveBlackList(String id, boolean flag) {

        // flag true adds the id and false removes it. Both endpoints take the same JSON, so id
        // "42" is sent as {"id":"42"}.
        Call<TkBaseResultEntity<String>> call;
        String idJson = "{\"id\":\"" + id + "\"}";
        if (flag) {
            call = RetrofitService.getInstance(context).addBlackList(idJson);
        } else {
            call = RetrofitService.getInstance(context).removeBlackList(idJson);
        }
        // Either outcome is reported under 141606, so the listener cannot tell from the code alone
        // whether an add or a removal succeeded.
        call.enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(141606, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(
                            context.getResources().getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                loadedListener.onError(context.getResources().
                        getString(R.string.common_error_friendly_msg));
            }
        });
    }


    /**
     * 提交客观题答题卡
     *
     * @param requestJson
     */
    public void submit(RequestAnswerCardEntity requestJson) {
        // Submits one answer card. The report result is passed through under 141607, the code that
        // every submit method in this class shares.
        RetrofitService.getInstance(context).submitObjectiveQuestion(requestJson).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(141607, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().
                            getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 提交 专家模拟
     *
     * @param requestJson
     */
    public void submitZjmc(RequestAnswerCardEntity requestJson) {

        // Same flow and code as submit, aimed at a different endpoint. A null body gives the
        // friendly error and a transport failure gives net_error.
        RetrofitService.getInstance(context).submitObjectiveZjmc(requestJson).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(141607, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().
                            getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 提交 专家模考
     *
     * @param requestJson
     */
    public void submitZjmk(RequestAnswerCardEntity requestJson) {

        // Same as submitZjmc except for the endpoint. The result also arrives under 141607.
        RetrofitService.getInstance(context).submitObjectiveZjmk(requestJson).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(141607, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().
                            getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 答题卡提交
     *
     * @param entry
     */
    public void submitTaskCard(VipObjectiveSubmitEntry entry) {
        // Takes a VipObjectiveSubmitEntry instead of RequestAnswerCardEntity. The response
        // handling and the 141607 code match the other submits.
        RetrofitService.getInstance(context).submitTaskCard(entry).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(141607, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().
                            getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 错题本，顺序本 客观题提交
     *
     * @param requestJson
     */
    public void submitCtbAndScb(RequestAnswerCardEntity requestJson) {
        // Same handling as the other submits. Only the endpoint differs.
        RetrofitService.getInstance(context).submitCtbAndScb(requestJson).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(141607, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().
                            getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 提交答题卡
     *
     * @param requestJson
     */
    public void submitQuestion(RequestAnswerCardEntity requestJson) {
        // Same handling as the other submits, under 141607.
        RetrofitService.getInstance(context).submitQuestion(requestJson).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(141607, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().
                            getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 加载模考题目
     *
     * @param classHourId
     */
    public void loadMkList(String classHourId, final String year, String from) {
        // from "2" switches on isAnalysis. This method then calls the private getMkQuestions,
        // which delivers the server result directly without calling initData, so the flag only
        // affects later loads on this instance.
        if (TextUtils.equals(from, "2")) {
            isAnalysis = true;
        }
        // Built by concatenation into {"exerciseId":"…","year":"…"}. The classHourId argument
        // becomes exerciseId.
        String classHourIdJson = "{\"exerciseId\":\"" + classHourId + "\",\"year\":\"" + year + "\"}";
        RetrofitService.getInstance(context).getMkKgIds(classHourIdJson).enqueue(new Callback<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>>() {

            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call,
                                   Response<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> response) {
                TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        List<ObjectiveQuestionIdEntity> list = result.getData();
                        // Unlike readyInitQuestion, an empty list is reported here as an error
                        // with the server message, not as an empty success.
                        if (list != null && list.size() > 0) {
                            questionIds = new ArrayList<>();
                            for (ObjectiveQuestionIdEntity idEntity : list) {
                                // Keyed by questionId, without the fallback to id. These entries
                                // are stored but never read on this path, because initData is not
                                // reached.
                                questionList.put(idEntity.getQuestionId(), idEntity);
                                questionIds.add(idEntity.getQuestionId());
                            }
                            getMkQuestions(questionIds, year);
                        } else {
                            loadedListener.onError(result.getResultMsg());
                        }
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }

                } else {
                    loadedListener.onError(
                            context.getResources().getString(R.string.common_error_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> call, Throwable t) {
                if (call.isCanceled()) {
                    // 已取消的请求不回调
                } else {
                    loadedListener.onError(
                            context.getResources().getString(R.string.internet_code));
                }
            }
        });
    }

    /**
     * 回顾历史【答题卡解析】
     *
     * @param analysisIdList
     * @param year
     * @param from
     */
    public void getMkQuestions(ArrayList<ObjectiveQuestionIdEntity> analysisIdList, String year, String from) {
        // Works like loadAnalysisData for mock questions: entries are keyed by getId and the ids
        // are requested with the year. A null or empty list returns without any callback.
        if (TextUtils.equals(from, "2")) {
            isAnalysis = true;
        }
        if (analysisIdList != null && analysisIdList.size() > 0) {
            questionIds = new ArrayList<>();
            for (ObjectiveQuestionIdEntity idEntity : analysisIdList) {
                questionList.put(idEntity.getId(), idEntity);
                questionIds.add(idEntity.getId());
            }
            getMkQuestions(questionIds, year);
        }
    }

    /**
     * 按id请求模考题目
     *
     * @param ids
     */
    private void getMkQuestions(ArrayList<String> ids, String year) {
        // Fetches mock questions by id and year directly from the server. There is no database
        // lookup, no save, no status lookup and no initData step. The server's result object is
        // handed to the listener as it is, so collection, status and sign are not merged in.
        RequestObjectiveQuestionDetailEntity qEntity = new RequestObjectiveQuestionDetailEntity();
        qEntity.setIds(ids);
        qEntity.setYear(year);
        RetrofitService.getInstance(context).getMkQuestionsByIds(qEntity).enqueue(
                new Callback<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> response) {
                        TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> result = response.body();
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getResultCode())) {
                                final ArrayList<DBObjectiveQuestionEntity> list = result.getData();
                                // Only a successful code with a non-null list is delivered under
                                // 141601, and only when the call has not been cancelled. A failed
                                // code reports the server message.
                                if (list != null) {
                                    // 进行判断是否取消
                                    if (!call.isCanceled()) {
                                        loadedListener.onSuccess(141601, result);
                                    }
                                }
                            } else {
                                loadedListener.onError(result.getResultMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> call, Throwable t) {
                        if (call.isCanceled()) {
                            // 已取消的请求不回调
                        } else {
                            loadedListener.onError(
                                    context.getResources().getString(R.string.internet_code));
                        }
                    }
                });
    }

    /**
     * 模考答题卡提交
     *
     * @param requestJson
     */
    public void submitMkQuestion(RequestAnswerCardEntity requestJson) {
        // Submits a mock answer card. The handling and the 141607 code are the same as the other
        // submits.
        RetrofitService.getInstance(context).submitMkQuestion(requestJson).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(141607, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().
                            getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 合并新请求到的题目，并查询题目的匹配信息
     *
     * @param ids 新请求到的题目，可为null
     */
    private void getMatchingInformationList(ArrayList<DBObjectiveQuestionEntity> ids) {
        // Appends the freshly fetched entities after the database hits. The mixed order does not
        // matter because initData re-sorts by questionIds. Null means nothing was fetched.
        if (ids != null) {
            localQuestionList.addAll(ids);
        }
        // The full questionIds list is sent, not just the fetched ids, so statuses come back for
        // database hits too. The JSON has the form {"idList":<ids serialized by GsonUtils>}.
        String idJson = "{\"idList\":" + GsonUtils.getJson(questionIds) + "}";
        RetrofitService.getInstance(context).getMatchingInformationList(idJson).enqueue(new Callback<TkBaseResultEntity<List<ObjectiveMatchingInformationEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<List<ObjectiveMatchingInformationEntity>>> call, Response<TkBaseResultEntity<List<ObjectiveMatchingInformationEntity>>> response) {

                TkBaseResultEntity<List<ObjectiveMatchingInformationEntity>> result = response.body();
                // The status lookup is best-effort: a null body, a failed code or null data all
                // still lead to initData, so the list is delivered with whatever statuses are
                // already stored.
                if (result != null && CommonUtils.isSuccess(result.getResultCode()) && result.getData() != null) {
                    List<ObjectiveMatchingInformationEntity> entitieList = result.getData();
                    for (ObjectiveMatchingInformationEntity entity : entitieList) {
                        // A tid repeated in the response keeps its last status. Earlier entries
                        // from other loads stay in the map.
                        matchingInformationList.put(entity.getTid(), entity.getStatus());
                    }
                }
                initData();
            }

            // Any failure, a cancelled call included, still moves on to initData, so the questions
            // are delivered even when statuses cannot be loaded.
            @Override
            public void onFailure(Call<TkBaseResultEntity<List<ObjectiveMatchingInformationEntity>>> call, Throwable t) {
                t.printStackTrace();
                initData();
            }
        });
    }

    /**
     * 获取题目广告
     *
     * @param year
     * @param testId
     */
    public void getAdData(String year, String testId) {

        //请求广告
        RetrofitService.getInstance(context).getAdData(
                "{\"zkg\":\"2\",\"year\":\"" + year + "\",\"testId\":\"" + testId + "\"}").enqueue(
                new Callback<TkBaseResultEntity<QuestionAdEntity>>() {
                    // The ad request carries a fixed zkg of "2" plus the year and test id. A null
                    // body or failed code still reports onSuccess under 141608, but with a null
                    // result, so listeners must handle null for this code.
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<QuestionAdEntity>> call,
                                           Response<TkBaseResultEntity<QuestionAdEntity>> response) {
                        TkBaseResultEntity<QuestionAdEntity> adEntity = response.body();
                        if (adEntity != null && CommonUtils.isSuccess(adEntity.getResultCode())) {
                            loadedListener.onSuccess(141608, adEntity);
                        } else {
                            loadedListener.onSuccess(141608, null);
                        }
                    }

                    // A transport failure also reports success under 141608 with null, so an ad
                    // never surfaces as onError.
                    @Override
                    public void onFailure(Call<TkBaseResultEntity<QuestionAdEntity>> call, Throwable t) {
                        t.printStackTrace();
                        loadedListener.onSuccess(141608, null);
                    }
                });
    }

}
