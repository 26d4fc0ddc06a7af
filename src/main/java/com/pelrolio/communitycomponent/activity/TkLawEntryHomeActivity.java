/*
 * Shows the top-level list of law entries for quick practice. On start it checks connectivity,
 * fetches the list through RetrofitService, and refills the dataList that LawEntryRvAdapter draws.
 * Taps from the adapter come back through onChildItemClick and onCatalogClick. A child tap first
 * looks up the newest saved practice record for the given law ids in QuestionHistoryDao. If one
 * exists, it jumps straight into TkLawEntryDetailActivity to continue from the saved position;
 * otherwise, like a catalog tap, it opens TkLawEntrySecondActivity with the name as title and the
 * law ids as SEC_ID.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.LawEntryRvAdapter;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.LawEntryEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 法条速刷首页
 */
public class TkLawEntryHomeActivity extends BaseActivity implements LawEntryRvAdapter.OnClickListenter {
    private RecyclerView recyclerView;
    private TextView export;
    private LawEntryRvAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; loadData clears and refills this same
     * instance instead of assigning a new one.
     */
    private List<LawEntryEntity> dataList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // Shares its layout with the error-question screen; the export view in that layout is
        // hidden in initView.
        return R.layout.tk_activity_error_question;
    }

    @Override
    protected View getLoadingTargetView() {
        // The list itself is returned as the target view for the base class's loading, error and
        // empty states.
        return findViewById(R.id.error_question_rv);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run first, because initData's response callback calls
        // adapter.notifyDataSetChanged and the adapter is created in initView.
        initView();
        initData();
    }

    private void initView() {
        // Status bar and toolbar get the same default background color, and the status bar text
        // color is then set through WindowStateBarUtils.
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        setTitle("法条速刷");
        recyclerView = findViewById(R.id.error_question_rv);
        export = findViewById(R.id.export);
        adapter = new LawEntryRvAdapter(dataList);
        adapter.setContext(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The divider color is fully transparent, so items are separated by blank space rather
        // than a drawn line.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 32));
        recyclerView.setAdapter(adapter);
        // This activity receives the adapter's child and catalog taps.
        adapter.setOnClickListenter(this);
        export.setVisibility(View.GONE);
    }

    private void initData() {
        // With no connection no request is sent; the network-error view's retry calls loadData
        // directly, without checking connectivity again.
        if (NetUtils.isNetworkConnected(mContext)) {
            loadData();
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The retry goes through initData, so connectivity is checked again before reloading.
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    private void loadData() {
        Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> call = RetrofitService.getInstance(mContext).getLawEntryHomeData();
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<LawEntryEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> call, Response<TkBaseResultEntity<ArrayList<LawEntryEntity>>> response) {
                // Loading is hidden on every response before the body is inspected; a null body,
                // as Retrofit gives for a non-2xx status, leaves the screen as is with no error
                // view.
                hideLoading();
                TkBaseResultEntity<ArrayList<LawEntryEntity>> resultEntity = response.body();
                if (null != resultEntity) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        ArrayList<LawEntryEntity> data = resultEntity.getData();
                        // A successful result with a null or empty list shows the empty state with
                        // no retry listener.
                        if (null != data && data.size() > 0) {
                            dataList.clear();
                            dataList.addAll(data);
                            adapter.notifyDataSetChanged();
                        } else {
                            toggleShowEmpty(true, "暂无数据", null);
                        }
                    } else {
                        // For a non-success result code, the text shown is the HTTP status message
                        // from the Retrofit response, not a message from the result entity.
                        toggleShowError(true, response.message(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> call, Throwable t) {
                // Transport failures such as a timeout show the fixed network-failure string, with
                // a retry through initData.
                toggleShowError(true, mContext.getString(R.string.verify_net_failure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    public void onChildItemClick(String name, String lawids) {
        // A stored record means these law ids were practiced before. The bundle is filled from the
        // record, not from the tapped item, so the detail screen resumes at the saved law, group,
        // chapter and position, and name is unused in this branch.
        DBQuestionHistoryEntity dbQuestionHistoryEntity = QuestionHistoryDao.getLawEntryNewestRecordFromLaw(lawids);
        if (dbQuestionHistoryEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putString(TkLawEntryDetailActivity.PAGE_TYPE, TkLawEntryDetailActivity.PAGE_TYPE_PRACTICE);
            bundle.putString(TkLawEntryDetailActivity.QUESTION_TYPE, TkLawEntryDetailActivity.QUESTION_TYPE_PRACTICE);
            bundle.putString(TkLawEntryDetailActivity.LAW_ID, dbQuestionHistoryEntity.getLaw());
            bundle.putString(TkLawEntryDetailActivity.GROUP_ID, dbQuestionHistoryEntity.getGroupId());
            bundle.putString(TkLawEntryDetailActivity.CHAPTER_ID, dbQuestionHistoryEntity.getChapter());
            bundle.putString(TkLawEntryDetailActivity.HOME_SHOW_NAME, dbQuestionHistoryEntity.getHomeShowName());
            bundle.putBoolean(TkLawEntryDetailActivity.IS_CONTINUE, true);
            bundle.putInt(TkLawEntryDetailActivity.LAST_POSITION, dbQuestionHistoryEntity.getPosition());
            readyGo(TkLawEntryDetailActivity.class, bundle);
        } else {
            // Only the no-history branch checks its arguments; an empty name or empty law ids
            // shows a toast and opens nothing.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lawids)) {
                showToast("没有题目");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(TkConstants.TITLE, name);
            bundle.putString(TkLawEntrySecondActivity.SEC_ID, lawids);
            readyGo(TkLawEntrySecondActivity.class, bundle);
        }
    }

    @Override
    public void onCatalogClick(String name, String lawids) {
        // Catalog taps always open the second-level list, skipping both the history lookup and the
        // empty-argument check.
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.TITLE, name);
        bundle.putString(TkLawEntrySecondActivity.SEC_ID, lawids);
        readyGo(TkLawEntrySecondActivity.class, bundle);
    }
}
