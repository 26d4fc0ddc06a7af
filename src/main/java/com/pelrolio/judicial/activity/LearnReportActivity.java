/*
 * Shows the user's learning report: name, avatar and coin count, then today's and overall rate,
 * time and question count, and three rank percentages. Each time the activity resumes, loadData
 * creates a LearnReportPresenterImpl once and keeps it. If the network is up it queues a load; if
 * not, it shows the network error state with a retry. Results come back through getData and
 * showError, which this class implements from LearnReportView. The view fields are filled by
 * LearnReportActivity_ViewBinding, and the back button is placed by hand because the toolbar is
 * hidden.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnReportEntity;
import com.pelrolio.judicial.presenter.LearnReportPresenter;
import com.pelrolio.judicial.presenter.impl.LearnReportPresenterImpl;
import com.pelrolio.judicial.view.LearnReportView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;

public class LearnReportActivity extends BaseActivity implements LearnReportView {
    /**
     * These fields are set by LearnReportActivity_ViewBinding and set back to null by its unbind,
     * so code that runs after unbind cannot rely on them.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_rate_today)
    FontTextView tvRateToday;
    @BindView(R.id.tv_time_today)
    FontTextView tvTimeToday;
    @BindView(R.id.tv_num_today)
    FontTextView tvNumToday;
    @BindView(R.id.tv_rate_all)
    FontTextView tvRateAll;
    @BindView(R.id.tv_time_all)
    FontTextView tvTimeAll;
    @BindView(R.id.tv_num_all)
    FontTextView tvNumAll;
    @BindView(R.id.tv_time_transcend)
    TextView tvTimeTranscend;
    @BindView(R.id.tv_num_transcend)
    TextView tvNumTranscend;
    @BindView(R.id.tv_rate_transcend)
    TextView tvRateTranscend;

    /**
     * Created on the first loadData call and reused on later resumes and retry clicks. The retry
     * listeners read it without a null check; this works because they are only installed after
     * loadData has set it.
     */
    private LearnReportPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn_report;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Tints the system bar with the translation colour; initBack adds the status bar height to
        // the back button's top margin to match.
        setSystemBarTintDrawable(getResources().getDrawable(R.color.translation));
        initBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViewsAndEvents refreshes the report each time the screen
        // comes back to the foreground, not only when it is first created.
        loadData();
    }

    private void initBack() {
        mToolbar.setVisibility(View.GONE);
        // These new FrameLayout params replace the width, height and margins that the layout gave
        // ibBack, and they expect its parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is 16 dp; the top margin is the status bar height plus 20 dp, all in
        // pixels. For example, if dip2px gives 32 and 40 and the bar is 48 px, the margins are 32
        // left and 88 top.
        layoutParams.setMargins(ScreenUtil.dip2px(mContext, 16), BarUtils.getStatusBarHeight() + ScreenUtil.dip2px(mContext, 20), 0, 0);
        ibBack.setLayoutParams(layoutParams);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Online, this queues a load; offline, it shows the network error state, and clicking it
     * retries only once a connection exists.
     */
    private void loadData() {
        if (null == presenter) {
            presenter = new LearnReportPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != ibBack) {
                // A zero delay still posts the load to the main thread's queue, so it runs after
                // the current resume work. The ibBack check means nothing is posted once the
                // bindings are cleared.
                ibBack.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click while still offline does nothing and leaves the error state showing.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadData(TAG_LOG);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Unlike the offline retry, this retry calls the presenter without checking connectivity
        // first.
        toggleShowError(true, msg, new View.OnClickListener() {
            public void onClick(View v) {
                presenter.loadData(TAG_LOG);
            }
        });
    }

    @Override
    public void getData(LearnReportEntity learnReportEntity) {
        // A null report is ignored and the previous values stay on screen.
        if (null != learnReportEntity) {
            // View updates are skipped when the result arrives while the activity is finishing.
            if (isFinishing()) {
                return;
            }
            // Name and avatar come from the stored user info, not from the report; if no info is
            // stored, both keep what the layout shows.
            UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
            if (null != infoEntity) {
                // An empty nickname keeps whatever text tvName already shows.
                if (!TextUtils.isEmpty(infoEntity.getNcName())) {
                    tvName.setText(infoEntity.getNcName());
                }
                GlideUtils.imageLoader(mContext, infoEntity.getLoadImage(), ivIcon);
            }
            // The coin value is joined straight onto the label, without the StrUtil fallback used
            // for the other fields.
            tvCurrency.setText("过儿币："+learnReportEntity.getCoin());
            tvRateToday.setText(StrUtil.isEmptyResult0(learnReportEntity.getDayRate()));
            tvTimeToday.setText(StrUtil.isEmptyResult0(learnReportEntity.getDayTime()));
            tvNumToday.setText(StrUtil.isEmptyResult0(learnReportEntity.getDayQuesNum()));

            tvRateAll.setText(StrUtil.isEmptyResult0(learnReportEntity.getRate()));
            tvTimeAll.setText(StrUtil.isEmptyResult0(learnReportEntity.getTime()));
            tvNumAll.setText(StrUtil.isEmptyResult0(learnReportEntity.getQuesNum()));

            // The three rank fields pass "0%" as the fallback argument to
            // StrUtil.isEmptyResultString, where the six figures above use isEmptyResult0.
            tvTimeTranscend.setText(StrUtil.isEmptyResultString(learnReportEntity.getTimeRank(), "0%"));
            tvNumTranscend.setText(StrUtil.isEmptyResultString(learnReportEntity.getQuesNumRank(), "0%"));
            tvRateTranscend.setText(StrUtil.isEmptyResultString(learnReportEntity.getRateRank(), "0%"));
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected View getLoadingTargetView() {
        // Handed to BaseActivity as the loading target view; the report content sits inside
        // report_scrollView.
        return findViewById(R.id.report_scrollView);
    }

    /**
     * No extras are read; the report depends only on stored user info and the presenter.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Connectivity changes are not handled here; an offline state stays until the user taps retry
     * or the activity resumes.
     */
    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
