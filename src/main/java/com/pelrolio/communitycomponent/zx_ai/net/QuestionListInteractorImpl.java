/*
 * Fetches the question-set list and the class-and-law list over HttpClient and reports to one
 * listener, tag 0 for question sets and tag 1 for the law list. Before reporting question sets it
 * merges local state: each entry with a saved history record in QuestionHistoryDao is marked to
 * continue at its stored position. Every failure, including a null body or an unsuccessful code,
 * becomes the same friendly error string from resources.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.ExaminationLawListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.zx_ai.QuestionListEntity;
import com.pelrolio.communitycomponent.zx_ai.RequestAiEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class QuestionListInteractorImpl implements QuestionListInteractor {

    private BaseMultiLoadedListener<Object> loadedListener;

    private Context mContext;

    public QuestionListInteractorImpl(Context context,
                                      BaseMultiLoadedListener<Object> loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(final String requestTag, final String classId, String lawid) {
        // Only classId and lawId are set; uuid and volumnId stay null, and the whole object goes
        // out as one JSON string under the key data.
        RequestAiEntity requestAiEntity = new RequestAiEntity();
        requestAiEntity.setClassId(classId);
        requestAiEntity.setLawId(lawid);
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("/api/center/online/myAiHomeworkVolumn/getAiHomework")
                .params("data", GsonUtils.getJson(requestAiEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<QuestionListEntity>>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<QuestionListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<QuestionListEntity>> result) {

                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    ArrayList<QuestionListEntity> list = result.getData();
                    // A null data field is turned into an empty list, so on success the listener
                    // always receives a non-null list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    //检查是否有本地答题记录
                    for (int i = 0; i < list.size(); i++) {
                        QuestionListEntity entity = list.get(i);
                        // One lookup per entry, keyed by its id; with no history record the entry
                        // keeps its existing continue flag and position.
                        DBQuestionHistoryEntity zxHistory = QuestionHistoryDao.getZxHistory(list.get(i).getId());
                        if (zxHistory != null) {
                            // For example, an entry whose stored record has position 4 leaves here
                            // with continue set to true and lastPosition 4.
                            entity.setContinue(true);
                            entity.setLastPosition(zxHistory.getPosition());
                        }
                    }
                    // Tag 0 is sent only after every entry has been checked, so the view sees the
                    // merged list.
                    loadedListener.onSuccess(0, list);
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String str) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void getLawListData(final String requestTag) {
        // This request sends no parameters; the response is parsed as a list of
        // ExaminationLawListEntity.
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("api/center/online/myAiHomeworkVolumn/getClassAndLawList")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ExaminationLawListEntity>>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ExaminationLawListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<ExaminationLawListEntity>> result) {

                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    // Unlike loadData, a null data field is passed on as null with tag 1.
                    loadedListener.onSuccess(1, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String str) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

}
