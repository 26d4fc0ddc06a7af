/*
 * Fetches per-law question statistics for one qtype and zkg, enriches each item with local
 * history, and hands the whole result to a BaseMultiLoadedListener given at construction. The
 * request is enqueued asynchronously. In onResponse, each returned item is stamped with the
 * requested qtype and zkg and then given its newest matching record from QuestionHistoryDao,
 * before the listener is notified. The zkg value selects the DAO's subjective or objective lookup.
 * The stored context is used both for the Retrofit service and for error strings.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.communitycomponent.entity.RequestHomeQuestionRecordEntity;
import com.pelrolio.communitycomponent.interactor.ZtssInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZtssInteractorImpl implements ZtssInteractor {
    /**
     * Receives every outcome of loadQuestionRecordData; it must be non-null, since each callback
     * path calls it without a check.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> loadedListener = null;
    private Context context;


    public ZtssInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadQuestionRecordData(String userId, final String qtype, final int zkg) {

        // The request body is built from zkg and qtype alone.
        RequestHomeQuestionRecordEntity entity = new RequestHomeQuestionRecordEntity(zkg, qtype);
        RetrofitService.getInstance(context)
                .getHomeQuestionRecordData(entity)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> call, Response<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> response) {
                        // Retrofit yields a null body for non-2xx responses, which is then
                        // reported the same way as a network failure.
                        TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>> resultEntity = response.body();
                        if (resultEntity != null) {
                            // Success is judged by the wrapper's result code through
                            // CommonUtils.isSuccess, not by the HTTP status or by whether data is
                            // present.
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                ArrayList<HomeQuestionStatisticsEntity> lawChildren = resultEntity.getData();
                                // An empty or null list skips enrichment but still reaches
                                // onSuccess.
                                if (lawChildren != null && lawChildren.size() > 0) {
                                    for (int i = 0; i < lawChildren.size(); i++) {
                                        HomeQuestionStatisticsEntity statisticsEntity = lawChildren.get(i);
                                        // The requested qtype and zkg are copied onto each item so
                                        // consumers of the result can read them from the item
                                        // itself.
                                        statisticsEntity.setQtype(qtype);
                                        statisticsEntity.setZkg(zkg);
                                        // zkg picks the subjective (TYPE_ZGT) or objective
                                        // (TYPE_KGT) history query; any other zkg leaves history
                                        // unset.
                                        if (zkg == TkConstants.TYPE_ZGT) {
                                            // qtype is mapped to the history key: "ZT" stays "ZT",
                                            // "MC" becomes "MNT" and "FFBX" becomes "ZXT"; any
                                            // other qtype sets no history.
                                            if (TextUtils.equals(qtype, "ZT")) {
                                                statisticsEntity.setHistoryEntity(QuestionHistoryDao.getSubjectiveNewestRecordFromLaw("ZT"
                                                        , statisticsEntity.getLawId()));
                                            } else if (TextUtils.equals(qtype, "MC")) {
                                                statisticsEntity.setHistoryEntity(QuestionHistoryDao.getSubjectiveNewestRecordFromLaw("MNT", statisticsEntity.getLawId()));
                                            } else if (TextUtils.equals(qtype, "FFBX")) {
                                                statisticsEntity.setHistoryEntity(QuestionHistoryDao.getSubjectiveNewestRecordFromLaw("ZXT"
                                                        , statisticsEntity.getLawId()));
                                            }
                                        } else if (zkg == TkConstants.TYPE_KGT) {
                                            // Same qtype mapping as the branch above, using the
                                            // objective-record query.
                                            if (TextUtils.equals(qtype, "ZT")) {
                                                statisticsEntity.setHistoryEntity(QuestionHistoryDao.getObjectiveNewestRecordFromLaw("ZT"
                                                        , statisticsEntity.getLawId()));
                                            } else if (TextUtils.equals(qtype, "MC")) {
                                                statisticsEntity.setHistoryEntity(QuestionHistoryDao.getObjectiveNewestRecordFromLaw("MNT"
                                                        , statisticsEntity.getLawId()));
                                            } else if (TextUtils.equals(qtype, "FFBX")) {
                                                statisticsEntity.setHistoryEntity(QuestionHistoryDao.getObjectiveNewestRecordFromLaw("ZXT"
                                                        , statisticsEntity.getLawId()));
                                            }
                                        }
                                    }
                                }
                                // Type 1 is passed with the full result wrapper, whose list items
                                // were modified in place above.
                                loadedListener.onSuccess(1, resultEntity);
                            } else {
                                // A non-success result code reports the server's message.
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> call, Throwable t) {
                        // Transport failures report the same net_error string as a missing body
                        // and ignore the Throwable.
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }
}
