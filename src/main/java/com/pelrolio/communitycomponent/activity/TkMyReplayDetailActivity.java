/*
 * Shows one asked question and its conversation, and lets the user append a follow-up.
 * getBundleExtras takes the card id, initViewsAndEvents finds the views, sets up the toolbar and
 * list, and starts the load. MyReplayDetailPresenter answers through getReplayData, which fills
 * the header and builds the list: the user's own message first, then the replies. The toolbar's
 * right text opens TkAppendQuestionsActivity for a result. On success the appended text is added
 * to the list locally instead of reloading. dataEntity is the shared state that the header click,
 * the appended entry and getUserReplyBean all depend on.
 */
package com.pelrolio.communitycomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.MyReplayDetailAdapter;
import com.pelrolio.communitycomponent.entity.MyReplayDetailEntity;
import com.pelrolio.communitycomponent.presenter.MyReplayDetailPresenter;
import com.pelrolio.communitycomponent.presenter.impl.MyReplayDetailPresenterImpl;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.communitycomponent.util.TipsUtils;
import com.pelrolio.communitycomponent.view.MyReplayDetailView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TkMyReplayDetailActivity extends BaseActivity implements MyReplayDetailView {
    /**
     * Extra key for the question id, sent by the list screen as the literal "card_id" and
     * forwarded to TkAppendQuestionsActivity.
     */
    public static final String CARD_ID = "card_id";
    /**
     * Request code for TkAppendQuestionsActivity, matched in onActivityResult.
     */
    public final static int APPEND_SUCCESS = 1001;
    /**
     * Result-Intent extra holding the text the user appended.
     */
    public final static String CONTENT_USER = "content";

    private LinearLayout refreshLayout;
    private RecyclerView recyclerView;

    private MyReplayDetailAdapter adapter;
    private MyReplayDetailPresenter presenter;

    private String requestCardId;
    /**
     * Null until the first non-null getReplayData; until then header clicks and append results are
     * ignored.
     */
    private MyReplayDetailEntity dataEntity;
    private ConstraintLayout llMyReplayParent;
    private FontTextView tvChapter;
    private TextView tvTime;
    private TextView tvContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_my_replay_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        StatusBarUtil.StatusBarLightMode(this);
        findViewById(R.id.iv_title_line).setVisibility(View.GONE);
        setTitle("提问详情");
        // findView must come first, since initView, initData and initClick all use the fields it
        // sets.
        findView();
        initView();
        initData();
        initClick();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString yields null when the extra is absent, and that null is passed on to the
        // presenter as is.
        requestCardId = extras.getString(CARD_ID);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void getReplayData(MyReplayDetailEntity entity) {
        if (entity != null) {
            // Must be assigned before getUserReplyBean is called below, because that method reads
            // avatar and nickname from dataEntity.
            dataEntity = entity;
            tvChapter.setText(entity.getChapterName());
            tvTime.setText(TimeUtil.getTimeNewest(entity.getCreateDate()).replace("-", "."));
            // When TipsUtils returns an array, only its second element is shown; otherwise the raw
            // question content is used.
            String[] tipsText = TipsUtils.getTipsText(entity.getQtContent());
            if (tipsText != null) {
                tvContent.setText(tipsText[1]);
            } else {
                tvContent.setText(entity.getQtContent());
            }

            // The list always starts with the user's own entry, built from the entity's createDate
            // and content, so it has at least one item even when getReplyList is null.
            List<MyReplayDetailEntity.ReplyListBean> list = new ArrayList<>();
            list.add(getUserReplyBean(entity.getCreateDate(), entity.getContent()));
            if (entity.getReplyList() != null) {
                list.addAll(entity.getReplyList());
            }
            adapter.setData(list);
            // Posted so the scroll runs after the adapter has taken the new data, landing on the
            // last entry.
            recyclerView.post(() -> recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == APPEND_SUCCESS && resultCode == RESULT_OK) {
            // Skipped until a successful load has set dataEntity; relies on a non-null result
            // Intent. The entry is stamped with the current time in milliseconds.
            if (dataEntity == null) {
                return;
            }
            adapter.addData(getUserReplyBean(System.currentTimeMillis(), data.getStringExtra(CONTENT_USER)));
            // Scrolls straight to the entry just added, the last position after addData.
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initClick() {
        // Sends the current card id and waits for a RESULT_OK under APPEND_SUCCESS, which
        // onActivityResult turns into a new list entry.
        rightText.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString(CARD_ID, requestCardId);
            readyGoForResult(TkAppendQuestionsActivity.class, APPEND_SUCCESS, bundle);
        });

        llMyReplayParent.setOnClickListener(view -> {
            if (dataEntity == null) {
                return;
            }
            // Uses the question id and collected flag from the loaded entity, so it only works
            // after a successful load.
            Go2Question.toSsQuestion(mContext, dataEntity.getQuestionId(), dataEntity.getIsCollected());
        });
    }

    private void initView() {
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_text_217FF3_2023, null));
        rightText.setText("追问");
        rightText.setTextSize(14);
        llMyReplayParent.setBackgroundResource(R.drawable.bg_f5f5f5_radio_8);

        adapter = new MyReplayDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dip2px(this, 12)));
        recyclerView.setAdapter(adapter);
    }

    private void findView() {
        refreshLayout = (LinearLayout) findViewById(R.id.refresh_layout);
        llMyReplayParent = (ConstraintLayout) findViewById(R.id.ll_my_replay_parent);
        tvChapter = (FontTextView) findViewById(R.id.tv_chapter);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    private void initData() {
        if (presenter == null) {
            presenter = new MyReplayDetailPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {//刷新布局不为空时
                // The load is posted with no delay so it starts after initViewsAndEvents returns;
                // if refreshLayout is null no request is made.
                refreshLayout.postDelayed(() -> {

                    if (presenter != null) {
                        presenter.loadData(TAG_LOG, requestCardId);
                    }
                }, 0);
            }
        } else {
            // Offline at start: clicking the error view retries the same card id.
            toggleNetworkError(true, view -> presenter.loadData(TAG_LOG, requestCardId));
        }
    }

    @Override
    public void showError(String msg) {
        // Any load error shows the empty view, and clicking it reloads the same card id.
        toggleShowEmpty(true, msg, view -> presenter.loadData(TAG_LOG, requestCardId));
    }

    /**
     * Precondition: dataEntity must be non-null, since every user entry copies the avatar and
     * nickname from it, whether the entry comes from the loaded entity or from an append result.
     */
    private MyReplayDetailEntity.ReplyListBean getUserReplyBean(long createDate, String content) {
        MyReplayDetailEntity.ReplyListBean bean = new MyReplayDetailEntity.ReplyListBean();
        bean.setType("1");
        bean.setShowHeadImg(dataEntity.getShowHeadImg());
        bean.setUserNickName(dataEntity.getUserNickName());
        bean.setCreateDate(createDate);
        bean.setContent(content);
        return bean;
    }
}
