/*
 * Performs three asynchronous Retrofit loads for the home screen: home data, question-record
 * statistics for a question type and zkg value, and VIP status. All three report to one
 * BaseMultiLoadedListener, with onSuccess codes 0, 1 and 3 so a single handler can route the
 * results. Each callback treats a null body and a transport failure alike, with the net_error
 * string. A failed result code normally forwards the server message. For VIP status a "401" code
 * may start a login and notifies no one. The view passed in is stored with the context and
 * listener.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.CheckedUserIsVipEntity;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.communitycomponent.entity.RequestHomeQuestionRecordEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.interactor.HomeNewInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.login.TkLoginUtil;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.HomeNewView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：首页数据获取
 */
public class HomeNewInteractorImpl implements HomeNewInteractor {
    /**
     * Shared by all three loads, and the caller must switch on the success code (0 home, 1
     * statistics, 3 VIP).
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private Context context;

    private HomeNewView homeNewView;

    /**
     * The context is kept for the Retrofit instance and for string lookups in the callbacks.
     */
    public HomeNewInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, HomeNewView homeNewView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.homeNewView = homeNewView;
    }

    @Override
    public void loadData(String requestTag) {
        Call<TkBaseResultEntity<TkHomeFragmentEntity>> call = RetrofitService.getInstance(context).getHomeData2();
        call.enqueue(new Callback<TkBaseResultEntity<TkHomeFragmentEntity>>() {

            @Override
            public void onResponse(Call<TkBaseResultEntity<TkHomeFragmentEntity>> call, Response<TkBaseResultEntity<TkHomeFragmentEntity>> response) {
                // A null body and transport failures become the generic net_error text.
                TkBaseResultEntity<TkHomeFragmentEntity> tkBaseResultEntity = response.body();
                if (tkBaseResultEntity != null) {
                    if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                        // The full wrapper is passed on, so the listener unpacks getData itself.
                        loadedListener.onSuccess(0, tkBaseResultEntity);
                    } else {
                        loadedListener.onError(tkBaseResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<TkHomeFragmentEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }


    /**
     * qtype and zkg are final because the callback below copies them onto the response.
     */
    @Override
    public void loadQuestionRecordData(String requestTag, final String qtype, final int zkg) {
        // The constructor takes zkg first, then qtype, which is the reverse of this method's
        // parameter order.
        RequestHomeQuestionRecordEntity entity = new RequestHomeQuestionRecordEntity(zkg, qtype);
        Call<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> call = RetrofitService.getInstance(context).getHomeQuestionRecordData(entity);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> call, Response<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> response) {
                TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>> data = response.body();
                if (null != data) {
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        // A null or empty list skips the stamping below but still counts as
                        // success.
                        ArrayList<HomeQuestionStatisticsEntity> list = data.getData();
                        if (null != list && list.size() > 0) {
                            // Only the first entry gets the request's qtype and zkg. For example,
                            // with qtype "A" and zkg 1, list.get(0) ends up holding "A" and 1, and
                            // the other entries keep whatever the server sent.
                            HomeQuestionStatisticsEntity homeQuestionStatisticsEntity = list.get(0);
                            homeQuestionStatisticsEntity.setQtype(qtype);
                            homeQuestionStatisticsEntity.setZkg(zkg);
                        }
                        // Reported with code 1 as the whole wrapper, after any stamping, so the
                        // listener sees the stamped first entry.
                        loadedListener.onSuccess(1, data);
                    } else {
                        loadedListener.onError(data.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    @Override
    public void loadVipData() {
        // Takes no parameters, and the request carries nothing from this class beyond the context
        // used to get the service.
        Call<TkBaseResultEntity<CheckedUserIsVipEntity>> call = RetrofitService.getInstance(context).checkUserIsVip();
        call.enqueue(new Callback<TkBaseResultEntity<CheckedUserIsVipEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<CheckedUserIsVipEntity>> call, Response<TkBaseResultEntity<CheckedUserIsVipEntity>> response) {
                TkBaseResultEntity<CheckedUserIsVipEntity> data = response.body();
                if (null != data) {
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        // Code 3 marks VIP data; code 2 is not used by this class.
                        loadedListener.onSuccess(3, data);
                    } else if (TextUtils.equals(data.getResultCode(), "401")) {
                        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())){
                            TkLoginUtil.login(context);
                        }
                    } else {
                        loadedListener.onError(data.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<CheckedUserIsVipEntity>> call, Throwable throwable) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
}
