/*
 * Shows the second-level list for one law, identified by the SEC_ID extra. Each fetched group
 * carries a list of chapters, and before display each chapter is marked with the user's progress
 * by looking up saved practice history for that law, group and chapter. A chapter tap opens
 * TkLawEntryDetailActivity for result with REQUEST_CODE. When that screen returns RESULT_OK, the
 * list is fetched again so the progress marks refresh. The title and secId extras must be read in
 * getBundleExtras before initView and loadData use them.
 */
package com.pelrolio.communitycomponent.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.LawEntrySecondRvAdapter;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.LawEntryEntity;
import com.pelrolio.communitycomponent.entity.RequestLawEntrySecEntity;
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
 * 法条速刷2级页面
 */
public class TkLawEntrySecondActivity extends BaseActivity implements LawEntrySecondRvAdapter.OnClickListenter {
    private RecyclerView recyclerView;
    private TextView export;
    private LawEntrySecondRvAdapter adapter;
    private List<LawEntryEntity> dataList = new ArrayList<>();
    /**
     * Read from the launching bundle and used in initView for the toolbar title.
     */
    private String title;
    /**
     * Read from the launching bundle. It is sent with every request and used as the law id in
     * history lookups and detail launches.
     */
    private String secId;
    /**
     * Extra key under which callers such as TkLawEntryHomeActivity pass the law ids.
     */
    public static String SEC_ID = "sec_id";
    /**
     * Request code for the detail screen; onActivityResult reloads only when both this code and
     * RESULT_OK match.
     */
    public static final int REQUEST_CODE = 103;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        title = bundle.getString(TkConstants.TITLE);
        secId = bundle.getString(SEC_ID);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_error_question;
    }

    @Override
    protected View getLoadingTargetView() {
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
        initView();
        initData();
    }

    private void initView() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        recyclerView = findViewById(R.id.error_question_rv);
        export = findViewById(R.id.export);
        // Titles longer than 13 characters are cut to their first 14 characters plus an ellipsis;
        // for a 20-character title, characters 0 to 13 are kept and "..." is appended.
        if (title.length() > 13) {
            setTitle(title.substring(0, 14) + "...");
        } else {
            setTitle(title);
        }
        adapter = new LawEntrySecondRvAdapter(dataList);
        adapter.setContext(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 32));
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListenter(this);
        export.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including RESULT_CANCELED when the user backs out, keeps the list as
        // it was.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE == requestCode) {
            initData();
        }
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            // The request is posted to the list view with zero delay, so loadData runs on a later
            // pass of the main thread's queue instead of inline; if recyclerView is still null
            // nothing is loaded.
            if (null != recyclerView) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 0);

            }
        } else {
            // When offline nothing is requested, and this retry calls loadData directly, so it
            // neither rechecks connectivity nor goes through the post.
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
        // Used for both server errors and transport failures; its retry goes back through
        // initData.
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    private void loadData() {
        // The request body carries only the law id taken from the bundle.
        RequestLawEntrySecEntity requestLawEntrySecEntity = new RequestLawEntrySecEntity();
        requestLawEntrySecEntity.setSecId(secId);
        Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> call = RetrofitService.getInstance(mContext).getLawEntrySecData(requestLawEntrySecEntity);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<LawEntryEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> call, Response<TkBaseResultEntity<ArrayList<LawEntryEntity>>> response) {
                hideLoading();
                TkBaseResultEntity<ArrayList<LawEntryEntity>> resultEntity = response.body();
                if (null != resultEntity) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        ArrayList<LawEntryEntity> data = resultEntity.getData();
                        if (null != data && data.size() > 0) {
                            // The list is cleared only once a non-empty result has arrived, so a
                            // failed reload leaves the previous rows in dataList.
                            dataList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                LawEntryEntity lawEntryEntity = data.get(i);
                                List<LawEntryEntity.SecListBean> secList = lawEntryEntity.getSecList();
                                // Each chapter is checked against the history store and changed in
                                // place before its group is added, so the adapter sees the marks
                                // on its first redraw.
                                for (int j = 0; j < secList.size(); j++) {
                                    //根据lawId groupId chapterId查询最后一次练习数据
                                    DBQuestionHistoryEntity dbQuestionHistoryEntity = QuestionHistoryDao.getLawEntryHistory(secId, lawEntryEntity.getId(), secList.get(j).getId());
                                    // With a saved record, the chapter is flagged to continue and
                                    // its done count is the saved position plus one; for example,
                                    // a saved position of 4 shows 5. Chapters without a record
                                    // keep whatever the server sent.
                                    if (null != dbQuestionHistoryEntity) {
                                        secList.get(j).setContinue(true);
                                        secList.get(j).setDoNum(dbQuestionHistoryEntity.getPosition() + 1);
                                    }
                                }
                                dataList.add(lawEntryEntity);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty result shows the empty state; its click listener does
                            // nothing, so the user cannot retry from it.
                            toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    } else {
                        // A failed result code shows the server's result message through
                        // showError.
                        showError(resultEntity.getResultMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> call, Throwable t) {
                // Transport failures pass an empty message to showError.
                showError("");
            }
        });
    }

    @Override
    public void onChildItemClick(String groupId, String chapterId, String homeShowName, boolean isContinue, int lastPosition) {
        Bundle bundle = new Bundle();
        bundle.putString(TkLawEntryDetailActivity.PAGE_TYPE, TkLawEntryDetailActivity.PAGE_TYPE_PRACTICE);
        bundle.putString(TkLawEntryDetailActivity.QUESTION_TYPE, TkLawEntryDetailActivity.QUESTION_TYPE_PRACTICE);
        // The law id is this page's secId, while the group and chapter come from the tapped item.
        bundle.putString(TkLawEntryDetailActivity.LAW_ID, secId);
        bundle.putString(TkLawEntryDetailActivity.GROUP_ID, groupId);
        bundle.putString(TkLawEntryDetailActivity.CHAPTER_ID, chapterId);
        bundle.putString(TkLawEntryDetailActivity.HOME_SHOW_NAME, homeShowName);
        // Continue extras are added only for chapters flagged in loadData, so a chapter with no
        // history opens the detail screen without IS_CONTINUE or LAST_POSITION.
        if (isContinue) {
            bundle.putBoolean(TkLawEntryDetailActivity.IS_CONTINUE, true);
            bundle.putInt(TkLawEntryDetailActivity.LAST_POSITION, lastPosition);
        }
        // Started for result, so a RESULT_OK return triggers a reload in onActivityResult.
        readyGoForResult(TkLawEntryDetailActivity.class, REQUEST_CODE, bundle);
    }
}
