/*
 * Fetches the lists behind a favorites and records screen from the server and reports each outcome
 * to one shared BaseMultiLoadedListener. getCollectionData picks one fetch from a type code. Each
 * fetch enqueues an asynchronous Retrofit call, and its callback later hands either the whole
 * result entity to onSuccess or a message string to onError. deleteBlackList uses the same
 * callback shape for a removal request. The first argument to onSuccess is 0 for most list loads,
 * 2 for law favorites and 6 for blacklist deletion, so one listener can receive results from
 * several requests.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.CollectionBean;
import com.pelrolio.communitycomponent.entity.CollectionLawEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity;
import com.pelrolio.communitycomponent.interactor.CollectionBookInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.CollectionBookView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionBookInteractorImpl implements CollectionBookInteractor{

    /**
     * Used both to obtain the RetrofitService instance and to resolve the net_error string in
     * failure callbacks.
     */
    private Context context;
    /**
     * Receives every result of this class and must be non-null before any request starts, since
     * each callback calls it without a check.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private CollectionBookView collectView;

    /**
     * The collaborators are stored as given, and no request is sent until a fetch method is
     * called.
     */
    public CollectionBookInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, CollectionBookView collectView){
        this.context = context;
        this.loadedListener = loadedListener;
        this.collectView = collectView;
    }


    /**
     * Maps the type code to a request: for example "1" loads objective favorites and "6" loads
     * notes with the body {"tType":"2"}. A code outside "1" to "7" matches no branch, so nothing
     * is sent and the listener is never called. hashCode is not read here.
     */
    @Override
    public void getCollectionData(String hashCode, String type) {
        // The entity carries only qtType and is passed on just for codes "1" to "3"; the other
        // branches build their own request or send no parameters.
        RequestCollectionEntity entity = new RequestCollectionEntity();
        entity.setQtType(type);
        // TextUtils.equals returns false for a null type instead of throwing, so a null code falls
        // through every branch.
        if (TextUtils.equals(type, "1")) {
            // 客观题收藏
            getCollectionObjective(entity);
        } else if (TextUtils.equals(type, "2")) {
            // 主观题收藏
            getCollectionSubjective(entity);
        } else if (TextUtils.equals(type, "3")) {
            // 法条收藏
            getCollectionLaw(entity);
        } else if (TextUtils.equals(type, "4")) {
            // 错题本
            getErrorQuestion();
        } else if (TextUtils.equals(type, "5")) {
            // 黑名单
            getBlackBook();
        } else if (TextUtils.equals(type, "6")) {
            // 笔记列表
            getNotesList("{\"tType\":\"2\"}");
        } else if (TextUtils.equals(type, "7")) {
            // 笔记列表
            getNotesList("{\"tType\":\"1\"}");
        }

    }

    /**
     * Sends the given JSON string as is; getCollectionData passes {"tType":"2"} for code "6" and
     * {"tType":"1"} for code "7". Unlike the other loaders, success here is judged by a non-null
     * data field rather than by the result code.
     */
    public void getNotesList(String data) {
        RetrofitService.getInstance(context).getNotesList(data).enqueue(new Callback<TkBaseResultEntity<ArrayList<CollectionBean>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Response<TkBaseResultEntity<ArrayList<CollectionBean>>> response) {
                // A null body, as for a non-2xx response, reports the HTTP status message from
                // response.message().
                if (response.body() != null) {
                    // A body with null data goes to onError with the server's result message,
                    // whatever its result code says.
                    if (response.body().getData() != null) {
                        loadedListener.onSuccess(0, response.body());
                    } else {
                        loadedListener.onError(response.body().getResultMsg());
                    }
                } else {
                    loadedListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Throwable t) {
                // Any transport failure, such as no connection or a timeout, is reduced to the
                // generic net_error string, and the Throwable is not passed on.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 删除黑名单
     */
    @Override
    public void deleteBlackList(List<String> list) {
        // Joins the ids into one comma-separated string: for ["12", "15"] the loop builds "12,15,"
        // and the trailing comma is then removed to give "12,15".
        StringBuilder ids = new StringBuilder();
        for (String id : list) {
            ids.append(id).append(",");
        }
        // The list must hold at least one id. With an empty list, lastIndexOf returns -1 and
        // deleteCharAt(-1) throws StringIndexOutOfBoundsException before any request is sent. A
        // null list throws NullPointerException in the loop above.
        ids.deleteCharAt(ids.lastIndexOf(","));
        // With the ids above, the body becomes {"chapterIds":"12,15"}.
        String data = "{\"chapterIds\":\"" + ids + "\"}";
        RetrofitService.getInstance(context).deleteBlackList(data)
                .enqueue(new Callback<TkBaseResultEntity<String>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                        // Unlike getNotesList, success here depends on CommonUtils.isSuccess
                        // applied to the result code; the data field is not inspected.
                        TkBaseResultEntity<String> mBlackListResultEntity = response.body();
                        if (mBlackListResultEntity != null) {
                            if (CommonUtils.isSuccess(mBlackListResultEntity.getResultCode())) {
                                // Code 6 marks a finished blacklist removal, distinct from the 0
                                // used by the list loads.
                                loadedListener.onSuccess(6, mBlackListResultEntity);
                            } else {
                                loadedListener.onError(mBlackListResultEntity
                                        .getResultMsg());
                            }
                        } else {
                            loadedListener.onError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Loads the blacklist. The request takes no parameters, and a successful entity is reported
     * with code 0 like the other list loads.
     */
    private void getBlackBook() {
        RetrofitService.getInstance(context).getBlackBookData().enqueue(new Callback<TkBaseResultEntity<ArrayList<CollectionBean>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Response<TkBaseResultEntity<ArrayList<CollectionBean>>> response) {
                TkBaseResultEntity<ArrayList<CollectionBean>> blackBookResultEntity = response.body();
                if (blackBookResultEntity != null) {
                    if (CommonUtils.isSuccess(blackBookResultEntity.getResultCode())) {
                        loadedListener.onSuccess(0, blackBookResultEntity);
                    } else {
                        loadedListener.onError(blackBookResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(response.message());
                }

            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 错题
     */
    private void getErrorQuestion() {
        // Loads the wrong-question list through the same endpoint that ErrorQuestionInteractorImpl
        // uses. Here, however, the listener receives the whole result entity with code 0 rather
        // than only its data.
        RetrofitService.getInstance(context).getErrorQuestionHomeList().enqueue(new Callback<TkBaseResultEntity<ArrayList<CollectionBean>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Response<TkBaseResultEntity<ArrayList<CollectionBean>>> response) {
                TkBaseResultEntity<ArrayList<CollectionBean>> collectionBeanResultEntity = response.body();
                if (collectionBeanResultEntity != null) {
                    if (CommonUtils.isSuccess(collectionBeanResultEntity.getResultCode())) {
                        loadedListener.onSuccess(0, collectionBeanResultEntity);
                    } else {
                        loadedListener.onError(collectionBeanResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 客观题收藏
     */
    private void getCollectionObjective(RequestCollectionEntity entity) {
        // Sends the entity with qtType "1". A null body yields response.message(), a non-success
        // code yields the server's message, and a success delivers the full entity with code 0.
        RetrofitService.getInstance(context).getCollectionObjectiveData(entity).enqueue(new Callback<TkBaseResultEntity<ArrayList<CollectionBean>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Response<TkBaseResultEntity<ArrayList<CollectionBean>>> response) {
                TkBaseResultEntity<ArrayList<CollectionBean>> collectionBeanResultEntity = response.body();
                if (collectionBeanResultEntity != null) {
                    if (CommonUtils.isSuccess(collectionBeanResultEntity.getResultCode())) {
                        loadedListener.onSuccess(0, collectionBeanResultEntity);
                    } else {
                        loadedListener.onError(collectionBeanResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 主观题收藏
     */
    private void getCollectionSubjective(RequestCollectionEntity entity) {
        // Mirrors getCollectionObjective, differing only in the endpoint and in qtType being "2".
        RetrofitService.getInstance(context).getCollectionSubjectiveData(entity).enqueue(new Callback<TkBaseResultEntity<ArrayList<CollectionBean>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Response<TkBaseResultEntity<ArrayList<CollectionBean>>> response) {
                TkBaseResultEntity<ArrayList<CollectionBean>> collectionBeanResultEntity = response.body();
                if (collectionBeanResultEntity != null) {
                    if (CommonUtils.isSuccess(collectionBeanResultEntity.getResultCode())) {
                        loadedListener.onSuccess(0, collectionBeanResultEntity);
                    } else {
                        loadedListener.onError(collectionBeanResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 法条收藏
     */
    private void getCollectionLaw(RequestCollectionEntity entity) {
        // The result list holds CollectionLawEntity items rather than CollectionBean. Success is
        // reported with code 2, the only list load not using 0, so the listener's branch for 2
        // must expect that element type.
        RetrofitService.getInstance(context).getCollectionLawData(entity).enqueue(new Callback<TkBaseResultEntity<ArrayList<CollectionLawEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<CollectionLawEntity>>> call, Response<TkBaseResultEntity<ArrayList<CollectionLawEntity>>> response) {
                TkBaseResultEntity<ArrayList<CollectionLawEntity>> collectionBeanResultEntity = response.body();
                if (collectionBeanResultEntity != null) {
                    if (CommonUtils.isSuccess(collectionBeanResultEntity.getResultCode())) {
                        loadedListener.onSuccess(2, collectionBeanResultEntity);
                    } else {
                        loadedListener.onError(collectionBeanResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<CollectionLawEntity>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

}
